/*
 * Paints the status bar with an opaque colour darkened by a 0-255 factor.
 */
package com.example.bunnycloudclass.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class StatusBarUtil {
    /**
     * Colours the status bar; statusBarAlpha (0-255) darkens the colour.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // Each channel is scaled by 1 - alpha/255: colour (200, 100, 50) with alpha 51 gives (160,
        // 80, 40); 0 keeps it and 255 gives black.
        float a = 1 - statusBarAlpha / 255f;
        int dark = Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(dark);
    }
}
