/*
 * Declares an empty class with no fields or methods.
 */
package com.melsaren.core.common.bean;

public class WeiyCategoryBean {
}
