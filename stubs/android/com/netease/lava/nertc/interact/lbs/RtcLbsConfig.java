package com.netease.lava.nertc.interact.lbs;

import java.util.List;

/** Stand-in for NERtc's RtcLbsConfig: the server addresses an LBS answer lists (see RtcLbsParser). */
public class RtcLbsConfig {
    /** Room connection addresses ("nrtc"), or null. */
    public List<RtcLbsAddress> lbsChannelAddressList;
    /** Live stream addresses ("call"), or null. */
    public List<RtcLbsAddress> lbsLiveStreamAddressList;

    /** One address: a domain, its type and its IPv4/IPv6 addresses. */
    public static class RtcLbsAddress {
        public String domain;
        public int type;
        public List<String> ipv4List;
        public List<String> ipv6List;
    }
}
