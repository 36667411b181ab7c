package com.netease.nimlib.sdk.avsignalling.model;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's ChannelFullInfo: what a join answers. The app reads nothing
 * from it; StandInImServer.channelMembers reports who joined.
 */
public class ChannelFullInfo implements Serializable {
}
