/*
 * Shows a screen with a fixed app-bar title and one button that opens MineStoreActivity and closes
 * this screen. Layout and titles reach the base activity through the overridden getters, and
 * onCreate binds the button field with ButterKnife.
 */
package com.example.bunnycloudclass.mine.giftbag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.mine.store.MineStoreActivity;

public class MineGiftBagActivity extends MyBaseRecedeActivity implements View.OnClickListener {

    @BindView(R.id.tv_gift_dredge)
    TextView tvGiftDredge;

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_gift_bag;
    }

    @Override
    protected String getAppBarTitle() {
        return "礼包";
    }

    @Override
    protected String getAppBarTitleRight() {
        // An empty string is returned for the right-hand app-bar title.
        return "";
    }

    @Override
    protected void initView() {

        tvGiftDredge.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so it runs after super.onCreate rather than
        // before it.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gift_dredge:
                Intent intent = new Intent(this, MineStoreActivity.class);
                startActivity(intent);
                // Finishing here takes this screen off the back stack, so pressing back in the
                // store does not return to it.
                finish();
                break;
            default:
                break;
        }
    }
}
