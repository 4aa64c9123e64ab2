/*
 * Shows a two-tab team screen in which a radio group chooses between a TeamCommonFragment and a
 * TeamVIPFragment, both hosted in the fl_course container. onCreate binds the views, builds the
 * fragment list in tab order and then wires up the radio group. Each tab change maps the checked
 * button to an index, looks up that fragment and passes it to switchFragment. A fragment is added
 * on its first visit and is afterwards only hidden and shown, with tempFragment recording which
 * one is on screen.
 */
package com.example.bunnycloudclass.mine.team;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 团队详情
 */

public class MineTeamActivity extends MyBaseRecedeActivity {


    @BindView(R.id.rb_course_course)
    RadioButton rbCourseCourse;
    @BindView(R.id.rb_course_spell)
    RadioButton rbCourseSpell;

    @BindView(R.id.rg_course_order)
    RadioGroup rgCourseOrder;
    //    展示fragment 的区域
    @BindView(R.id.fl_course)
    FrameLayout flCourse;
    //    去登录
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    //    没有登录 提示登录显示
    @BindView(R.id.ll_not_already)
    LinearLayout llNotAlready;
    /**
     * Index into arrayList of the selected tab: 0 for the first tab, 1 for the second, and 0
     * before any selection.
     */
    private int position;
    /**
     * Fragments in tab order; filled in onCreate before initViewRadioGroup, which depends on it.
     */
    private ArrayList<BaseFragment> arrayList;
    /**
     * Fragment currently shown, or null before the first switch; switchFragment compares against
     * it to skip a transaction when the same tab is chosen again.
     */
    private Fragment tempFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_team;
    }

    @Override
    protected String getAppBarTitle() {
        return "我的团队";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the views must already be in the activity's window
        // by then.
        ButterKnife.bind(this);

        arrayList = new ArrayList<>();
        arrayList.add(new TeamCommonFragment());
        arrayList.add(new TeamVIPFragment());
        initViewRadioGroup();
    }

    protected void initViewRadioGroup() {

        rgCourseOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Maps the checked button to a list index; any other id falls back to the first
                // tab.
                switch (checkId) {
                    case R.id.rb_course_course:
                        position = 0;
                        break;

                    case R.id.rb_course_spell:
                        position = 1;

                        break;
                    default:
                        position = 0;

                }

                //根据位置得到对应的Fragment
                BaseFragment baseFragment = getFragment(position);
                switchFragment(tempFragment, baseFragment);
            }

        });

        // Shows the first tab directly, since position is still 0, so content appears even if the
        // check call below does not trigger the listener.
        BaseFragment fragment = getFragment(position);
        switchFragment(tempFragment, fragment);
        // The listener is already set, so if this changes the selection it runs with position 0,
        // finds that fragment equal to tempFragment and does nothing.
        rgCourseOrder.check(R.id.rb_course_course);

    }

    /**
     * Returns the fragment at the given index, or null when the list is missing or empty; callers
     * only pass 0 or 1.
     */
    private BaseFragment getFragment(int position) {
        BaseFragment baseFragment = null;
        if (arrayList != null && arrayList.size() > 0) {
            baseFragment = arrayList.get(position);
            return baseFragment;

        } else {
            return null;

        }
    }

    //切换fragment执行的逻辑
    private void switchFragment(Fragment fromFragment, BaseFragment nextFragment) {
        //尝试更新Fragment
        if (tempFragment != nextFragment) {
            // Updated before the transaction so later calls compare against the new fragment,
            // while fromFragment still holds the previous one to hide.
            tempFragment = nextFragment;

            if (nextFragment != null) {
                // 开启事务
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                //判断nextFragment是否添加
                if (!nextFragment.isAdded()) {
                    //隐藏当前的Fragment
                    if (fromFragment != null) {
                        ft.hide(fromFragment);
                    }
                    // On the first visit the fragment is added into the container; later visits
                    // take the show branch, so each fragment stays attached while hidden.
                    ft.add(R.id.fl_course, nextFragment).commit();//添加到事务中
                } else {
                    //隐藏当前的
                    if (fromFragment != null) {
                        ft.hide(fromFragment);
                    }
                    ft.show(nextFragment).commit();

                }

            }
        }


    }
}
