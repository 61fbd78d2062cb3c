/*
 * Formats millisecond and second timestamps as date and time text, and compares timestamps with
 * the start of today by year and day of year. Most formatters build a Date and format it, either
 * with a new SimpleDateFormat or with one of the static instances that every caller shares.
 * getTodayStartMillis feeds getRelativeDayLabel and isOtherDay, and getCalendar plus
 * clearTimeOfDay feed daysBetween. Methods that take seconds multiply by 1000 before building the
 * Date.
 */
package com.nornelio.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 获取字符串的日期，时间等
 */
public class DateUtils {
    private static SimpleDateFormat timestampSdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    /**
     * Underscores separate the date, time and millisecond parts, so the result can name local
     * files.
     */
    private static SimpleDateFormat fileSdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
    private static SimpleDateFormat sdf3 = new SimpleDateFormat("MM.dd-HH:mm:ss");
    private static SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String formatDate(long time) {
        return formatDay(new Date(time));
    }

    /**
     * A null Date gives an empty string instead of an exception.
     */
    public static String formatDay(Date date) {
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        }
        return "";
    }

    /**
     * Gives "Day-0" for today, "Day-1" for yesterday, "Day-2" for two days ago, and "" otherwise.
     * Zero, another calendar year, a gap over two days or an exception all give "". Only the day
     * of year within the same year is compared, so the last day of the previous year gives "", not
     * "Day-1". A later date in the same year gives a negative gap; for example, tomorrow yields
     * "Day--1".
     */
    public static String getRelativeDayLabel(long timestamp) {
        if (timestamp == 0L) {
            return "";
        }
        try {
            Date todayStartDate = new Date(getTodayStartMillis());
            Date targetDate = new Date(timestamp);
            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(targetDate);
            Calendar todayStartCal = Calendar.getInstance();
            todayStartCal.setTime(todayStartDate);
            // Field 6 is Calendar.DAY_OF_YEAR and field 1 is Calendar.YEAR.
            int targetDay = targetCal.get(6);
            int todayDay = todayStartCal.get(6);
            int yearGap = targetCal.get(1) - todayStartCal.get(1);
            if (yearGap != 0) {
                return "";
            }
            int dayGap = todayDay - targetDay;
            if (dayGap > 2) {
                return "";
            }
            return "Day-" + dayGap;
        } catch (Exception ignored) {
            return "";
        }
    }


    /**
     * 根据时间戳获取Calendar
     *
     * @param date 时间戳单位：ms
     * @return Calendar
     */
    public static Calendar getCalendar(long date) {
        final Calendar myCal = Calendar.getInstance();
        myCal.setTimeInMillis(date);
        return myCal;
    }

    public static String getTimestamp() {
        return timestampSdf.format(new Date());
    }
    /**
     * 获取日期 如：2185-04-11
     *
     * @param date 时间戳单位：s
     * @return 时间字符串
     */
    public static String formatDateSeconds(long date) {
        Date mDate = new Date(date * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(mDate);
    }

    /**
     * 2185.04.11 日期带点
     *
     * @param date 时间戳单位：s
     */
    public static String formatDotDate(long date) {
        Date mDate = new Date(date * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(mDate);
    }

    /**
     * 日期带斜杠  dd/MM/yyyy
     *
     * @param date 时间戳单位：s
     */
    public static String formatSlashDate(long date) {
        String mdate = "";
        try {
            Date mDate = new Date(date * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            mdate = sdf.format(mDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return mdate;
    }

    /**
     * 获取分钟 如：2185-04-11 21:19
     *
     * @param date 时间戳单位：s
     * @return 时间字符串
     */
    public static String formatMinute(long date) {
        String mdate = "";
        try {
            Date mDate = new Date(date * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            mdate = sdf.format(mDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return mdate;
    }


    /**
     * 获取两个date 之间的天数差距
     *
     * @param mill1 时间1 单位 ：ms
     * @param mill2 时间2 单位 ：ms
     */
    public static int daysBetween(long mill1, long mill2) {
        // Only the smaller timestamp is moved back to midnight. The difference is then divided by
        // 86,400,000 ms and truncated toward zero. Example: mill1 at 15:00 today and mill2 at
        // 10:00 yesterday; mill2 becomes yesterday 00:00, the gap is 39 hours, and the result is
        // 1. When mill1 is not the larger value, the result is zero or negative.
        if (mill1 > mill2) {
            mill2 = clearTimeOfDay(getCalendar(mill2)).getTimeInMillis();
        } else {
            mill1 = clearTimeOfDay(getCalendar(mill1)).getTimeInMillis();
        }
        return (int) ((mill1 - mill2) / (1000 * 3600 * 24));
    }

    /**
     * Zeroes fields 11 to 14 (HOUR_OF_DAY, MINUTE, SECOND, MILLISECOND) on the same instance and
     * returns it, so the caller's Calendar changes too.
     */
    public static Calendar clearTimeOfDay(Calendar calendar) {
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar;
    }

    /**
     * 获取当前日期,格式为yyyyMMdd
     *
     * @return 返回当前日期
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date());
    }

    /**
     * 获取当前日期和时间,格式为yyyyMMddHHmmss
     *
     * @return 返回当前日期时间
     */

    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(new Date());
    }

    //获取当天零点时间戳
    public static long getTodayStartMillis() {
        Calendar Todaya = Calendar.getInstance();
        Todaya.set(Calendar.HOUR_OF_DAY, 00);
        Todaya.set(Calendar.MINUTE, 00);
        Todaya.set(Calendar.SECOND, 00);
        Todaya.set(Calendar.MILLISECOND, 0);
        return Todaya.getTimeInMillis();
    }


    //获取用于本地文件命名的时间戳 精度毫秒
    public static String getFileTimestamp() {
        Date date = new Date();
        return fileSdf.format(date);
    }

    /**
     * Returns true when the millisecond timestamp is not on today's calendar day. Zero, another
     * year, a different day of year or any exception all count as another day. A timestamp from
     * earlier today returns false.
     */
    public static boolean isOtherDay(long timestamp) {
        if (timestamp == 0L) {
            return true;
        }
        try {
            Date todayStartDate = new Date(getTodayStartMillis());
            Date targetDate = new Date(timestamp);
            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(targetDate);
            Calendar todayStartCal = Calendar.getInstance();
            todayStartCal.setTime(todayStartDate);
            int targetDay = targetCal.get(6);
            int todayDay = todayStartCal.get(6);
            int yearGap = targetCal.get(1) - todayStartCal.get(1);
            if (yearGap != 0) {
                return true;
            }
            int dayGap = todayDay - targetDay;
            return dayGap != 0;
        } catch (Exception ignored) {
            return true;
        }
    }
}
