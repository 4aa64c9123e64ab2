/*
 * Template for screens with a back bar. onCreate builds the shared frame, inflates the subclass
 * layout into it, binds views, fills the bar from the abstract getters and finally calls initView.
 */
package com.example.bunnycloudclass.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.bunnycloudclass.R;

import butterknife.ButterKnife;

/**
 * Screen with an app bar (back control, title, right text) above the subclass layout. The views
 * are bound before initView runs.
 */
public abstract class MyBaseRecedeActivity extends MyProgressBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recede_base);
        // Attached into fl_recede_content before ButterKnife.bind, so the subclass's @BindView
        // fields in that layout are found.
        getLayoutInflater().inflate(getLayoutResId(), findViewById(R.id.fl_recede_content), true);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_recede_title)).setText(getAppBarTitle());
        String right = getAppBarTitleRight();
        ((TextView) findViewById(R.id.tv_recede_right)).setText(right == null ? "" : right);
        findViewById(R.id.ll_recede_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last, so subclasses can use bound views, the title and the back handler here.
        initView();
    }

    protected abstract int getLayoutResId();

    protected abstract String getAppBarTitle();

    protected abstract String getAppBarTitleRight();

    protected abstract void initView();
}
