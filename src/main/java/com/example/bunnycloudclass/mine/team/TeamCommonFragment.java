/*
 * Fragment for the full team tab. When a value is stored under "new_key", it posts a team-list
 * request and, on a "200" status, fills its RecyclerView with the user_list entries through
 * MineTeamAllAdapter. Any other status, or a missing list, shows the empty-state panel with a
 * no-team message instead. Without a stored key no request is made, and the layout stays in its
 * default state.
 */
package com.example.bunnycloudclass.mine.team;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.fragment.MyProgressBaseFragment;

import java.util.List;

public class TeamCommonFragment extends MyProgressBaseFragment {

    @BindView(R.id.rv_course_order_all)
    RecyclerView recyclerView;
    @BindView(R.id.tv_view_not)
    TextView tvViewNot;
    @BindView(R.id.ll_course_order_all)
    LinearLayout llCourseOrderAll;
    private Unbinder unbinder;

    @Override
    public View initView() {
        // Inflated without a parent and returned as this fragment's root view.
        View view = View.inflate(context, R.layout.course_order_all, null);
        unbinder = ButterKnife.bind(this, view);
        setStatusBarColor("colorFF");
        // The default is an empty string, so a missing key and an empty one both skip the request.
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        if (!TextUtils.isEmpty(newKey)) {
            onTeamList();
        }
        return view;
    }

    //团队全部的数据
    private void onTeamList() {
        // Read again here instead of being passed in, so the request always uses the key currently
        // stored.
        final String newKey = (String) SPUtil.getData(context, "new_key", "");
        // The key is placed in the query string of the request path, and the team list comes back
        // as JSON in the response.
        String urlHead = "api.php?g=api&c=Yun&a=subordinate_user_list&new_key=" + newKey;
        requestPostAll(urlHead, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                // An empty response leaves the view untouched.
                if (!TextUtils.isEmpty(response)) {
                    // fastjson maps the response onto TeamAllDataBean, and its status field
                    // decides the branch taken.
                    TeamAllDataBean teamAllDataBean = JSON.parseObject(response, TeamAllDataBean.class);
                    TeamAllDataBean.MsgBean msgBean = teamAllDataBean.getMsg();
                    if (teamAllDataBean.getStatus().equals("200")) {
                        // A non-null but empty list still takes this branch: the empty panel is
                        // hidden and the list shows no rows.
                        if (msgBean.getUser_list() != null) {
                            List<TeamAllDataBean.MsgBean.UserListBean> userListBeans = msgBean.getUser_list();
                            llCourseOrderAll.setVisibility(View.GONE);
                            MineTeamAllAdapter adapter = new MineTeamAllAdapter(userListBeans, getContext());
                            // The layout manager and the adapter are set together on each
                            // successful response, replacing any earlier adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setAdapter(adapter);
                        } else {
                            llCourseOrderAll.setVisibility(View.VISIBLE);
                            tvViewNot.setText("暂无团队信息");
                        }


                    } else {
                        // Any status other than "200" shows the same empty panel as a missing
                        // list.
                        llCourseOrderAll.setVisibility(View.VISIBLE);
                        tvViewNot.setText("暂无团队信息");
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when MineTeamActivity hides or shows this tab, and the status bar colour is
        // reapplied each time the tab becomes visible again.
        if (!hidden) {
            setStatusBarColor("colorFF");
        }
    }
}
