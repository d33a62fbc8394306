package com.melsaren.core.common.base.mvp;

import java.lang.reflect.ParameterizedType;

/**
 * Creates the presenter or model named by the i-th type argument of o's superclass, or null when
 * there is none.
 */
public class TUtil {

    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            ParameterizedType type = (ParameterizedType) o.getClass().getGenericSuperclass();
            return ((Class<T>) type.getActualTypeArguments()[i]).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
