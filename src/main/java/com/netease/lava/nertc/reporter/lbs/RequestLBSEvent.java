/*
 * Reports the outcome of an LBS request as an event. commit wraps the error code, message and
 * round-trip time in an instance and passes it to the plugin manager. extraJson writes these
 * values plus the device id under "request_id", and reportClass names CycleEventReporter.
 */
package com.netease.lava.nertc.reporter.lbs;

import org.json.JSONException;
import org.json.JSONObject;

import com.netease.lava.nertc.base.device.DeviceUtils;
import com.netease.lava.nertc.impl.GlobalRef;
import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

public class RequestLBSEvent extends AbsEvent {

    private final int errorCode;
    private final String errorMsg;
    private final int rtt;

    private RequestLBSEvent(int errorCode, String errorMsg, int rtt) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.rtt = rtt;
    }

    /**
     * The rt argument becomes the event's rtt field, which extraJson writes under "rtt".
     */
    public static void commit(int errorCode, String errorMsg, int rt, PluginManager pluginManager) {
        pluginManager.reportEvent(new RequestLBSEvent(errorCode,errorMsg,rt));
    }

    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("request_id", DeviceUtils.getDeviceId(GlobalRef.applicationContext));
        json.put("err_code", errorCode);
        json.put("err_msg", errorMsg);
        json.put("rtt", rtt);
    }


    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
