/*
 * Validates strings against precompiled regular expressions for Chinese characters, email
 * addresses, mobile numbers and digit-only text. It also exposes public patterns for stripping
 * script, style, tag and entity markup from HTML. Each check returns false for null or empty
 * input.
 */
package tv.aniu.dzlc.common.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式匹配工具类。
 * 提供中文、邮箱、手机号、数字等常用验证，以及 HTML 过滤的预编译 Pattern。
 */
public class PatternsUtil {
    /** 邮箱正则 */
    private static Pattern emailPattern = Pattern.compile("^(\\w)+(\\.\\w+)*@(\\w)+((\\.\\w+)+)$");
    /** 手机号正则 */
    private static Pattern mTelPhonePattern = Pattern
            .compile("[1]\\d{10}$");

    /** 中文正则 */
    private static Pattern chinesePattern = Pattern.compile("^[\u4E00-\u9FA5\uF900-\uFA2D]+$");
    /** 数字正则 */
    private static Pattern numericPattern = Pattern.compile("[0-9]*");
    /** 非数字正则 */
    public static Pattern notNumPattern = Pattern.compile("[^0-9]");
    /** Script 标签正则 */
    public static Pattern pScript = Pattern.compile(
            "<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    /** Style 标签正则 */
    public static Pattern pStyle = Pattern.compile(
            "<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    /** HTML 标签正则 */
    public static Pattern pHtml = Pattern
            .compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
    /** HTML 特殊字符正则 */
    public static Pattern pHtmlSpecial = Pattern.compile("&[a-zA-Z]{1,10};",
            Pattern.CASE_INSENSITIVE);

    private PatternsUtil() {
    }

    /**
     * 判断字符串是否包含中文。
     *
     * @param str 待检测字符串
     * @return true 表示包含中文
     */
    public static boolean isChinese(String str) {
        if (TextUtils.isEmpty(str)) return false;
        for (int i = 0; i < str.length(); i++) {
            // Each character is matched alone against chinesePattern, so one ideograph anywhere is
            // enough: "ab中" returns true at index 2, while "abc" returns false.
            String strd = str.charAt(i) + "";
            Matcher matcher = chinesePattern.matcher(strd);
            boolean isChinese = matcher.matches();
            if (isChinese) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符串是否为邮箱格式。
     *
     * @param email 待检测字符串
     * @return true 表示是邮箱格式
     */
    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && emailPattern.matcher(email).matches();
    }

    /**
     * 判断字符串是否全为数字。
     *
     * @param str 待检测字符串
     * @return true 表示全为数字
     */
    public static boolean isNumeric(String str) {
        // The empty check matters because "[0-9]*" also matches "", which would otherwise count as
        // numeric; "123" passes and "12a" fails.
        if (TextUtils.isEmpty(str)) return false;
        return numericPattern.matcher(str).matches();
    }

    /**
     * 判断字符串是否为手机号格式。
     *
     * @param str 待检测字符串
     * @return true 表示是手机号格式
     */
    public static boolean isTelPhone(String str) {
        String phoneNumber = str;
        // matches() needs the whole string, so despite no leading anchor only exactly eleven
        // digits starting with 1 pass. "12345678901" passes, while "+8612345678901" fails.
        return phoneNumber != null && mTelPhonePattern.matcher(phoneNumber).matches();
    }
}
