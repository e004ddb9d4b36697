// Stand-in for Blankj AndroidUtilCode: NumberUtils.
package com.blankj.utilcode.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class NumberUtils {
    private NumberUtils() {
    }

    /** The value with exactly fractionDigits decimals, rounded half up, without grouping. */
    public static String format(double value, int fractionDigits) {
        DecimalFormat format = new DecimalFormat();
        format.setGroupingUsed(false);
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMinimumIntegerDigits(1);
        format.setMinimumFractionDigits(fractionDigits);
        format.setMaximumFractionDigits(fractionDigits);
        return format.format(value);
    }
}
