/*
 * Base activity that records itself as mContext and offers shortcuts for starting another
 * activity, with or without a Bundle of extras.
 */
package com.example.bunnycloudclass.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of every activity: keeps the activity as mContext and opens other screens.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so mContext is already non-null when subclasses continue with
        // their own onCreate.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * 跳转页面
     */
    public void enterActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 带参数跳转页面
     */
    public void enterActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
