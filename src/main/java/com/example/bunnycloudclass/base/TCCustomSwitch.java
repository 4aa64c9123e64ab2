/*
 * A plain CompoundButton with only the attribute-set constructor, so it is created by layout
 * inflation.
 */
package com.example.bunnycloudclass.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch of the anchor screen.
 */
public class TCCustomSwitch extends CompoundButton {
    public TCCustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
