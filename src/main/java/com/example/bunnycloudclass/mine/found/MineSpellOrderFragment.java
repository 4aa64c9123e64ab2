/*
 * Loads order data for the signed-in key when its view is built and shows it in one of two lists.
 * initView binds views and wires the select button, then onRequestPost calls the recommend_order
 * endpoint. A non-empty yunke_order_pin list fills a vertical list. A null or empty one shows the
 * empty-data panel and chains onGroupOrderList, which fills a two-column grid. The status bar
 * colour is set on creation and again whenever the fragment is shown after being hidden.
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

public class MineSpellOrderFragment extends MyProgressBaseFragment implements View.OnClickListener {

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
    /**
     * Holds the binding returned by ButterKnife.bind so the bound view fields can be released
     * later through unbind.
     */
    private Unbinder unbinder;


    @Override
    public View initView() {

        View view = View.inflate(context, R.layout.course_course_fragment, null);

        // Binding has to come before any use of the annotated fields below; until it runs they are
        // null.
        unbinder = ButterKnife.bind(this, view);

        setStatusBarColor("colorFF");

        recyclerView.setFocusableInTouchMode(false);

        tvCourseSelect.setOnClickListener(this);

        // The request is started last, after binding, because its callbacks write to the bound
        // views.
        onRequestPost();

        return view;
    }


    private void onRequestPost() {

        String newKey = (String) SPUtil.getData(context, "new_key", "");

        // Both endpoints take the key from shared preferences as a query parameter, while mapParam
        // carries the POST body.
        String url = "api.php?g=api&c=Yun&a=recommend_order&new_key=" + newKey;

        requestPostAll(url, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String successData) {
                // An empty response body leaves every view unchanged, and neither list nor the
                // empty panel is shown.
                if (!TextUtils.isEmpty(successData)) {
                    MineFoundRecommendBean recommendBean = JSON.parseObject(successData, MineFoundRecommendBean.class);

                    MineFoundRecommendBean.MsgBean msgBean = recommendBean.getMsg();

                    List<MineFoundRecommendBean.MsgBean.YunkeOrderPinBean> yunKeOrderPin = msgBean.getYunke_order_pin();

                    // Null and empty are handled the same way: 3 items go to the vertical adapter,
                    // while 0 items or no list shows the empty panel and starts the fallback
                    // request.
                    if (yunKeOrderPin != null) {
                        if (yunKeOrderPin.size() != 0) {
                            MineSpellOrderAdapter adapter = new MineSpellOrderAdapter(yunKeOrderPin, context);
                            recyclerHaveView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerHaveView.setAdapter(adapter);
                        } else {
                            llNoneData.setVisibility(View.VISIBLE);
                            // The second request only ever runs from inside this success callback,
                            // so the grid is filled after the first response arrives.
                            onGroupOrderList();
                        }
                    } else {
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

    private void onGroupOrderList() {

        String newKey = (String) SPUtil.getData(context, "new_key", "");

        // Same endpoint family and key as onRequestPost, with the group_order_list action and an
        // extra pin=1 filter.
        String url = "api.php?g=api&c=Yun&a=group_order_list&new_key=" + newKey + "&pin=1";

        requestPostAll(url, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String successData) {
                if (!TextUtils.isEmpty(successData)) {
                    MineCourseCourseDataBean courseCourseDataBean = JSON.parseObject(successData, MineCourseCourseDataBean.class);

                    MineCourseCourseDataBean.MsgBean msgBean = courseCourseDataBean.getMsg();

                    List<MineCourseCourseDataBean.MsgBean.NewGroupListsBean> newGroupLists = msgBean.getNew_group_lists();

                    HomePracticeThinkAdapter foundPracticeThinkAdapter = new HomePracticeThinkAdapter(newGroupLists, context);
                    // Two columns, so 6 items lay out as 3 rows.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    // Keep up to 10 recycled item views of the default view type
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

        // A fragment shown or hidden by a transaction gets no onResume, so setStatusBarColor is
        // repeated here each time it becomes visible.
        if (!hidden) {
            setStatusBarColor("colorFF");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the select text view is handled, and clicks from any other view id fall through to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.tv_course_select:
                Intent intent = new Intent(context, SpecialAllActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
