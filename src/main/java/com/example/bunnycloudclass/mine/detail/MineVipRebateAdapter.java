/*
 * Lists VIP orders as rows in the same bought_all_adapter layout as the bought list. Binding picks
 * one of two forms by whether the store name is empty. The empty form shows the plain nickname and
 * hides the hint. The other shows the nickname with "通过", then the store name, with the store type
 * in the visible hint. The avatar comes from its URL or falls back to a bundled drawable, and
 * time, order name and income are filled as in the bought list.
 */
package com.example.bunnycloudclass.mine.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.DateUtil;
import com.example.bunnycloudclass.mine.MineAllRecyclerBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineVipRebateAdapter extends RecyclerView.Adapter<MineVipRebateAdapter.MyViewHolder> {

    private List<MineAllRecyclerBean.MsgBean.YunkeVipOrderBean> vipOrderBeans;
    private Context context;

    public MineVipRebateAdapter(List<MineAllRecyclerBean.MsgBean.YunkeVipOrderBean> vipOrderBeans,
                                Context context) {
        this.vipOrderBeans = vipOrderBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.bought_all_adapter, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MineVipRebateAdapter.MyViewHolder holder, int position) {
        // For example, store name "" shows only "N", while store name "S" shows "N通过" then "S",
        // with the store type in tvHint.
        if (vipOrderBeans.get(position).getXia_store_name().equals("")) {
            holder.tvNickName.setText(vipOrderBeans.get(position).getNickname());
            // recycled rows must not keep a previous store name
            holder.tvXiaName.setText("");
            // The hint is hidden here and made visible again in the other branch on every bind, so
            // a recycled row never keeps the previous order's visibility.
            holder.tvHint.setVisibility(View.GONE);
        } else {
            holder.tvNickName.setText(vipOrderBeans.get(position).getNickname() + "通过");
            holder.tvXiaName.setText(vipOrderBeans.get(position).getXia_store_name());
            holder.tvHint.setVisibility(View.VISIBLE);
            holder.tvHint.setText(vipOrderBeans.get(position).getXia_store_type());
        }
        String avatar = vipOrderBeans.get(position).getAvatar();
        // A null or empty avatar loads the bundled lin_txx drawable instead, which also replaces
        // the image left from the row's previous order.
        if (avatar != null && !avatar.equals("")) {
            Glide.with(context).load(vipOrderBeans.get(position).getAvatar()).into(holder.ivCircleTeamAll);
        } else {
            Glide.with(context).load(R.drawable.lin_txx).into(holder.ivCircleTeamAll);
        }
        String payTime = vipOrderBeans.get(position).getPay_time();
        // Same conversion as the bought list: DateUtil.stampToTime turns the pay time into the
        // text that goes before "  购买:" and the order name.
        String createTime = DateUtil.stampToTime(payTime);
        holder.tvTotalMoney.setText(createTime + "  购买" + ":" + vipOrderBeans.get(position).getOrder_name());
        // Unlike the bought list, no yuan sign is added, so money "8" shows as "收入：8".
        holder.tvPayPrice.setText("收入：" + vipOrderBeans.get(position).getDistribution_money());
    }

    @Override
    public int getItemCount() {
        return vipOrderBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llTeam;
        private TextView tvNickName;//昵称
        private TextView tvTotalMoney;//购买时间和订单名称
        private CircleImageView ivCircleTeamAll;//头像
        private TextView tvPayPrice;//收入
        private TextView tvXiaName;
        /**
         * This holder adds tvHint to the views of the bought list's holder; it carries the store
         * type.
         */
        private TextView tvHint;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llTeam = itemView.findViewById(R.id.ll_team);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvTotalMoney = itemView.findViewById(R.id.tv_total_money);
            ivCircleTeamAll = itemView.findViewById(R.id.iv_circle_detail);
            tvPayPrice = itemView.findViewById(R.id.tv_pay_price);
            tvXiaName = itemView.findViewById(R.id.tv_xia_name);
            tvHint = itemView.findViewById(R.id.tv_hint);
        }
    }
}
