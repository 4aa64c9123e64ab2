/*
 * Fills the order tab. On creation it posts the recommend_order request, and if the response holds
 * order entries it lists them in recyclerHaveView through MineAllOrderAdapter. When that list is
 * null or empty, it shows the no-data panel and posts group_order_list instead, whose group
 * entries fill recyclerView as a two-column grid through HomePracticeThinkAdapter. Both requests
 * append the "new_key" value stored in SPUtil to the URL. Tapping tvCourseSelect opens
 * SpecialAllActivity, and the status bar colour is set again each time the fragment is shown.
 */
package com.example.bunnycloudclass.mine.found;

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
import com.example.bunnycloudclass.course.course.curriculum.HomePracticeThinkAdapter;
import com.example.bunnycloudclass.home.special.specialall.SpecialAllActivity;

import java.util.List;

/**
 * The fragment is its own click listener, so the one onClick below handles every view it
 * registers.
 */
public class MineAllOrderFragment extends MyProgressBaseFragment implements View.OnClickListener{

    /**
     * These view fields hold null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.rv_course_all)
    RecyclerView recyclerView;
    @BindView(R.id.ll_course_xk)
    LinearLayout llCourseXk;
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    @BindView(R.id.rl_have_data)
    RecyclerView recyclerHaveView;
    @BindView(R.id.tv_course_select)
    TextView tvCourseSelect;

    /**
     * Holds the binding; calling unbind on it sets the bound view fields back to null.
     */
    private Unbinder unbinder;
    @Override
    public View initView() {
        final View view = View.inflate(context, R.layout.course_course_fragment, null);
        // Must run before any bound field below is used, or those fields are still null.
        unbinder = ButterKnife.bind(this, view);
        setStatusBarColor("colorFF");
        recyclerView.setFocusableInTouchMode(false);
        tvCourseSelect.setOnClickListener(this);
        // The request is sent from initView, so each call of initView sends a new request and
        // builds new adapters.
        onRequestPost();
        return view;
    }
    /**
     * 网络请求(别人购买的课程)
     */
    private void onRequestPost() {
        // Read with an empty default and appended to the query string as it is, without encoding.
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        requestPostAll("api.php?g=api&c=Yun&a=recommend_order&new_key=" + newKey, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // A null or empty body leaves every view unchanged, as do the empty onError and
                // onFinish callbacks.
                if(!TextUtils.isEmpty(result)){
                    MineFoundRecommendBean recommendBean = JSON.parseObject(result, MineFoundRecommendBean.class);
                    MineFoundRecommendBean.MsgBean msgBean = recommendBean.getMsg();
                    List<MineFoundRecommendBean.MsgBean.YunkeOrderInBean> yunkeOrderIn = msgBean.getYunke_order_in();
                    // A null list and an empty list lead to the same result: the no-data panel,
                    // then the fallback request for group orders.
                    if (yunkeOrderIn != null) {
                        if (yunkeOrderIn.size() == 0) {
                            llNoneData.setVisibility(View.VISIBLE);
                            onGroupOrderList();
                        } else {
                            //不为空，则展示数据
                            MineAllOrderAdapter adapter = new MineAllOrderAdapter(yunkeOrderIn, context);
                            // Each success sets a new layout manager and adapter, replacing
                            // whatever the list showed before.
                            recyclerHaveView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerHaveView.setAdapter(adapter);
                        }
                    }else {
                        llNoneData.setVisibility(View.VISIBLE);
                        onGroupOrderList();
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
    //查询自己的购买的课程数据
    private void onGroupOrderList() {
        // Uses the same stored key as the first request; it is sent only when the first request
        // found no orders.
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        requestPostAll("api.php?g=api&c=Yun&a=group_order_list&new_key=" + newKey, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    MineCourseCourseDataBean courseCourseDataBean = JSON.parseObject(result, MineCourseCourseDataBean.class);
                        MineCourseCourseDataBean.MsgBean msgBean = courseCourseDataBean.getMsg();
                        List<MineCourseCourseDataBean.MsgBean.NewGroupListsBean> newGroupLists = msgBean.getNew_group_lists();
                        HomePracticeThinkAdapter foundPracticeThinkAdapter = new HomePracticeThinkAdapter(newGroupLists, context);
                        // Two columns, so group entries fill the grid left to right, two per row.
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                        // Keeps up to ten spare holders of view type 0 in the pool, more than the
                        // default of five.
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
    /**
     * Only calls the superclass method.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the activity shows this fragment again, the status bar colour is set again, because
        // initView sets it only when the view is first built.
        if (!hidden) {
            setStatusBarColor("colorFF");
        }
    }

    @Override
    public void onClick(View view) {
        // Only tv_course_select is registered with this listener; taps on other ids do nothing.
        switch (view.getId()){
            case R.id.tv_course_select:
                Intent intent = new Intent(context, SpecialAllActivity.class);
                context.startActivity(intent);
                break;

        }
    }
}
