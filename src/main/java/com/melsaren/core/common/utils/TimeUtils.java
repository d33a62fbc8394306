/*
 * Converts between epoch milliseconds and formatted strings in the device's time zone and locale,
 * with the server pattern as the default. It also builds today and tomorrow labels. A failed parse
 * becomes -1: string2String then returns the input, and compareDate treats it as earlier than now.
 */
package com.melsaren.core.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 服务端的时间字符串是 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String millis2String(long millis, String pattern) {
        // Each call makes a new formatter, since SimpleDateFormat keeps internal state and must
        // not be shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 解析不了时返回 -1
     */
    public static long string2MillisDefaultLocal(String time, String pattern) {
        if (time == null) {
            return -1;
        }
        try {
            // Only ParseException is caught; a malformed pattern throws IllegalArgumentException
            // to the caller.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static long string2MillisDefaultLocal(String time) {
        return string2MillisDefaultLocal(time, DEFAULT_PATTERN);
    }

    /**
     * 把服务端时间换成 pattern 的格式，解析不了时原样返回
     */
    public static String string2String(String time, String pattern) {
        long millis = string2MillisDefaultLocal(time);
        if (millis == -1) {
            return time;
        }
        return millis2String(millis, pattern);
    }

    /**
     * time 晚于现在返回 1，早于现在返回 -1，相同返回 0
     */
    public static int compareDate(String time) {
        long millis = string2MillisDefaultLocal(time);
        long now = System.currentTimeMillis();
        // Long.compare yields exactly -1, 0 or 1; an unparseable time gives -1.
        return Long.compare(millis, now);
    }

    /**
     * 今天的显示 "今天 HH:mm"，明天的显示 "明天 HH:mm"，其他显示 "MM月dd日 HH:mm"
     */
    public static String descriptiveData(long millis) {
        Calendar today = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        String hourMinute = millis2String(millis, "HH:mm");
        if (today.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
            // Difference in day of year within the same year: 0 is today and 1 is tomorrow.
            // Yesterday, -1, falls through to the full date.
            int days = target.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return "今天 " + hourMinute;
            } else if (days == 1) {
                return "明天 " + hourMinute;
            }
        }
        // The year-end case: when today is the last day of the year, tomorrow fails the same-year
        // test above. So today is moved one day forward and compared again.
        today.add(Calendar.DAY_OF_YEAR, 1);
        if (today.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)) {
            return "明天 " + hourMinute;
        }
        return millis2String(millis, "MM月dd日 HH:mm");
    }

    /**
     * 整点场次的时间，例如 "10:00"
     */
    public static String getStandardTimeWithHour(long millis) {
        // "00" has no pattern letters and prints as is, so 10:37 gives "10:00".
        return millis2String(millis, "HH:00");
    }
}
