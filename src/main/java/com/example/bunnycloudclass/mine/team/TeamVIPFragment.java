/*
 * Fragment for the VIP team tab, built the same way as the full team tab. With a non-empty stored
 * key it requests the same team list and, on status "200", shows the one_list entries through
 * MineTeamVIPAdapter. A missing list or another status shows the empty panel with the no-team
 * message, and without a key no request is sent.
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

import java.util.ArrayList;
import java.util.List;

public class TeamVIPFragment extends MyProgressBaseFragment {

    @BindView(R.id.rv_course_order_all)
    RecyclerView recyclerView;
    @BindView(R.id.tv_view_not)
    TextView tvViewNot;
    @BindView(R.id.ll_course_order_all)
    LinearLayout llCourseOrderAll;
    private Unbinder unbinder;
    private ArrayList<String> arrayList;

    @Override
    public View initView() {
        // Shares the course_order_all layout with the full team tab, so both bind the same view
        // ids.
        View view = View.inflate(context, R.layout.course_order_all, null);
        unbinder = ButterKnife.bind(this, view);
        setStatusBarColor("colorFF");
        // Because the default is empty, a missing key skips loading entirely.
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        if (!TextUtils.isEmpty(newKey)) {
            onTeamList();
        }
        return view;
    }

    private void onTeamList() {
        // Read again at request time so the value currently stored is used.
        final String newKey = (String) SPUtil.getData(context, "new_key", "");
        // Same request as the full team tab; the two tabs differ only in which list of the
        // response they display.
        String urlHead = "api.php?g=api&c=Yun&a=subordinate_user_list&new_key=" + newKey;
        requestPostAll(urlHead, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {

                // Nothing changes on screen when the body is empty.
                if (!TextUtils.isEmpty(response)) {
                    TeamAllDataBean teamAllDataBean = JSON.parseObject(response, TeamAllDataBean.class);
                    TeamAllDataBean.MsgBean msgBean = teamAllDataBean.getMsg();
                    if (teamAllDataBean.getStatus().equals("200")) {
                        // Only one_list is read here, and this tab ignores user_list in the same
                        // response.
                        if (msgBean.getOne_list() != null) {
                            List<TeamAllDataBean.MsgBean.OneListBean> listBeans = msgBean.getOne_list();
                            llCourseOrderAll.setVisibility(View.GONE);
                            MineTeamVIPAdapter adapter = new MineTeamVIPAdapter(listBeans, getContext());
                            // Set on each successful load, so a new adapter replaces whatever was
                            // there before.
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setAdapter(adapter);


                        } else {
                            // With no list, the panel and the no-team message are shown.
                            llCourseOrderAll.setVisibility(View.VISIBLE);
                            tvViewNot.setText("暂无团队信息");
                        }

                    } else {
                        // A status other than "200" is treated like an empty team.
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
        // Runs when MineTeamActivity shows this tab again after hiding it, restoring the status
        // bar colour that this tab uses.
        if (!hidden) {
            setStatusBarColor("colorFF");
        }
    }
}
