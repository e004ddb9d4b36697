/*
 * Wraps a server reply: a status code (0 is success), a message, a typed payload, and a string
 * payload returned as "" when null.
 */
package com.dalbelia.basemodule.mode;

public class HttpResult<T> {
    // 0为成功码
    private int code;
    private String message;
    private T data;
    private String dataM;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getDataM() {
        return dataM == null ? "" : dataM;
    }

    public String getMsg() {
        return message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
