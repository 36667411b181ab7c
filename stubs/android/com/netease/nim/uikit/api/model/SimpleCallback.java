package com.netease.nim.uikit.api.model;

/** Stand-in for NIM UIKit's SimpleCallback: the result of a kit query. */
public interface SimpleCallback<T> {

    void onResult(boolean success, T result, int code);
}
