package com.belberel.specialline.json;

/**
 * Envelope of every server reply: code 0 on success, error_info on failure, msg the payload.
 */
public class BasicMsg<T> {

    private int code;
    private String error_info;
    private T msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public T getMsg() {
        return msg;
    }

    public void setMsg(T msg) {
        this.msg = msg;
    }
}
