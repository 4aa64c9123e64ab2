/*
 * Hosts the course tab. When SPUtil holds no new_key it shows a go-to-login panel; otherwise it
 * builds three child fragments and shows one of them inside fl_course. initView, onResume and
 * onHiddenChanged each re-read the login state. The last two also rebuild the child list and call
 * initViewRadioGroup whenever a key is present. initViewRadioGroup connects the radio group to
 * getFragment and switchFragment, which swap children in one child-fragment transaction. When no
 * key is found on resume, the static loginDismissed flag decides between starting LoginActivity
 * and asking HomeActivity to change its page.
 */
package com.example.bunnycloudclass.course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.fragment.BaseFragment;
import com.example.bunnycloudclass.base.fragment.MyProgressBaseFragment;
import com.example.bunnycloudclass.course.course.MineCourseCourseFragment;
import com.example.bunnycloudclass.course.course.MineSubscrideForFragment;
import com.example.bunnycloudclass.course.spell.MineCourseSpellFragment;
import com.example.bunnycloudclass.login.LoginActivity;

import java.util.ArrayList;

/**
 * Description:课程页面
 */
public class CourseFragment extends MyProgressBaseFragment implements View.OnClickListener {
    /**
     * Static, so every instance shares it. onResume reads it only when logged out: true calls
     * HomeActivity's changer with 1 instead of opening LoginActivity. Nothing in this class sets
     * it.
     */
    public static Boolean loginDismissed = false;
    //第一次加载显示我的课程
    private Boolean firstShow = true;
    @BindView(R.id.rb_subscribe_for)
    RadioButton rbSubscribeFor;
    @BindView(R.id.rb_course_course)
    RadioButton rbCourseCourse;
    @BindView(R.id.rb_course_spell)
    RadioButton rbCourseSpell;
    @BindView(R.id.rg_course_order)
    RadioGroup rgCourseOrder;
    @BindView(R.id.fl_course)
    FrameLayout flCourse;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.ll_not_already)
    LinearLayout llNotAlready;

    private Unbinder unbinder;
    /**
     * Index into fragments: 0 subscribe, 1 course, 2 spell. It is kept across rebuilds, so
     * initViewRadioGroup reopens the last tab picked.
     */
    private int position;
    /**
     * A new list of three instances is built on each logged-in onResume or unhide. switchFragment
     * uses it to tell current children from stale ones.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * The child now shown in fl_course, or null before the first switch. It is passed as from so
     * it gets hidden on the next switch.
     */
    private Fragment currentFragment;
    /**
     * Login key read from SPUtil; an empty value is treated as logged out.
     */
    private String newKey;
    private String phone;

    @Override
    public View initView() {
        // Inflated without a parent. ButterKnife.bind then fills the @BindView fields, so those
        // views can be used only after the next line.
        View view = View.inflate(context, R.layout.fragment_course, null);
        unbinder = ButterKnife.bind(this, view);

        setStatusBarColor("colorFF");

        tvGoLogin.setOnClickListener(this);

        newKey = (String) SPUtil.getData(context, "new_key", "");
        phone = (String) SPUtil.getData(context, "phone", "");

        // Only the panel visibility is set here; the child fragments are built later in onResume.
        if (TextUtils.isEmpty(newKey)) {
            //未登陆显示去登陆
            llNotAlready.setVisibility(View.VISIBLE);
        } else {
            //进入显示课程
            llNotAlready.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        newKey = (String) SPUtil.getData(context, "new_key", "");
        phone = (String) SPUtil.getData(context, "phone", "");
        if (TextUtils.isEmpty(newKey)) {
            //未登陆显示去登陆
            llNotAlready.setVisibility(View.VISIBLE);
        } else {
            //进入显示课程
            llNotAlready.setVisibility(View.GONE);
            /**
             * 进入页面显示 展示我的课程
             */
            fragments = new ArrayList<>();
            fragments.add(new MineSubscrideForFragment());
            fragments.add(new MineCourseCourseFragment());
            fragments.add(new MineCourseSpellFragment());
            initViewRadioGroup();
        }

        //如果是未登录
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        // When logged out, a true loginDismissed hands control to HomeActivity's changer with 1. A
        // false one starts LoginActivity, so every logged-out resume opens it again until the flag
        // is set.
        if (TextUtils.isEmpty(newKey)) {
            if (loginDismissed) {
                //切换首页页面
                HomeActivity.GlobalParms.sChangeFragment.changge(1);
            } else {
                onNotLoggedIn();
            }
        }
    }


    private void onNotLoggedIn() {
        //未登录跳转登录页面
        Intent intent = new Intent(context, LoginActivity.class);
        // Started through the fragment's context, whereas openLogin uses Fragment.startActivity.
        context.startActivity(intent);
    }

    /**
     * Called after every rebuild of fragments. It re-sets the listener and switches straight to
     * the chosen child, so the list must be filled first.
     */
    protected void initViewRadioGroup() {
        // Radio ids map to list indexes. Any other id falls back to index 1 and leaves firstShow
        // unchanged.
        rgCourseOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                switch (checkedId) {
                    case R.id.rb_subscribe_for:
                        position = 0;
                        firstShow = false;
                        break;
                    case R.id.rb_course_course:
                        position = 1;
                        firstShow = false;
                        break;
                    case R.id.rb_course_spell:
                        position = 2;
                        firstShow = false;
                        break;
                    default:
                        position = 1;
                }
                //根据位置取得相应的Fragment
                BaseFragment baseFragment = getFragment(position);
                //切换到对应的Fragment
                switchFragment(currentFragment, baseFragment);

            }
        });

        /**
         * 显示页面
         */
        if (firstShow) {
            // firstShow stays true until a tab is picked, so the first display is always index 1,
            // my courses.
            BaseFragment fragment = getFragment(1);
            switchFragment(currentFragment, fragment);
        } else {
            // Example: after the user picked the spell tab, position is 2, so a rebuild shows the
            // new third instance.
            BaseFragment fragment = getFragment(position);
            switchFragment(currentFragment, fragment);
        }


    }

    /**
     * Returns null when the list is null or empty, and switchFragment then shows nothing. position
     * only comes from the listener's switch, so it stays within 0 to 2 for the three-entry list.
     */
    private BaseFragment getFragment(int position) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    /**
     * The first time a fragment is used it is added to fl_course; after that it is only shown. The
     * previous one is hidden, not removed, while it is in the list; fragments of a list that was
     * rebuilt are removed. currentFragment is updated before the null check.
     */
    private void switchFragment(Fragment from, BaseFragment to) {

        // Compares against currentFragment, not from. Each rebuild yields new instances, so the
        // transaction always runs after a rebuild; picking the tab already shown does nothing.
        if (currentFragment != to) {
            currentFragment = to;
            if (to != null) {

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Any child not in the current list (one from an earlier rebuild) is removed in
                // the same transaction, so old instances do not pile up in fl_course.
                for (Fragment old : getChildFragmentManager().getFragments()) {
                    if (!fragments.contains(old)) {
                        transaction.remove(old);
                    }
                }

                // A newly built instance is not yet added, so the add branch runs after each
                // rebuild. The show branch runs when switching tabs within one list.
                if (!to.isAdded()) {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    // commit only schedules the transaction; it runs later on the main thread, not
                    // inside this call.
                    transaction.add(R.id.fl_course, to).commit();
                } else {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.show(to).commit();
                }
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the host shows this fragment again by hide/show. It repeats onResume's refresh
        // but has no logged-out redirect.
        if (!hidden) {
            setStatusBarColor("colorFF");

            newKey = (String) SPUtil.getData(context, "new_key", "");
            phone = (String) SPUtil.getData(context, "phone", "");

            if (TextUtils.isEmpty(newKey)) {
                //未登陆显示去登陆
                llNotAlready.setVisibility(View.VISIBLE);
            } else {
                //进入显示课程
                llNotAlready.setVisibility(View.GONE);
                /**
                 * 进入页面显示 展示我的课程
                 */
                fragments = new ArrayList<>();
                fragments.add(new MineSubscrideForFragment());
                fragments.add(new MineCourseCourseFragment());
                fragments.add(new MineCourseSpellFragment());
                initViewRadioGroup();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_go_login registers this listener, in initView.
        switch (v.getId()) {
            case R.id.tv_go_login:
                openLogin();
                break;
        }
    }

    /**
     * Reached only from the panel's button, whereas onNotLoggedIn opens login automatically on
     * resume.
     */
    private void openLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
    }
}
