/*
 * Has the same code and message as BaseResponse but no data; code 0 means success.
 */
package com.melsaren.core.common.bean;

public class BaseResponse2<T> {
    public  int code;
    public  String msg;
    public boolean  success(){
        return code == 0;
    }
}
