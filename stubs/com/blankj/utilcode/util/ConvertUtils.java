// Stand-in for Blankj AndroidUtilCode: ConvertUtils.
package com.blankj.utilcode.util;

public final class ConvertUtils {
    private ConvertUtils() {
    }

    /** Size in the given unit (for example 1048576 for MB); -1 for a negative size. */
    public static double byte2MemorySize(long byteSize, int unit) {
        if (byteSize < 0) return -1;
        return (double) byteSize / unit;
    }
}
