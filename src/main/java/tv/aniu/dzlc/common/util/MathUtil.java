/*
 * Both methods round through BigDecimal, so decimal digits, not binary float bits, decide the
 * rounding.
 */
package tv.aniu.dzlc.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding helpers: two decimals, half-even.
 */
public class MathUtil {

    public static double halfEven(float value) {
        // Float.toString keeps the short decimal form, so 2.675f rounds to 2.68.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public static String twoDecimalFormat(String value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_EVEN).toPlainString();
    }
}
