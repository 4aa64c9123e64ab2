/*
 * Shows the user's purchased course packages, or recommendations when there are none. initView
 * starts onRequestPost, which posts to the group_order_list endpoint with the stored new_key. If
 * the reply's order_list has entries, it fills rl_have_data through MineCourseCourseAdapter.
 * Otherwise it makes ll_none_data visible and calls onNetworkRequests, which fills rv_course_all
 * as a two-column grid from new_group_lists via HomePracticeThinkAdapter. The select button opens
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
import com.example.bunnycloudclass.home.special.specialall.SpecialAllActivity;

import java.util.List;

/**
 * Description:我的课程页面
 */
public class MineCourseCourseFragment extends MyProgressBaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_course_select)
    TextView tvCourseSelect;
    @BindView(R.id.ll_course_xk)
    LinearLayout llCourseXk;
    /**
     * rv_course_all holds the recommendation grid that onNetworkRequests fills.
     */
    @BindView(R.id.rv_course_all)
    RecyclerView recyclerView;
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    /**
     * rl_have_data holds the purchased list that onRequestPost fills.
     */
    @BindView(R.id.rl_have_data)
    RecyclerView recyclerHaveView;
    @BindView(R.id.ll_course_logo)
    LinearLayout llCourseLogo;


    private Unbinder unbinder;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.course_course_fragment, null);
        unbinder = ButterKnife.bind(this, view);

        //沉浸式
        setStatusBarColor("colorFF");

        // Keeps the grid from taking focus in touch mode.
        recyclerView.setFocusableInTouchMode(false);

        tvCourseSelect.setOnClickListener(this);

        // The request runs only from initView; onResume and onHiddenChanged do not reload. The
        // list is refreshed because CourseFragment rebuilds this fragment as a new instance.
        onRequestPost();

        return view;
    }

    private void onRequestPost() {
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        // new_key is appended to the URL as a query parameter; mapParam and the false flag go to
        // requestPostAll unchanged.
        requestPostAll("api.php?g=api&c=Yun&a=group_order_list&new_key=" + newKey, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // An empty reply changes nothing. Any non-empty reply shows llCourseLogo before
                // parsing, even if msg then turns out to be null.
                if (!TextUtils.isEmpty(result)) {
                    llCourseLogo.setVisibility(View.VISIBLE);

                    // fastjson maps the JSON keys onto MineCourseCourseDataBean; a malformed body
                    // makes parseObject throw a JSONException inside this callback.
                    MineCourseCourseDataBean courseCourseDataBean = JSON.parseObject(result, MineCourseCourseDataBean.class);
                    MineCourseCourseDataBean.MsgBean msgBean = courseCourseDataBean.getMsg();
                    if (msgBean == null) {
                        return;
                    }
                    //根据是否有订单来判断
                    final List<MineCourseCourseDataBean.MsgBean.OrderListBean> orderList = msgBean.getOrder_list();
                    // Only a non-empty list goes to the purchased list. A missing or empty
                    // order_list shows the no-data view and loads recommendations.
                    if (orderList != null && orderList.size() > 0) {
                        // A new adapter and layout manager are set on success; this happens once
                        // per instance, since the request only starts from initView.
                        MineCourseCourseAdapter courseCourseAdapter = new MineCourseCourseAdapter(orderList, context);
                        recyclerHaveView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerHaveView.setAdapter(courseCourseAdapter);

                    } else {
                        llNoneData.setVisibility(View.VISIBLE);
                        //加载推荐课程
                        onNetworkRequests();
                    }
                }
            }

            // Failures leave the views as they were.
            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void onNetworkRequests() {
        final String newKey = (String) SPUtil.getData(context, "new_key", "");
        // Uses the same endpoint and key as onRequestPost, but this pass reads new_group_lists
        // instead of order_list.
        requestPostAll("api.php?g=api&c=Yun&a=group_order_list&new_key=" + newKey, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    MineCourseCourseDataBean courseCourseDataBean = JSON.parseObject(result, MineCourseCourseDataBean.class);
                    MineCourseCourseDataBean.MsgBean msgBean = courseCourseDataBean.getMsg();
                    // A reply without msg or new_group_lists leaves the grid empty.
                    if (msgBean == null || msgBean.getNew_group_lists() == null) {
                        return;
                    }
                    List<MineCourseCourseDataBean.MsgBean.NewGroupListsBean> newGroupLists = msgBean.getNew_group_lists();
                    HomePracticeThinkAdapter foundPracticeThinkAdapter = new HomePracticeThinkAdapter(newGroupLists, context);
                    // Two columns: for example, six recommendations fill three rows.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    // Keeps up to 10 spare views of view type 0 for reuse while the grid scrolls.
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
        // Only the status bar is reset on unhide; the data is not reloaded.
        if (!hidden) {
            //沉浸式
            setStatusBarColor("colorFF");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_course_select:
                //跳转到课程包
                Intent intent = new Intent(context, SpecialAllActivity.class);
                context.startActivity(intent);
                break;
        }
    }

}
