/*
 * Turns a past millisecond timestamp into a short relative label, and formats today's date as
 * dotted text.
 */
package com.gartatix.ml.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    private static final long MINUTE = 60 * 1000;//1分钟
    private static final long HOUR = 60 * MINUTE;//1小时
    private static final long DAY = 24 * HOUR;//1天
    /**
     * A month counts as 31 days and a year as twelve of those, 372 days, so the labels are
     * approximate.
     */
    private static final long MONTH = 31 * DAY;//月
    private static final long YEAR = 12 * MONTH;//年

    /**
     * 获取 友好 时间
     */
    public static String getTimeFormatText(long date) {
        // Checks run from the largest unit down and use strict comparisons, so exactly one minute
        // still gives 刚刚, as does a future date with a negative diff; 5,400,000 ms (90 minutes)
        // gives 1小时前.
        long diff = System.currentTimeMillis() - date; // 毫秒差
        long r = 0;
        if (diff > YEAR) {
            r = (diff / YEAR);
            return r + "年前";
        }
        if (diff > MONTH) {
            r = (diff / MONTH);
            return r + "月前";
        }
        if (diff > DAY) {
            r = (diff / DAY);
            return r + "天前";
        }
        if (diff > HOUR) {
            r = (diff / HOUR);
            return r + "小时前";
        }
        if (diff > MINUTE) {
            r = (diff / MINUTE);
            return r + "分钟前";
        }
        return "刚刚";
    }

    public static String getCurrentTimeFormatText(){
        SimpleDateFormat dateformat=new SimpleDateFormat("yyyy.MM.dd");
        return dateformat.format(new Date());
    }

}
