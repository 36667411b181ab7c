/*
 * Generic server envelope with code, data and message, and getters only. The two-argument
 * constructor leaves data null, for an envelope built without a payload.
 */
package com.velderio.base.base;

/**
 * The server envelope {"code":20000,"data":...,"message":"..."}; code 20000 means success.
 */
public class Response<T> {

    private int code;
    private T data;
    private String message;

    public Response() {
    }

    public Response(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
