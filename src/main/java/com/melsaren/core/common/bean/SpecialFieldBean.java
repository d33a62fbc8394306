/*
 * Declares no fields or methods, so it holds no state.
 */
package com.melsaren.core.common.bean;

public class SpecialFieldBean {
}
