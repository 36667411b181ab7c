/*
 * Turns an LBS response JSON string into an RtcLbsConfig that holds two address lists, one read
 * from the "nrtc" array and one from the "call" array. parse walks each array and hands every
 * element to jsonToAddress, which copies the domain, the type and the IPv4 and IPv6 string lists
 * into an RtcLbsAddress. Errors are logged through Trace rather than thrown.
 */
package com.netease.lava.nertc.interact.lbs;

import org.json.JSONArray;
import org.json.JSONObject;

import com.netease.lava.api.Trace;

import java.util.ArrayList;

/**
 *  解析lbs返回的数据
 *  nrtc：房间连接用lbs返回的地址
 *  call：直播用lbs返回的地址
 */
public class RtcLbsParser {

    private static final String TAG = "RtcLbsParser";


    private static final String KEY_NRTC = "nrtc";
    private static final String KEY_LIVE_STREAM = "call";

    private static final String KEY_DOMAIN = "domain";
    private static final String KEY_IP_V4 = "ipv4";
    private static final String KEY_IP_V6 = "ipv6";
    private static final String KEY_TYPE = "type";

    /**
     * Returns null when the text is not a JSON object or has neither key. Once the config exists,
     * a later failure, such as an array element that is not an object, is caught and the partly
     * filled config is still returned. For example, {"nrtc":[{"domain":"d","type":1}]} yields a
     * one-entry channel list and leaves the live-stream list untouched.
     */
    public static RtcLbsConfig parse(String source) {
        RtcLbsConfig lbsConfig = null;
        try {
            JSONObject lbsJoin = new JSONObject(source);
            if (!lbsJoin.has(KEY_NRTC) && !lbsJoin.has(KEY_LIVE_STREAM)) {
                Trace.w(TAG, "parse error, no nrtc or call flag found !");
                return null;
            }
            lbsConfig = new RtcLbsConfig();

            // optJSONArray gives null for a missing or non-array value, so either list can stay
            // unset while the other is filled.
            JSONArray nrtcArray = lbsJoin.optJSONArray(KEY_NRTC);
            if (nrtcArray != null) {
                int size = nrtcArray.length();
                lbsConfig.lbsChannelAddressList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = nrtcArray.getJSONObject(i);
                    lbsConfig.lbsChannelAddressList.add(jsonToAddress(jsonObject));
                }
            }

            JSONArray liveArray = lbsJoin.optJSONArray(KEY_LIVE_STREAM);
            if (liveArray != null) {
                int size = liveArray.length();
                lbsConfig.lbsLiveStreamAddressList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = liveArray.getJSONObject(i);
                    lbsConfig.lbsLiveStreamAddressList.add(jsonToAddress(jsonObject));
                }
            }
        } catch (Exception e) {
            Trace.e(TAG, "parse error: " + e.getMessage());
        }

        return lbsConfig;
    }

    /**
     * A missing domain becomes optString's empty string and a missing type becomes optInt's 0. An
     * absent ipv4 or ipv6 array leaves that list unset rather than empty.
     */
    private static RtcLbsConfig.RtcLbsAddress jsonToAddress(JSONObject jsonObject) {
        RtcLbsConfig.RtcLbsAddress address = new RtcLbsConfig.RtcLbsAddress();

        address.domain = jsonObject.optString(KEY_DOMAIN);
        address.type = jsonObject.optInt(KEY_TYPE);

        JSONArray ipv4Array = jsonObject.optJSONArray(KEY_IP_V4);
        if (ipv4Array != null) {
            int length = ipv4Array.length();
            address.ipv4List = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                address.ipv4List.add(ipv4Array.optString(i));
            }
        }

        JSONArray ipv6Array = jsonObject.optJSONArray(KEY_IP_V6);
        if (ipv6Array != null) {
            int length = ipv6Array.length();
            address.ipv6List = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                address.ipv6List.add(ipv6Array.optString(i));
            }
        }

        return address;
    }


}
