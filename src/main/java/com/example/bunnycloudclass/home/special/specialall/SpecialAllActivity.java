/*
 * Shows course categories as tabs over a swiping pager. initView binds the views, hides the
 * play-exit bar and requests the category list. On success, the reply's category names follow a
 * fixed first title in mTitles, and MyFragmentPagerAdapter builds one SpecialViewDetailsFragment
 * per tab, each given its category's cat_url. The adapter reads mTitles for both its count and its
 * titles, so the list is filled before the adapter is set on the ViewPager and the tabs are
 * linked.
 */
package com.example.bunnycloudclass.home.special.specialall;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialAllActivity extends MyBaseRecedeActivity implements View.OnClickListener {

    @BindView(R.id.tab_special_all)
    TabLayout tabSpecialAll;
    @BindView(R.id.vp_special)
    ViewPager viewPager;
    @BindView(R.id.ll_play_exit)
    LinearLayout llPlayExit;

    //  fragment的管理者
    private FragmentManager fragmentManager;
    // 标题数组
    private ArrayList<String> mTitles;

    @Override
    protected int getLayoutResId() {
        // Layout that must hold the tab strip, pager and play-exit bar bound by id above.
        return R.layout.activity_special_all;
    }

    @Override
    protected String getAppBarTitle() {
        return "陪伴课堂";
    }

    @Override
    protected String getAppBarTitleRight() {
        // No text on the right side of the app bar.
        return "";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        getIntent().getExtras();
        // Kept for the adapter, which is only built once the category reply arrives.
        fragmentManager = getSupportFragmentManager();
        llPlayExit.setVisibility(View.GONE);
        // A long list of categories scrolls instead of squeezing the tabs.
        tabSpecialAll.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Runs after binding because the success callback writes to viewPager and tabSpecialAll.
        onApiCourseCat();
    }

    private void onApiCourseCat() {
        // mapParam is inherited; the route is fixed and carries no category.
        requestPost("api.php?g=api&c=Group&a=apiCourseCat", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) {
                /*全部界面*/
                SpecialAllXinDataBean specialAllXinDataBean = JSON.parseObject(data, SpecialAllXinDataBean.class);
                List<SpecialAllXinDataBean.MsgBean> msgBeans = specialAllXinDataBean.getMsg();

                // Rebuilt on every success so a repeated reply does not append duplicate titles.
                mTitles = new ArrayList<>();
                mTitles.add("精选");

                // With no msg list, mTitles holds only the first title but no adapter is set, so
                // the pager stays empty.
                if (msgBeans == null) {
                    return;
                }

                // Title i+1 comes from msgBeans[i]; for example, three categories give four tabs.
                for (int i = 0; i < msgBeans.size(); i++) {
                    String catNameSub = msgBeans.get(i).getCat_name();
                    mTitles.add(catNameSub);
                }

                MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fragmentManager, msgBeans);
                viewPager.setAdapter(adapter);
                // 将TabLayout和Viewpager关联在一起
                tabSpecialAll.setupWithViewPager(viewPager);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Position 0 is the fixed first tab and has no category; each later position p maps to
     * msgBeans[p-1].
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<SpecialAllXinDataBean.MsgBean> msgBeans;

        public MyFragmentPagerAdapter(FragmentManager fm, List<SpecialAllXinDataBean.MsgBean> msgBeans) {
            super(fm);
            this.msgBeans = msgBeans;
        }

        @Override
        public Fragment getItem(int position) {
            String catUrl = "";
            // The first tab gets an empty catUrl; for example, position 2 reads msgBeans.get(1).
            if (position == 0) {
                //精选
                catUrl = "";
            } else {
                //其他
                catUrl = msgBeans.get(position - 1).getCat_url();
            }
            // FragmentPagerAdapter calls getItem only when the manager does not already hold a
            // fragment for that position.
            return new SpecialViewDetailsFragment(catUrl);
        }

        @Override
        public int getCount() {
            // Equals msgBeans.size() + 1, so every position above 0 maps to a valid msgBeans
            // index.
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
