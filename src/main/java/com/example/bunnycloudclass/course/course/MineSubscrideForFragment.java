/*
 * Shows the user's subscribed group-buy courses in a two-column grid or, when there are none, an
 * empty-state view plus a two-column grid of recommended groups. initView inflates the layout,
 * binds the views through ButterKnife and starts the first request. The order-list reply decides
 * which branch runs, and only the empty branch issues the second request. Both requests put the
 * stored new_key into the query string and give their list to an adapter whose cards open
 * PlayAllActivity with the tapped item's group id. The course-select text opens
 * SpecialAllActivity.
 */
package com.example.bunnycloudclass.course.course;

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
import com.example.bunnycloudclass.course.course.curriculum.HomePracticeThinkAdapter;
import com.example.bunnycloudclass.course.course.curriculum.MineSubscrideForAdapter;
import com.example.bunnycloudclass.home.special.specialall.SpecialAllActivity;

import java.util.List;

public class MineSubscrideForFragment extends MyProgressBaseFragment implements View.OnClickListener {


    /**
     * The annotated views are assigned by MineSubscrideForFragment_ViewBinding when initView calls
     * ButterKnife.bind, so they are null before that call.
     */
    @BindView(R.id.tv_course_select)
    TextView tvCourseSelect;
    @BindView(R.id.ll_course_xk)
    LinearLayout llCourseXk;
    @BindView(R.id.rv_course_all)
    RecyclerView recyclerView;
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    @BindView(R.id.rl_have_data)
    RecyclerView recyclerHaveView;
    @BindView(R.id.ll_course_logo)
    LinearLayout llCourseLogo;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Keeps the handle returned by ButterKnife.bind; calling unbind on it sets all six view fields
     * back to null.
     */
    private Unbinder unbinder;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.subscride_for_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // The same status bar color is applied again in onHiddenChanged each time the fragment is
        // shown.
        setStatusBarColor("colorFF");
        recyclerView.setFocusableInTouchMode(false);
        recyclerHaveView.setFocusableInTouchMode(false);
        tvCourseSelect.setOnClickListener(this);
        // The request starts only after binding, so the callbacks that write to the views find
        // them assigned; it runs once for each inflate.
        onRequestPost();
        return view;
    }

    private void onRequestPost() {
        // The stored new_key is read through SPUtil and appended to the query together with
        // collect=1.
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        String url = "api.php?g=api&c=Yun&a=group_order_list&new_key=" + newKey + "&collect=1";
        // mapParam comes from the base fragment; onStart, onError and onFinish are empty, so
        // nothing is shown while waiting or after a failure.
        requestPostAll(url, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    MineCourseCourseDataBean courseCourseDataBean = JSON.parseObject(data, MineCourseCourseDataBean.class);
                    MineCourseCourseDataBean.MsgBean msgBean = courseCourseDataBean.getMsg();
                    int status = courseCourseDataBean.getStatus();
                    // For any status other than 200, both the grid and the empty view stay as the
                    // layout defines them.
                    if (status == 200) {
                        List<MineCourseCourseDataBean.MsgBean.OrderListBean> orderList = msgBean.getOrder_list();
                        // A missing or empty list counts as "no subscriptions".
                        if (orderList != null && orderList.size() > 0) {
                            // The logo row is made visible only on this branch, and llNoneData is
                            // left untouched.
                            llCourseLogo.setVisibility(View.VISIBLE);
                            linearLayoutManager = new LinearLayoutManager(context);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            MineSubscrideForAdapter subscrideForAdapter = new MineSubscrideForAdapter(orderList, context);
                            // Two columns, so four orders fill two rows and five orders fill
                            // three.
                            recyclerHaveView.setLayoutManager(new GridLayoutManager(context, 2));
                            // The subscribed grid takes the recommendation grid's recycled-view
                            // pool, which keeps up to 10 spare holders of view type 0, so both
                            // grids draw spare holders from that one pool.
                            if (recyclerHaveView.getRecycledViewPool() != null) {
                                RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
                                pool.setMaxRecycledViews(0, 10);
                                recyclerHaveView.setRecycledViewPool(pool);
                            }
                            recyclerHaveView.setAdapter(subscrideForAdapter);
                        } else {
                            // No subscriptions: show the empty view and load recommendations
                            llNoneData.setVisibility(View.VISIBLE);
                            onNetworkRequests();
                        }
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


    private void onNetworkRequests() {
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        String url = "api.php?g=api&c=Yun&a=group_order_list&new_key=" + newKey + "&collect=1";
        requestPostAll(url, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    MineCourseCourseDataBean courseCourseDataBean = JSON.parseObject(data, MineCourseCourseDataBean.class);
                    MineCourseCourseDataBean.MsgBean msgBean = courseCourseDataBean.getMsg();
                    // A reply without msg or new_group_lists leaves the grid empty.
                    if (msgBean == null || msgBean.getNew_group_lists() == null) {
                        return;
                    }
                    List<MineCourseCourseDataBean.MsgBean.NewGroupListsBean> newGroupLists = msgBean.getNew_group_lists();
                    HomePracticeThinkAdapter foundPracticeThinkAdapter = new HomePracticeThinkAdapter(newGroupLists, context);
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    // Both adapters use only the default view type 0, so this cap applies to every
                    // card in this grid.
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
        // Only delegates; the status bar is reset in onHiddenChanged instead.
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a transaction hides or shows the fragment, onHiddenChanged runs but onResume does
        // not, so the status bar color is restored here.
        if (!hidden) {
            //相当于Fragment的onResume
            setStatusBarColor("colorFF");
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_course_select registers this fragment as its click listener, so the default
        // branch does nothing.
        switch (v.getId()) {
            case R.id.tv_course_select:
                Intent intent = new Intent(context, SpecialAllActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
