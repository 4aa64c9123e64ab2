/*
 * Hosts the four bottom tabs. The radio group's listener and the static ChangeFragment hook both
 * lead into switchFragment, which hides the current page and adds or shows the chosen one by its
 * 1-based index. Pages are created only when first chosen and kept in fragments[index - 1]. Each
 * is added under the tag "home_tab_" plus its index, so a recreated activity can find it again.
 * currentIndex, which is saved in the instance state, records which page is visible; 0 means none
 * yet, so a fresh start selects tab 1.
 */
package com.example.bunnycloudclass;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.bunnycloudclass.base.BaseActivity;
import com.example.bunnycloudclass.course.CourseFragment;
import com.example.bunnycloudclass.home.AccompanyFragment;
import com.example.bunnycloudclass.mine.MineFragment;
import com.example.bunnycloudclass.special.SpecialAllFragment;

/**
 * 首页：底部四个按钮切换页面，序号从1开始
 * 1 首页(AccompanyFragment) 2 分类(SpecialAllFragment) 3 课程(CourseFragment) 4 我的(MineFragment)
 * 页面第一次选中时添加，之后只切换显示/隐藏（各页面在 onHiddenChanged 里刷新）
 */
public class HomeActivity extends BaseActivity {

    /**
     * 其他页面切换底部页面：HomeActivity.GlobalParms.sChangeFragment.changge(1) 回到首页
     */
    public static class GlobalParms {
        /**
         * Static, so other screens can switch tabs through it; each onCreate replaces it, so it
         * drives the most recently created HomeActivity.
         */
        public static ChangeFragment sChangeFragment;
    }

    public interface ChangeFragment {
        void changge(int index);
    }

    private static final String TAG_TAB = "home_tab_";
    private static final String CURRENT_INDEX = "current_index";

    private RadioGroup rgHome;
    private RadioButton[] radioButtons;
    /**
     * Slot i holds the page of index i + 1, or null until that tab is first selected.
     */
    private Fragment[] fragments = new Fragment[4];
    /**
     * 当前显示的页面序号，0 表示还没有
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        rgHome = findViewById(R.id.rg_home);
        // Order matters: position i here is tab index i + 1, matching getFragment's switch and the
        // fragment tags.
        radioButtons = new RadioButton[]{
                findViewById(R.id.rb_home),
                findViewById(R.id.rb_classify),
                findViewById(R.id.rb_course),
                findViewById(R.id.rb_mine)};

        // Checking the button fires the group listener, which already switches; the second
        // switchFragment call then returns early because currentIndex already equals index. Index
        // must be 1 to 4.
        GlobalParms.sChangeFragment = new ChangeFragment() {
            @Override
            public void changge(int index) {
                //选中对应的底部按钮
                radioButtons[index - 1].setChecked(true);
                switchFragment(index);
            }
        };

        rgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id back to its position; for example rb_course at i = 2
                // switches to index 3.
                for (int i = 0; i < radioButtons.length; i++) {
                    if (radioButtons[i].getId() == checkedId) {
                        switchFragment(i + 1);
                    }
                }
            }
        });

        if (savedInstanceState != null) {
            //页面重建时，FragmentManager 已恢复添加过的页面
            FragmentManager fragmentManager = getSupportFragmentManager();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = fragmentManager.findFragmentByTag(TAG_TAB + (i + 1));
            }
            currentIndex = savedInstanceState.getInt(CURRENT_INDEX);
        }
        if (currentIndex == 0) {
            GlobalParms.sChangeFragment.changge(1);
        } else {
            // No transaction is needed here because the FragmentManager has already restored which
            // page is shown, so only the text colours are reapplied.
            onTabColor(currentIndex);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated activity know which restored page is visible; it stays 0 if nothing was
        // selected yet.
        outState.putInt(CURRENT_INDEX, currentIndex);
    }

    private void switchFragment(int index) {
        // Reselecting the visible tab, including the echo from setChecked, does nothing.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the very first switch, when currentIndex is 0 and nothing is shown yet.
        if (currentIndex != 0 && fragments[currentIndex - 1] != null) {
            transaction.hide(fragments[currentIndex - 1]);
        }
        Fragment to = fragments[index - 1];
        if (to == null) {
            //第一次选中时添加
            to = getFragment(index);
            fragments[index - 1] = to;
            // findFragmentByTag uses this tag on recreation; for example "home_tab_3" is the
            // course page.
            transaction.add(R.id.fl_home, to, TAG_TAB + index);
        } else {
            transaction.show(to);
        }
        transaction.commit();
        // Set as soon as the transaction is committed; commit runs later, but later switches read
        // this field, not the FragmentManager.
        currentIndex = index;
        onTabColor(index);
    }

    private Fragment getFragment(int index) {
        switch (index) {
            case 2:
                return new SpecialAllFragment();
            case 3:
                return new CourseFragment();
            case 4:
                return new MineFragment();
            // Index 1, and any value outside 2 to 4, gives the home page.
            default:
                return new AccompanyFragment();
        }
    }

    /**
     * 选中的按钮文字变色
     */
    private void onTabColor(int index) {
        for (int i = 0; i < radioButtons.length; i++) {
            // Only button index - 1 gets the highlight colour; for example index 2 colours
            // rb_classify and resets the other three.
            int color = (i == index - 1) ? R.color.colorFD4815 : R.color.color333;
            radioButtons[i].setTextColor(getResources().getColor(color));
        }
    }
}
