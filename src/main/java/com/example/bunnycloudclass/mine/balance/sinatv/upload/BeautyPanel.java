package com.example.bunnycloudclass.mine.balance.sinatv.upload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Beauty settings panel of the anchor screen (id beauty_panel), shown inside layoutFaceBeauty.
 */
public class BeautyPanel extends FrameLayout {
    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
