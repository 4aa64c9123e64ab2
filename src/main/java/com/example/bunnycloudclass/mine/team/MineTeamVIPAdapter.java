/*
 * Renders each entry of the one_list data with the same row layout as the full team list, and
 * always shows the VIP badge. The earnings line separates the amount and the deal count with two
 * spaces instead of a comma.
 */
package com.example.bunnycloudclass.mine.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineTeamVIPAdapter extends RecyclerView.Adapter<MineTeamVIPAdapter.MyViewHolder> {

    /**
     * Held by reference, and it must be non-null since getItemCount reads its size.
     */
    private List<TeamAllDataBean.MsgBean.OneListBean> listBeans;
    private Context context;

    public MineTeamVIPAdapter(List<TeamAllDataBean.MsgBean.OneListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the full-list row layout, so the two lists look the same apart from the badge
        // rule.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.team_all_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.tvNickName.setText(listBeans.get(position).getNickname());
        Glide.with(context).load(listBeans.get(position).getAvatar()).into(holder.ivCircleTeamAll);
        // With yunke_money 8 and xia_user_num 2, this yields 累计收益：8元  成交：2人.
        holder.tvTotalMoney.setText("累计收益：" + listBeans.get(position).getYunke_money() + "元  " + "成交：" + listBeans.get(position).getXia_user_num() + "人");
        // No type check is made here: every entry in this list is shown with the badge.
        holder.ivVipTeam.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Same view cache as the full list's holder, using the same layout ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llTeam;
        private TextView tvNickName;
        private TextView tvTotalMoney;
        private CircleImageView ivCircleTeamAll;
        private ImageView ivVipTeam;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llTeam = itemView.findViewById(R.id.ll_team);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvTotalMoney = itemView.findViewById(R.id.tv_total_money);
            ivCircleTeamAll = itemView.findViewById(R.id.iv_circle_team_all);
            ivVipTeam = itemView.findViewById(R.id.iv_vip_team);

        }
    }
}
