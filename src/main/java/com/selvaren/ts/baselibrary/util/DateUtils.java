/*
 * Formats epoch-millisecond timestamps as text with a SimpleDateFormat supplied by the caller.
 * When none is given, formatDate returns an empty string, while the other two build a date-time or
 * a date-only format.
 */
package com.selvaren.ts.baselibrary.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static String dateFormat = "yyyy-MM-dd";
    private static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(long date, SimpleDateFormat sdf) {
        if (sdf == null) {
            return "";
        }
        return sdf.format(new Date(date));
    }

    public static String formatDateTime(long date, SimpleDateFormat sdf) {
        if (sdf == null) {
            // The fallback format uses the default locale and time zone, and a new instance is
            // built on each call.
            sdf = new SimpleDateFormat(dateTimeFormat);
        }
        return sdf.format(new Date(date));
    }


    public static String formatDateOnly(long date, SimpleDateFormat sdf) {
        if (sdf == null) {
            sdf = new SimpleDateFormat(dateFormat);
        }
        return sdf.format(new Date(date));
    }
}
