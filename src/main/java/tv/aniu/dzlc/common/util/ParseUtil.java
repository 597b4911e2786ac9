package tv.aniu.dzlc.common.util;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 解析与类型转换工具类。
 * 提供安全的数值/百分比解析、格式化方法。
 */
public class ParseUtil {
    private ParseUtil() {
    }

    /**
     * 解析百分比字符串（默认不保留小数）。
     *
     * @param num 数值字符串
     * @return 百分比字符串（如 "50%"）
     */
    public static String parse2Percent(String num) {
        // Example: "0.5" gives "50%"; unparseable input is treated as 0, giving "0%".
        return parse2Percent(parseDouble(num), 0);
    }

    /**
     * 解析百分比字符串（指定保留小数位数）。
     *
     * @param num            数值字符串
     * @param fractionDigits 保留小数位数
     * @return 百分比字符串
     */
    public static String parse2Percent(String num, int fractionDigits) {
        return parse2Percent(parseDouble(num), fractionDigits);
    }

    /**
     * 将 double 值格式化为百分比字符串（指定保留小数位数）。
     *
     * @param d              数值
     * @param fractionDigits 保留小数位数
     * @return 百分比字符串
     */
    public static String parse2Percent(double d, int fractionDigits) {
        // Uses the device's default locale, so separators and sign placement can vary.
        NumberFormat percent = NumberFormat.getPercentInstance();
        // All integer digits are kept: 12.5 formats as 1250% and shows as
        // "1250%".
        percent.setMaximumIntegerDigits(Integer.MAX_VALUE);
        // Raising the minimum also raises the maximum, so exactly fractionDigits decimals appear:
        // 0.1234 with 2 gives "12.34%".
        percent.setMinimumFractionDigits(fractionDigits);
        return percent.format(d);
    }

    /**
     * 将 int 值格式化为美式数字格式（带千位分隔符）。
     *
     * @param valueInt 整数值
     * @return 格式化后的数字字符串
     */
    public static String parseNum2USFormat(int valueInt) {
        // Fixed to US so grouping is always a comma: 1234567 gives "1,234,567".
        Locale usLocale = Locale.US;
        NumberFormat usFormat = NumberFormat.getInstance(usLocale);
        return usFormat.format(valueInt);
    }

    /**
     * 安全解析 double（默认值 0）。
     *
     * @param number 数值字符串
     * @return 解析后的 double 值
     */
    public static double parseDouble(String number) {
        return parseDouble(number, 0);
    }

    /**
     * 安全解析 double（指定默认值）。
     *
     * @param number 数值字符串
     * @param defaut 默认值
     * @return 解析后的 double 值
     */
    public static double parseDouble(String number, double defaut) {
        if (TextUtils.isEmpty(number)) {
            return defaut;
        }
        try {
            // Surrounding whitespace is accepted here; anything else unparseable prints a stack
            // trace and returns the default.
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaut;
        }
    }

    /**
     * 安全解析 float（默认值 0）。
     *
     * @param number 数值字符串
     * @return 解析后的 float 值
     */
    public static float parseFloat(String number) {
        return parseFloat(number, 0);
    }

    /**
     * 安全解析 float（指定默认值）。
     *
     * @param number 数值字符串
     * @param defaut 默认值
     * @return 解析后的 float 值
     */
    public static float parseFloat(String number, float defaut) {
        if (TextUtils.isEmpty(number)) {
            return defaut;
        }
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaut;
        }
    }

    /**
     * 安全解析 int（默认值 0）。
     *
     * @param number 数值字符串
     * @return 解析后的 int 值
     */
    public static int parseInt(String number) {
        return parseInt(number, 0);
    }

    /**
     * 安全解析 int（指定默认值）。
     *
     * @param number 数值字符串
     * @param defaut 默认值
     * @return 解析后的 int 值
     */
    public static int parseInt(String number, int defaut) {
        if (TextUtils.isEmpty(number)) {
            return defaut;
        }
        try {
            // Decimals, whitespace and values beyond the int range, such as "1.5" or "3000000000",
            // return the default.
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaut;
        }
    }

    /**
     * 安全解析 long（默认值 0）。
     *
     * @param number 数值字符串
     * @return 解析后的 long 值
     */
    public static long parseLong(String number) {
        return parseLong(number, 0L);
    }

    /**
     * 安全解析 long（指定默认值）。
     *
     * @param number 数值字符串
     * @param defaut 默认值
     * @return 解析后的 long 值
     */
    public static long parseLong(String number, long defaut) {
        if (TextUtils.isEmpty(number)) {
            return defaut;
        }
        try {
            // "L" suffixes and decimals are rejected, so "10L" returns the default.
            return Long.parseLong(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaut;
        }
    }
}
