/*
 * Formats strings and numbers for display: URL-encodes text, shows sizes in 1000-based units,
 * trims or pads decimals, turns a timestamp into a relative age, scales counts into 万/亿 units,
 * splits seconds into hour, minute and second fields, and splits or strips text. Every method is
 * static and stands alone, and several return a fallback such as "", "0.00", "-" or the input
 * itself instead of throwing when parsing fails. long2 and the double overload of long2wy share
 * one static two-decimal DecimalFormat.
 */
package tv.aniu.dzlc.common.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.R;

/**
 *  字符串工具类
 */

public class StringUtil {

    /**
     * 中文转URLEncode
     *
     * @param title
     */
    public static String changeToUrlEncode(String title) {
        // Null and empty input both give "", so callers never get null back.
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        // If encoding throws, the exception is swallowed and the unencoded title is returned.
        try {
            title = URLEncoder.encode(title, "utf-8");
        } catch (Exception ignored) {
        }
        return title;
    }


    /**
     * 文件大小大小显示的格式
     *
     * @param size
     */
    public static String convertToStringRepresentation(final long size) {
        // Units are powers of 1000, not 1024; dividers and units line up index by index, largest
        // first.
        final long[] dividers = new long[]{ 1000000000000L, 1000000000, 1000000, 1000, 1 };
        final String[] units = new String[]{ "TB", "GB", "MB", "KB", "B" };

        String ret = null;
        // Zero and negative sizes give an empty string.
        if (size < 1)
            return "";
        else {
            // The first divider not larger than size wins, e.g. 1500 skips TB, GB and MB, stops at
            // 1000 and gives "1.5 KB".
            for (int i = 0; i < dividers.length; i++) {
                final long divider = dividers[i];
                if (size >= divider) {
                    ret = format(size, divider, units[i]);
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * double 变string，去除小数位为0的部分
     *
     * @param value
     */
    public static String double2String(String value) {
        // Input without a dot is returned unchanged, so "100" keeps its zeros; a null value throws
        // NullPointerException here.
        if (!value.contains(".")) {
            return value;
        }
        // Each call drops one trailing "0" or the final "." and recurses: "10.50" becomes "10.5",
        // and "10.0" becomes "10." and then "10".
        if ((value.contains(".") && value.endsWith("0")) || value.endsWith(".")) {
            return double2String(value.endsWith("0") || value.endsWith(".") ? value.substring(0, value.length() - 1) : value);
        }
        return value;
    }

    private static String format(final long size, final long divider, final String unit) {
        // 取到整數或小數的結果
        final double result = divider > 1 ? (double) size / (double) divider : (double) size;
        // Locale.CHINA fixes the decimal separator as "." whatever the device locale is.
        return String.format(Locale.CHINA,"%.1f %s", result, unit);
    }

    /**
     * Keeps exactly four decimals by padding with zeros and cutting, never rounding: "2" gives
     * "2.0000", "2.5" gives "2.5000" and "3.14159" gives "3.1415".
     */
    public static String fourDecimalFormat(String data) {
        String value = String.valueOf(data);
        if (!value.contains(".")) {
            value = value + ".0000";
        } else {
            value += "0000";
            String right = value.substring((value.indexOf(".") + 1));
            right = right.substring(0, 4);
            String left = value.substring(0, value.indexOf("."));
            value = left + "." + right;
        }
        return value;
    }

    public static String getTranscriptsTimeText(String time) {
        try {
            SimpleDateFormat format = DateUtils.FORMAT_MINUTE_DATE_TIME;
            long value = format.parse(time).getTime();
            long currentTimeMillis = System.currentTimeMillis();
            // Elapsed milliseconds since the parsed time; a time in the future gives a negative
            // value and so falls into "刚刚".
            long middle = currentTimeMillis - value;
            if (middle < 60 * 1000) {
                return "刚刚";
            } else if (middle < 3600 * 1000) {
                // Each bucket uses integer division, so 90 minutes reads "1小时前" and 47 hours reads
                // "1天前".
                return (middle / (60 * 1000)) + "分钟前";
            } else if (middle < 24 * 3600 * 1000) {
                return (middle / (3600 * 1000)) + "小时前";
            } else if (middle < 15 * 24 * 3600 * 1000L) {
                return (middle / (24 * 3600 * 1000)) + "天前";
            }else{
                // From 15 days on, the time is re-rendered in the same pattern it was parsed with.
                return  format.format(new Date(value));
            }
        } catch (Exception e) {

        }
        // Reached only when parsing fails, so the raw input comes back.
        return time;
    }

    /**
     * 过滤出来数字
     *
     * @param string
     * @return
     */
    public static String justSaveNumber(String string) {

        // Removes every match of PatternsUtil.notNumPattern from the string.
        Pattern p = PatternsUtil.notNumPattern;
        Matcher m = p.matcher(string);
        return m.replaceAll("");
    }




    /**
     * 展示两位小数
     *
     * @param value
     * @return
     */
    public static String twoDecimalFormat(String value) {
        // The literal text "null" is treated like a missing value and gives "0.00".
        if (value != null && !"".equals(value) && !"null".equals(value)) {
            try {
                // Parsing as float keeps only about seven significant digits, so long values can
                // lose precision before formatting.
                float f = Float.parseFloat(value); // 转为float类型
                DecimalFormat decimalFormat = new DecimalFormat("0.00"); // 构造方法的字符格式这里如果小数不足2位,会以0补足.
                return decimalFormat.format(f); // 将float格式化为字符串形式
            } catch (Exception e) {
                return "0.00";
            }
        } else {
            return "0.00";
        }
    }

    public static String long2(double num) {
        return decimalFormat.format(num);
    }

    /**
     * One formatter shared by long2 and long2wy(double); it is set up when the class loads, so its
     * place after long2 does not matter.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * 左右关系数字转万 小于千
     *
     * @param num
     * @return
     */
    public static String long2wy(double num) {
        // The sign is written first and the magnitude is scaled separately, so -123456 gives
        // "-12.35" followed by the 万 unit string.
        StringBuilder sb = new StringBuilder();
        if (num < 0) {
            sb.append("-");
        }
        double absValue = Math.abs(num);
        // Below 10000 the number is shown as is with two decimals; from 100000000 up it is divided
        // by 1e8 and given the 亿 string.
        if (absValue < 10000) {
            sb.append(decimalFormat.format(absValue));
        } else if (absValue < 100000000) {
            sb.append(decimalFormat.format(absValue / 10000d));
            sb.append(BaseApp.getInstance().getString(R.string.num_wan));
        } else {
            sb.append(decimalFormat.format(absValue / 100000000d));
            sb.append(BaseApp.getInstance().getString(R.string.num_yi));
        }

        return sb.toString();
    }

    public static String long2wy(String num) {
        try {
            double value = Double.parseDouble(num);
            return long2wy(value);
        } catch (Exception ignored) {

        }
        // Null or unparsable text gives "-".
        return "-";
    }

    /**
     * 左侧列表交易量数据处理
     */
    public static String long2y(float num) {
        StringBuilder sb = new StringBuilder();
        if (num < 0) {
            sb.append("-");
            // num is made positive here so the thresholds below test the magnitude.
            num = -num;
        }
        if (num < 10000) {
            // Below 10000 the MathUtil.halfEven result is appended directly; larger values also
            // pass through the default-locale NumberFormat, which may add grouping.
            sb.append(MathUtil.halfEven(num));
        } else if (num < 100000000) {
            sb.append(NumberFormat.getInstance().format(MathUtil.halfEven(num / 10000f)));
            sb.append(BaseApp.getInstance().getString(R.string.num_wan));
        } else {
            sb.append(NumberFormat.getInstance().format(MathUtil.halfEven(num / 100000000f)));
            sb.append(BaseApp.getInstance().getString(R.string.num_yi));
        }

        return sb.toString();
    }

    /**
     * Returns hours, minutes and seconds as two-digit strings; for example, 3725 gives minute 62,
     * hour 1, minute2 2 and second 5, so the result is "01", "02", "05".
     */
    public static String[] secToTimes(long timeStr) {
        String[] result = new String[3];

        // Zero or negative durations give "00" in all three fields.
        if (timeStr <= 0) {
            result[0] = "00";
            result[1] = "00";
            result[2] = "00";
            return result;
        } else {
            int minute = (int) (timeStr / 60);
            if (minute < 60) {
                int second = (int) (timeStr % 60);
                result[0] = "00";
                result[1] = unitFormat(minute);
                result[2] = unitFormat(second);
            } else {
                int hour = minute / 60;
                // Durations of 100 hours or more are clamped to 99, 59, 59.
                if (hour > 99) {
                    result[0] = "99";
                    result[1] = "59";
                    result[2] = "59";
                    return result;
                } else {
                    int minute2 = minute % 60;
                    // The seconds left after removing whole hours and minutes.
                    int second = (int) (timeStr - hour * 3600 - (minute2 * 60));
                    result[0] = unitFormat(hour);
                    result[1] = unitFormat(minute2);
                    result[2] = unitFormat(second);
                    return result;
                }
            }
        }
        return result;
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Only 0 to 9 get a leading zero; negatives and values of 10 or more are printed as is.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * 数据有可能移dong
     *
     * @param data
     * @return
     */
    public static String[] safeSplit(String data) {
        return safeSplit(data, ",");
    }


    /**
     * 数据有可能移dong
     *
     * @param data
     * @return
     */
    public static String[] safeSplit(String data, String split) {
        // Empty or null data gives a one-element array holding "", never an empty array or null.
        if (TextUtils.isEmpty(data)) {
            return new String[]{""};
        }
        // split is a regular expression, so characters like "|" or "." must be escaped; trailing
        // empty fields are dropped, so "a,b,," gives "a" and "b".
        return data.split(split);
    }


    /**
     * 左右关系数字转万 大于千
     *
     * @param num
     * @return
     */
    public static String long2wyS(int num) {
        StringBuilder sb = new StringBuilder();
        if (num < 0) {
            sb.append("-");
        }
        int absValue = Math.abs(num);
        // Unlike long2wy, values below 100000 stay exact; larger values keep only the integer
        // quotient and add "+" if anything was cut off, e.g. 123456 gives "12", the 万 string and
        // "+", while 120000 gives "12" and the 万 string.
        if (absValue < 100000) {
            sb.append(absValue);
        } else if (absValue < 100000000) {
            sb.append(absValue / 10000);
            sb.append(BaseApp.getInstance().getString(R.string.num_wan));
            if (absValue % 10000 > 0) {
                sb.append("+");
            }
        } else {
            sb.append(absValue / 100000000);
            sb.append(BaseApp.getInstance().getString(R.string.num_yi));
            if (absValue % 100000000 > 0) {
                sb.append("+");
            }
        }

        return sb.toString();
    }

    /**
     * 观看人数格式化，保留一位小数
     */

    public static String long2wyNew(double num) {
        StringBuilder sb = new StringBuilder();
        if (num < 0) {
            sb.append("-");
        }
        double absValue = Math.abs(num);
        if (absValue < 10000) {
            // ROUND_FLOOR on a non-negative value truncates to one decimal: 12345 becomes 1.2345
            // and then "1.2万人看过", and 999 gives "999.0".
            sb.append(BigDecimal.valueOf(absValue).setScale(1, BigDecimal.ROUND_FLOOR).toString());
        } else if (absValue < 100000000) {
            sb.append(BigDecimal.valueOf(absValue / 10000d).setScale(1, BigDecimal.ROUND_FLOOR).toString());
            // These suffixes are fixed strings, not string resources as in long2wy.
            sb.append("万人看过");
        } else {
            sb.append(BigDecimal.valueOf(absValue / 100000000d).setScale(1, BigDecimal.ROUND_FLOOR).toString());
            sb.append("亿人看过");
        }

        return sb.toString();
    }

    public static String long2wyNew(String num) {
        try {
            double value = Double.parseDouble(num);
            return long2wyNew(value);
        } catch (Exception e) {
            // Parse failures are printed and give "-".
            e.printStackTrace();
        }
        return "-";
    }


    public static String removeLineBreaks(String str) {

        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Both \n and \r are removed, so Windows-style line ends disappear too.
        str = str.replace("\n", "");
        str = str.replace("\r", "");
        return str;

    }
}
