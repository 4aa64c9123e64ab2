package com.example.bunnycloudclass.mine.balance.sinatv.upload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Area of the anchor screen (id heart_layout) where the viewers' likes float up.
 */
public class TCHeartLayout extends RelativeLayout {
    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
