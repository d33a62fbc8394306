/*
 * Decides emptiness by checking the type in turn: strings, collections, maps, arrays, Bundles,
 * SparseArrays and TextViews. isNotEmpty is its negation.
 */
package com.melsaren.core.common.utils;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.TextView;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class EmptyUtils {

    /**
     * null、空字符串、空集合、空 Map、空数组、空 Bundle、空 SparseArray 和没有文字的 TextView 都算空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Whitespace counts as content: " " is not empty.
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // isArray also covers primitive arrays, which is why Array.getLength is used instead of a
        // cast.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        if (obj instanceof Bundle) {
            return ((Bundle) obj).isEmpty();
        }
        if (obj instanceof SparseArray) {
            return ((SparseArray) obj).size() == 0;
        }
        if (obj instanceof TextView) {
            return ((TextView) obj).getText().length() == 0;
        }
        // Any other type is never empty, for example an Integer 0 or a plain Object.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
