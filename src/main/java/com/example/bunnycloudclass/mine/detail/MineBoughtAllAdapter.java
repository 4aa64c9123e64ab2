/*
 * Lists purchase orders as RecyclerView rows, each inflated from bought_all_adapter. A row shows
 * the buyer's nickname followed by the store name, and the avatar loaded by Glide. It also shows
 * the pay time, converted by DateUtil.stampToTime, together with the order name, and the
 * distribution money as income. Each view is set on every bind, so a recycled row never keeps an
 * earlier order's text.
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

public class MineBoughtAllAdapter extends RecyclerView.Adapter<MineBoughtAllAdapter.MyViewHolder> {
    private List<MineAllRecyclerBean.MsgBean.OrderAllBean> yunkeOrderBeans;
    private Context context;

    public MineBoughtAllAdapter(List<MineAllRecyclerBean.MsgBean.OrderAllBean> yunkeOrderBeans,
                                Context context) {
        this.yunkeOrderBeans = yunkeOrderBeans;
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
    public void onBindViewHolder(@NonNull MineBoughtAllAdapter.MyViewHolder holder, int position) {
        String xiaStore = yunkeOrderBeans.get(position).getXia_store();
        // Nickname and store sit in separate views. For example, nickname "N" and store "S" show
        // "N  在" followed by "S".
        holder.tvNickName.setText(yunkeOrderBeans.get(position).getNickname() + "  在");
        holder.tvXiaName.setText(xiaStore);
        Glide.with(context).load(yunkeOrderBeans.get(position).getAvatar())
                .into(holder.ivCircleTeamAll);
        String payTime = yunkeOrderBeans.get(position).getPay_time();
        // The pay time string goes through DateUtil.stampToTime, and its result leads the line,
        // e.g. "<time>  购买:X" for order name X.
        String createTime = DateUtil.stampToTime(payTime);
        holder.tvTotalMoney.setText(createTime + "  购买" + ":" + yunkeOrderBeans.get(position).getOrder_name());
        // Income gets a full-width colon and a yuan sign: distribution money "12.50" becomes
        // "收入：¥12.50".
        holder.tvPayPrice.setText("收入：¥" + yunkeOrderBeans.get(position).getDistribution_money());
    }

    @Override
    public int getItemCount() {
        return yunkeOrderBeans.size();
    }

    /**
     * Looks up the row's views once per inflation, so binding only sets content on them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llTeam;
        private TextView tvNickName;//昵称
        private TextView tvTotalMoney;//购买时间和订单名称
        private CircleImageView ivCircleTeamAll;//头像
        private TextView tvPayPrice;//收入
        private TextView tvXiaName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llTeam = itemView.findViewById(R.id.ll_team);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvTotalMoney = itemView.findViewById(R.id.tv_total_money);
            ivCircleTeamAll = itemView.findViewById(R.id.iv_circle_detail);
            tvPayPrice = itemView.findViewById(R.id.tv_pay_price);
            tvXiaName = itemView.findViewById(R.id.tv_xia_name);
        }
    }
}
