package com.example.bzc.myteacher.reader.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time formatting helpers.
 */
public class TimeUtil {

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
     */
    public static String timeToDateStr(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
