package com.example.bunnycloudclass.base;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Unix time in seconds to "yyyy-MM-dd HH:mm"; an empty or non-numeric stamp gives "".
     */
    public static String stampToTime(String stamp) {
        if (TextUtils.isEmpty(stamp) || !TextUtils.isDigitsOnly(stamp)) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(stamp) * 1000L));
    }
}
