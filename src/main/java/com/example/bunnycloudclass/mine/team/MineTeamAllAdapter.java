/*
 * Turns a list of team members into rows of the team_all_adapter layout. Each row shows an avatar,
 * a nickname, a line with earnings and deal count, and a VIP badge that appears only for members
 * whose VIP type is "2".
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

/**
 * 团队全部
 */

public class MineTeamAllAdapter extends RecyclerView.Adapter<MineTeamAllAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, and it must be non-null because getItemCount reads its size.
     */
    private List<TeamAllDataBean.MsgBean.UserListBean> userListBeans;
    private Context context;

    public MineTeamAllAdapter(List<TeamAllDataBean.MsgBean.UserListBean> userListBeans, Context context) {
        this.userListBeans = userListBeans;
        this.context = context;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the RecyclerView lays out the row
        // and attaches it itself.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.team_all_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.tvNickName.setText(userListBeans.get(position).getNickname());
        // Glide loads the avatar asynchronously into the circular image view.
        Glide.with(context).load(userListBeans.get(position).getAvatar()).into(holder.ivCircleTeamAll);
        // For a member with yunke_money 12.5 and xia_user_num 3, this reads 累计收益：12.5元，成交：3人.
        holder.tvTotalMoney.setText("累计收益：" + userListBeans.get(position).getYunke_money() + "元" + "，" + "成交：" + userListBeans.get(position).getXia_user_num() + "人");

        // Both branches set the badge explicitly because holders are recycled, and a row reused
        // from a VIP member would otherwise keep the badge. A null value or any value other than
        // "2" hides it.
        if (userListBeans.get(position).getYunke_vip_type() != null) {
            if (userListBeans.get(position).getYunke_vip_type().equals("2")) {
                holder.ivVipTeam.setVisibility(View.VISIBLE);
            } else {
                holder.ivVipTeam.setVisibility(View.GONE);
            }
        } else {
            holder.ivVipTeam.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return userListBeans.size();
    }

    /**
     * Caches the row's child views once so that binding does not repeat findViewById.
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
