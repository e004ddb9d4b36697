// Stand-in for Blankj AndroidUtilCode: TimeUtils.
package com.blankj.utilcode.util;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /** (millis1 - millis2) in the given unit, for example 1000 for seconds. */
    public static long getTimeSpan(long millis1, long millis2, int unit) {
        return (millis1 - millis2) / unit;
    }
}
