/*
 * Single-method callback delivering a result of type T.
 */
package com.melsaren.core.common.base;

/**
 * 回调
 */

public interface BaseCallback<T> {
    public void response(T data);
}
