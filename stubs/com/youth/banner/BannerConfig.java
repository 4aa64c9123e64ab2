// Replacement of youth banner 1.4's BannerConfig for this project: the style and indicator-gravity
// numbers that Banner understands (the callers pass them as plain ints).
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
