/*
 * Checks a string against an anchored mobile-number pattern; null gives false.
 */
package com.example.bunnycloudclass.base;

import java.util.regex.Pattern;

public class ValidatorUtils {
    /**
     * For example "13812345678" matches, while "12812345678" and strings of ten digits do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
