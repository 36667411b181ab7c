package com.netease.yunxin.report.sdk.report;

/** Stand-in for the NetEase report SDK's CycleEventReporter: names the reporter of periodic events. */
public class CycleEventReporter {
}
