/*
 * Wraps a reply's code, message and typed data; success() holds only when code is exactly 0.
 */
package com.melsaren.core.common.bean;

public class BaseResponse<T> {
    public  int code;
    public  String msg;
    public  T data;

    public boolean  success(){
        return code == 0;
    }

    public void setData(T data) {
        this.data = data;
    }
}
