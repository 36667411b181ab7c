package com.netease.nim.uikit.business.session.activity;

/** Stand-in for NIM UIKit's P2PMessageActivity: the chat screen of a one-to-one session. */
public abstract class P2PMessageActivity extends BaseMessageActivity {
}
