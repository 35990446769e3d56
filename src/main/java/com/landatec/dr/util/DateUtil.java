/*
 * Formats and parses dates for display in Chinese. Strings in yyyy-MM-dd form are read by parse,
 * and Date values are written by format with Locale.CHINA, using a new SimpleDateFormat on each
 * call so no formatter is shared between threads. All calendar arithmetic uses the default
 * Calendar.
 */
package com.landatec.dr.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";
    private static final String DISPLAY = "yyyy年MM月dd日";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) comes first and Saturday (7) last.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String nowForFormat(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getNowDisplay() {
        return nowForFormat(DISPLAY);
    }

    public static String getNowDay() {
        return nowForFormat(DAY);
    }

    /**
     * "2024-05-06" → "2024年05月06日 "（后面直接接时段）
     */
    public static String chinaTime(String date) {
        return format(parse(date), DISPLAY) + " ";
    }

    /**
     * 今天/明天/昨天，其它日期原样返回
     */
    public static String displayTime(String date) {
        String[] words = {"昨天", "今天", "明天"};
        Calendar cal = Calendar.getInstance();
        // Starts at yesterday and moves one day per word, so the words must stay in yesterday,
        // today, tomorrow order; today's yyyy-MM-dd string matches on the second pass, and any
        // other string comes back unchanged.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        for (String word : words) {
            if (format(cal.getTime(), DAY).equals(date)) return word;
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return date;
    }

    public static String getWeek(String date) {
        return getWeek(parse(date));
    }

    public static String getWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return WEEKS[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getMonthDay(String date) {
        return format(parse(date), "MM月dd日");
    }

    /**
     * 今年第 month 月（0 起，越界时顺延到相邻年份）的最后一天
     */
    public static Date getLastDayForMonth(int month) {
        Calendar cal = Calendar.getInstance();
        // The day goes to 1 before the month changes, so the 31st moved into a 30-day month does
        // not roll into the month after; getActualMaximum then reads the month asked for, e.g. 28
        // for month 1 in a non-leap year.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * start 到 end 的每一天（含两端），各为当天零点
     */
    public static Date[] getDateRange(Date start, Date end) {
        // Both ends lose their time of day, so the range counts whole days; an end before the
        // start gives an empty array.
        Calendar cal = dayStart(start);
        Calendar last = dayStart(end);
        List<Date> dates = new ArrayList<>();
        while (!cal.after(last)) {
            dates.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates.toArray(new Date[0]);
    }

    private static Calendar dayStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private static Date parse(String date) {
        try {
            return new SimpleDateFormat(DAY, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            // A string not in yyyy-MM-dd form becomes an unchecked exception whose message is that
            // string.
            throw new IllegalArgumentException(date, e);
        }
    }
}
