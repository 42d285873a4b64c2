package com.dorvivia.api.bean;

/**
 * The server's answer envelope: code (200 on success), msg and data. Some services put the
 * payload in result instead of data.
 */
public class BaseRespose<T> {
    public int code;
    public String msg;
    public T data;
    public T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** The envelope carries one status, its code. */
    public int getStatus() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getResult() {
        return result;
    }
}
