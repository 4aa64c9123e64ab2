/*
 * Enlarges the centred ViewPager page and pulls its neighbours slightly toward it.
 */
package com.example.bunnycloudclass.mine.invitation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 1.2f;

    @Override
    public void transformPage(View page, float position) {

        if (Math.abs(position) <= 1) {

            // Scale falls linearly from 1.2 at the centre to 1 at one page away; for position 0.5
            // it is 1 + 0.5 × 0.2 = 1.1.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);

            page.setScaleX(scaleFactor);
            // Side pages move toward the centre by twice their scale in pixels, so a page at scale
            // 1.1 shifts 2.2 px.
            if (position > 0) {
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        } else {
            // Pages further away on either side return to normal size.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);

        }

    }

}
