package tv.aniu.dzlc.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats of the backend and the screens, and helpers on them. The formats are shared
 * instances, so use them from the main thread only.
 */
public class DateUtils {

    /**
     * 2024-01-05 09:30:00
     */
    public static final SimpleDateFormat FORMAT_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * 2024-01-05
     */
    public static final SimpleDateFormat FORMAT_DAY_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * 2024-01-05 09:30
     */
    public static final SimpleDateFormat FORMAT_MINUTE_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * 2024-01-05T09:30:00
     */
    public static final SimpleDateFormat FORMAT_DAY_T = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);

    /**
     * 2024-01-05T09:30:00.000
     */
    public static final SimpleDateFormat FORMAT_DAY_T_1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);

    /**
     * Whether a FORMAT_DATE_TIME date is still in the future. Null or unparsable text counts as
     * past.
     */
    public static boolean afterCurrent(String date) {
        Calendar calendar = parseDate(FORMAT_DATE_TIME, date);
        return calendar != null && calendar.getTimeInMillis() > System.currentTimeMillis();
    }

    /**
     * Text in the format, as a Calendar; null when it does not parse.
     */
    public static Calendar parseDate(SimpleDateFormat format, String date) {
        Date time = stringToDate(date, format);
        if (time == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        return calendar;
    }

    /**
     * Null when the text is null or does not parse.
     */
    public static Date stringToDate(String date, SimpleDateFormat format) {
        if (date == null) {
            return null;
        }
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A database time, "2024-01-05 09:30:00" (a trailing ".0" is ignored).
     */
    public static Date sqlDateStringToDate(String date) {
        return stringToDate(date, FORMAT_DATE_TIME);
    }

    /**
     * A trading day written as digits, "20240105".
     */
    public static Date intToDate(String date) {
        return stringToDate(date, new SimpleDateFormat("yyyyMMdd", Locale.CHINA));
    }

    public static boolean isSameDay(Date date1, Date date2) {
        return FORMAT_DAY_DATE_TIME.format(date1).equals(FORMAT_DAY_DATE_TIME.format(date2));
    }

    /**
     * Both in FORMAT_DATE_TIME.
     */
    public static boolean isSameDay(String date1, String date2) {
        return isSameDay(sqlDateStringToDate(date1), sqlDateStringToDate(date2));
    }

    /**
     * The date moved by amount months (month true) or days (month false), e.g. -1 days is
     * yesterday at the same time.
     */
    public static Date operatorSpecifyDate(Date date, int amount, boolean month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(month ? Calendar.MONTH : Calendar.DAY_OF_MONTH, amount);
        return calendar.getTime();
    }

    /**
     * 00:00:00 of the date's day in FORMAT_DATE_TIME.
     */
    public static String getDayStart(Date date) {
        return getDayStart(date, FORMAT_DATE_TIME);
    }

    public static String getDayStart(Date date, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return format.format(calendar.getTime());
    }

    /**
     * 23:59:59 of the date's day in FORMAT_DATE_TIME.
     */
    public static String getDayEnd(Date date) {
        return getDayEnd(date, FORMAT_DATE_TIME);
    }

    public static String getDayEnd(Date date, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return format.format(calendar.getTime());
    }

    /**
     * Monday = 1 … Sunday = 7.
     */
    public static int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    /**
     * Epoch milliseconds in FORMAT_DATE_TIME.
     */
    public static String getTimeByLong(long time) {
        return FORMAT_DATE_TIME.format(new Date(time));
    }

    private DateUtils() {
    }
}
