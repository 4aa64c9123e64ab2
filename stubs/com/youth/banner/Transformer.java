// Replacement of youth banner 1.4's Transformer for this project: names the page animations that
// Banner.setBannerAnimation takes, as ViewPager.PageTransformer classes.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.ZoomOutSlideTransformer;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> ZoomOutSlide = ZoomOutSlideTransformer.class;
}
