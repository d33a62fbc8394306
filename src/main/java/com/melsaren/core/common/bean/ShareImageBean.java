/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.melsaren.core.common.bean;

public class ShareImageBean {

}
