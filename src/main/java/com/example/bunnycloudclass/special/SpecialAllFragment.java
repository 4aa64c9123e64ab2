/*
 * Shows a scrollable tab strip over a ViewPager of course-category pages. initView inflates the
 * layout, binds the two views with ButterKnife, styles the indicator and then requests the
 * category list through the base class's requestPostAll. On success, mTitles gets a fixed first
 * title followed by each category name. The pager adapter then gives page 0 an empty category URL
 * and page n the URL of category n-1, each shown in a SpecialViewDetailsFragment. Linking the tabs
 * to the pager makes the tab labels come from mTitles.
 */
package com.example.bunnycloudclass.special;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.fragment.MyProgressBaseFragment;
import com.example.bunnycloudclass.home.special.specialall.SpecialAllXinDataBean;
import com.example.bunnycloudclass.home.special.specialall.SpecialViewDetailsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialAllFragment extends MyProgressBaseFragment implements View.OnClickListener {
    @BindView(R.id.tab_special_all)
    TabLayout tabSpecialAll;
    @BindView(R.id.vp_special)
    ViewPager viewPager;

    private Unbinder unbinder;
    private ArrayList<String> mTitles;
    private FragmentManager fragmentManager;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.activity_special_all, null);
        // Binding fills tabSpecialAll and viewPager, so it has to happen before the styling calls
        // below use them.
        unbinder = ButterKnife.bind(this, view);
        tabSpecialAll.setUnboundedRipple(true);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // dp2px returns its argument unchanged, so the indicator's corner radius is 25 pixels.
        gradientDrawable.setCornerRadius(dp2px(25));
        tabSpecialAll.setSelectedTabIndicator(gradientDrawable);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        fragmentManager = getChildFragmentManager();
        tabSpecialAll.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The request is only sent here. Tabs and pages appear later, when onSuccess runs.
        onApiCourseCat();
        return view;
    }

    /**
     * Returns i as a float with no density scaling.
     */
    private float dp2px(int i) {
        return i;
    }

    /**
     * 获取专题系列分类列表(通用)
     */
    private void onApiCourseCat() {
        String interUrl = "api.php?g=api&c=Group&a=apiCourseCat";
        requestPostAll(interUrl, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) {
                 // fastjson maps the response text onto SpecialAllXinDataBean, and msg holds the
                 // category list.
                 SpecialAllXinDataBean specialAllXinDataBean = JSON.parseObject(data, SpecialAllXinDataBean.class);

                final List<SpecialAllXinDataBean.MsgBean> msgBeans = specialAllXinDataBean.getMsg();

                // The list is rebuilt on each success, and its first entry stands for page 0,
                // which has no category of its own.
                mTitles = new ArrayList<>();
                mTitles.add("全部课程");

                // With no msg list, mTitles holds only the first title but no adapter is set, so
                // the pager stays empty.
                if (msgBeans == null) {
                    return;
                }

                // Category i becomes title i+1, matching the position-1 lookup in getItem. For
                // example, categories A and B give the titles [first, A, B] and 3 pages, and page
                // 2 loads B's URL.
                for (int i = 0; i < msgBeans.size(); i++) {
                    String catNameSub = msgBeans.get(i).getCat_name();
                    mTitles.add(catNameSub);
                }

                MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fragmentManager, msgBeans);

                //设置适配器
                viewPager.setAdapter(adapter);
                // setupWithViewPager builds one tab per adapter page, labelled by getPageTitle.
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar color is reset each time the fragment is shown again, using the base
        // fragment's key-based setter.
        if (!hidden) { // 显示时执行
            setStatusBarColor("colorFF");
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * The count and titles come from the outer mTitles, while URLs come from msgBeans. Both are
     * filled in the same callback, so mTitles.size() is always msgBeans.size() + 1.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<SpecialAllXinDataBean.MsgBean> msgBeans;

        public MyFragmentPagerAdapter(FragmentManager fm, List<SpecialAllXinDataBean.MsgBean> msgBeans) {
            super(fm);
            this.msgBeans = msgBeans;
        }

        @Override
        public Fragment getItem(int position) {
            String catUrl;
            if (position == 0) {
                // The first page receives an empty string instead of a category URL.
                catUrl = "";
            } else {
                catUrl = msgBeans.get(position - 1).getCat_url();
            }
            // FragmentPagerAdapter calls getItem only when no fragment for that position exists
            // yet in the manager, so pages are not rebuilt on every swipe.
            return new SpecialViewDetailsFragment(catUrl);
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
