/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.melsaren.core.common.base.mvp;

public interface BaseModel {
}
