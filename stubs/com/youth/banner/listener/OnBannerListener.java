// Replacement of youth banner 1.4's OnBannerListener for this project: told which image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
