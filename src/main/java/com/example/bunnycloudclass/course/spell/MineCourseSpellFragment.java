/*
 * Shows the list of group orders, or a two-column grid of group listings when there are none.
 * initView inflates the layout, binds the view fields through ButterKnife and starts
 * onRequestPost, which posts the group_order_list query with the stored new_key. A non-empty
 * order_list fills recyclerHaveView through MineCourseSpellAdapter. Otherwise llNoneData is shown
 * and onNetworkRequests posts the same query again, filling recyclerView from new_group_lists
 * through HomePracticeThinkAdapter. A tap on tv_course_select opens SpecialAllActivity.
 */
package com.example.bunnycloudclass.course.spell;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.fragment.MyProgressBaseFragment;
import com.example.bunnycloudclass.course.course.MineCourseCourseDataBean;
import com.example.bunnycloudclass.course.course.MineCourseSpellAdapter;
import com.example.bunnycloudclass.course.course.curriculum.HomePracticeThinkAdapter;
import com.example.bunnycloudclass.home.special.specialall.SpecialAllActivity;

import java.util.List;

public class MineCourseSpellFragment extends MyProgressBaseFragment implements View.OnClickListener {

    /**
     * Holds the binding returned by ButterKnife.bind in initView, the handle for clearing the
     * bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_course_select)
    TextView tvCourseSelect;

    @BindView(R.id.ll_course_xk)
    LinearLayout llCourseXk;
    @BindView(R.id.rv_course_all)
    RecyclerView recyclerView;

    /**
     * Empty-state panel, made visible only when the reply carries no orders.
     */
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    /**
     * Vertical list of orders, filled only when order_list has entries.
     */
    @BindView(R.id.rl_have_data)
    RecyclerView recyclerHaveView;
    /**
     * Made visible together with the order list.
     */
    @BindView(R.id.ll_course_logo)
    LinearLayout llCourseLogo;

    @Override
    public View initView() {
        //Initialize the UI
        View root = View.inflate(context, R.layout.course_course_fragment, null);
        // Fills every @BindView field from root; all the view calls below depend on this running
        // first.
        unbinder = ButterKnife.bind(this, root);
        setStatusBarColor("colorFF");
        // Keeps the grid from taking focus in touch mode.
        recyclerView.setFocusableInTouchMode(false);
        tvCourseSelect.setOnClickListener(this);
        // Starts loading as soon as the view exists; the views are filled later from the request
        // callbacks, not here.
        onRequestPost();
        return root;
    }

    private void onRequestPost() {
        // Reads new_key from SPUtil storage, falling back to the given default when none is saved.
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        // The reply reaches onSuccess as raw JSON text; onStart, onError and onFinish do nothing,
        // so a failed request leaves every view as the layout defines it.
        requestPostAll("api.php?g=api&c=Yun&a=group_order_list&new_key=" + newKey + "&pin=1", mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String content) {
                // A null or empty body is skipped before any parsing.
                if (!TextUtils.isEmpty(content)) {
                    //Successfully Retrieved Data
                    MineCourseCourseDataBean courseCourseDataBean = JSON.parseObject(content, MineCourseCourseDataBean.class);
                    MineCourseCourseDataBean.MsgBean msgBean = courseCourseDataBean.getMsg();
                    // Without msg, neither the orders nor the fallback grid are shown.
                    if (msgBean == null) {
                        return;
                    }
                    List<MineCourseCourseDataBean.MsgBean.OrderListBean> orderList = msgBean.getOrder_list();
                    // A missing or empty list falls back to the listings grid.
                    if (orderList != null && orderList.size() > 0) {
                        //Display Data
                        llCourseLogo.setVisibility(View.VISIBLE);
                        // For example, three entries in order_list give a three-row vertical list.
                        MineCourseSpellAdapter courseCourseAdapter = new MineCourseSpellAdapter(orderList, context);
                        recyclerHaveView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerHaveView.setAdapter(courseCourseAdapter);
                    } else {
                        llNoneData.setVisibility(View.VISIBLE);
                        // Sends the same group_order_list query again; from this reply only
                        // new_group_lists is used.
                        onNetworkRequests();
                    }
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Get Course Data
     */
    private void onNetworkRequests() {
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        requestPostAll("api.php?g=api&c=Yun&a=group_order_list&new_key=" + newKey + "&pin=1", mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {
                    //Successfully Retrieved Data
                    MineCourseCourseDataBean courseCourseDataBean = JSON.parseObject(content, MineCourseCourseDataBean.class);
                    MineCourseCourseDataBean.MsgBean msgBean = courseCourseDataBean.getMsg();
                    // A reply without msg or new_group_lists leaves the grid empty.
                    if (msgBean == null || msgBean.getNew_group_lists() == null) {
                        return;
                    }
                    List<MineCourseCourseDataBean.MsgBean.NewGroupListsBean> newGroupLists = msgBean.getNew_group_lists();
                    //Display Data
                    HomePracticeThinkAdapter foundPracticeThinkAdapter = new HomePracticeThinkAdapter(newGroupLists, context);
                    // Two columns, so for example five listings fill three rows, the last row
                    // holding one item.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    // Lets the pool keep up to 10 spare views of view type 0, the type an adapter
                    // reports unless it overrides getItemViewType, for reuse while scrolling.
                    recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
                    recyclerView.setAdapter(foundPracticeThinkAdapter);
                    foundPracticeThinkAdapter.notifyDataSetChanged();
                }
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not rebuild its view, so the colour set in initView
        // is applied again each time the fragment is shown.
        if (!hidden) {
            setStatusBarColor("colorFF");
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_course_select is handled; a click from any other view falls through with no
        // effect.
        switch (v.getId()) {
            case R.id.tv_course_select://Go to Course Selection
                Intent intent = new Intent(context, SpecialAllActivity.class);
                context.startActivity(intent);
                break;
        }
    }
}
