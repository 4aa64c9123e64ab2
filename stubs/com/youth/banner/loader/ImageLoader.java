// Replacement of youth banner 1.4's ImageLoader for this project: the app says how a path is
// shown in a page's ImageView; the banner makes one ImageView per image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
