package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;

import butterknife.ButterKnife;

/**
 * Stand-in for NIM UIKit's BaseMessageActivity: a chat screen. It shows the subclass's layout,
 * binds its ButterKnife views, reads the session id from the "account" extra and its name from
 * "name", and puts the subclass's MessageFragment into the fragment's container.
 */
public abstract class BaseMessageActivity extends FragmentActivity {

    /** The session's id: the other account of a P2P chat, or the team id. */
    protected String sessionId;

    /** The session's display name, from the "name" extra. */
    protected String sessionName;

    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    /** Whether the proximity sensor switches audio to the earpiece; the stand-in plays no audio itself. */
    protected abstract boolean enableSensor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        sessionId = getIntent().getStringExtra("account");
        sessionName = getIntent().getStringExtra("name");
        initToolBar();
        MessageFragment messageFragment = fragment();
        if (messageFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(messageFragment.getContainerId(), messageFragment)
                    .commit();
        }
    }
}
