package com.netease.nimlib.sdk;

/** The stand-in SDK's answer to a call: the callback gets it on the main looper. */
class StandInFuture<T> implements AbortableFuture<T> {
    private final T result;
    private final int code;

    private StandInFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    static <T> StandInFuture<T> success(T result) {
        return new StandInFuture<>(result, ResponseCode.RES_SUCCESS);
    }

    static <T> StandInFuture<T> failed(int code) {
        return new StandInFuture<>(null, code);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        // Never calls onException, unlike the SDK, which reports thrown errors through it.
        StandInImServer.post(() -> {
            if (code == ResponseCode.RES_SUCCESS) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }
}
