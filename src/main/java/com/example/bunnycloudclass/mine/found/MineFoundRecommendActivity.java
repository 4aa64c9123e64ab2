/*
 * Hosts the two order tabs in fl_course and switches between them with a RadioGroup. onCreate
 * binds the views and builds the fragment list, reusing fragments the manager restored by tag.
 * initViewRadioGroup then sets the checked listener and shows the fragment at position. Each
 * switch hides the visible fragment and either adds the next one, tagged with its list index, or
 * shows it. tempFragment always refers to the fragment on screen.
 */
package com.example.bunnycloudclass.mine.found;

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

public class MineFoundRecommendActivity extends MyBaseRecedeActivity {
    @BindView(R.id.rb_course_course)
    RadioButton rbCourseCourse;
    @BindView(R.id.rb_course_spell)
    RadioButton rbCourseSpell;
    @BindView(R.id.rg_course_order)
    RadioGroup rgCourseOrder;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.ll_not_already)
    LinearLayout llNotAlready;
    @BindView(R.id.fl_course)
    FrameLayout flCourse;
    /**
     * Index into arrayList for the selected tab: 0 or 1. It starts at 0, so the first tab is shown
     * before any radio event.
     */
    private int position;
    private ArrayList<BaseFragment> arrayList;
    /**
     * The fragment currently shown. It is null before the first switch, so that switch hides
     * nothing.
     */
    private Fragment tempFragment;


    @Override
    protected int getLayoutResId() {
        return R.layout.mine_found_recommend;
    }

    @Override
    protected String getAppBarTitle() {
        return "订单管理";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    /**
     * Left empty; setup happens in onCreate after ButterKnife.bind.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The order of adds must match the radio mapping: index 0 is MineAllOrderFragment and
        // index 1 is MineSpellOrderFragment. After a recreation the fragments the manager restored
        // (tagged with their index by switchFragment) are taken instead of new ones.
        arrayList = new ArrayList<>();
        // Tag "0" is the one switchFragment gives the fragment at index 0 when it first adds it.
        MineAllOrderFragment allOrderFragment = (MineAllOrderFragment) getSupportFragmentManager().findFragmentByTag("0");
        arrayList.add(allOrderFragment != null ? allOrderFragment : new MineAllOrderFragment());
        MineSpellOrderFragment spellOrderFragment = (MineSpellOrderFragment) getSupportFragmentManager().findFragmentByTag("1");
        arrayList.add(spellOrderFragment != null ? spellOrderFragment : new MineSpellOrderFragment());
        //绑定radioGroup
        initViewRadioGroup();
    }

    /**
     * Trace: position 0 makes switchFragment(null, fragment 0) add it with tag "0". Then the
     * listener may fire for rb_course_course, which maps to 0, but that fragment is already
     * tempFragment, so no second transaction runs.
     */
    protected void initViewRadioGroup() {
        rgCourseOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_course_course:
                        position = 0;
                        break;
                    case R.id.rb_course_spell:
                        position = 1;
                        break;
                    // Any other checked id, including -1 when the selection is cleared, falls back
                    // to the first tab.
                    default:
                        position = 0;
                        break;
                }
                BaseFragment baseFragment = getFragment(position);
                switchFragment(tempFragment, baseFragment);
            }
        });
        BaseFragment baseFragment = getFragment(position);
        switchFragment(tempFragment, baseFragment);
        //默认选中第一个
        rgCourseOrder.check(R.id.rb_course_course);

    }

    /**
     * 根据位置获取对应的fragment
     */
    private BaseFragment getFragment(int position) {
        // Returns null only for an empty list. A position outside 0..size-1 throws from get.
        if (arrayList != null && arrayList.size() > 0) {
            BaseFragment baseFragment = arrayList.get(position);
            return baseFragment;
        }
        return null;
    }


    private void switchFragment(Fragment from, BaseFragment next) {
        //使用add和hide的方式来切换Fragment，这些方法定义在了FragmentTransaction类中
        if (tempFragment != next) {
            tempFragment = next;
            if (next != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // isAdded separates the first display, which needs add with a tag, from later
                // displays, which only need show.
                if (!next.isAdded()) {
                    if (from != null) {
                        //隐藏from
                        transaction.hide(from);
                    }
                    //添加next到activity中
                    transaction.add(R.id.fl_course, next, String.valueOf(arrayList.indexOf(next))).commit();
                } else {
                    //隐藏from,显示next
                    if (from != null) {
                        transaction.hide(from);
                    }
                    // commit schedules the transaction; the hide and show take effect together
                    // when it runs.
                    transaction.show(next).commit();
                }
            }
        }
    }
}
