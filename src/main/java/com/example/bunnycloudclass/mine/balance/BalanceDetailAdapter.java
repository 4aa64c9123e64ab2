/*
 * Adapter that renders withdrawal records as list rows, one per entry. Each row shows the record's
 * add time converted by DateUtil.stampToTime and its cash amount wrapped as a yuan price. Row
 * backgrounds alternate by position.
 */
package com.example.bunnycloudclass.mine.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.DateUtil;

import java.util.List;

public class BalanceDetailAdapter extends RecyclerView.Adapter<BalanceDetailAdapter.MyViewHolder> {

    /**
     * Held by reference and never changed here, so any change to the list must be followed by a
     * notify call on this adapter.
     */
    private List<BalanceDetailDataBean.MsgBean> dataBeanMsg;
    private Context context;

    public BalanceDetailAdapter(List<BalanceDetailDataBean.MsgBean> dataBeanMsg, Context context) {
        this.dataBeanMsg = dataBeanMsg;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent to get its layout params but not attached, since RecyclerView
        // attaches rows itself.
        MyViewHolder holder = new MyViewHolder(LayoutInflater
                .from(context).inflate(R.layout.balance_detail_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // 奇偶行交替背景色
        if (position % 2 == 0) {
            holder.rlDetailTm.setBackgroundResource(R.color.colorFF);
        } else {
            holder.rlDetailTm.setBackgroundResource(R.color.colorF7);
        }
        String payTime = dataBeanMsg.get(position).getAdd_time();
        // 时间戳转时间
        String createTime = DateUtil.stampToTime(payTime);
        holder.tvDetailTime.setText(createTime);
        // 明细显示
        holder.tvDetailPrice.setText("¥"+dataBeanMsg.get(position).getCash_money() + "元");
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly.
        return dataBeanMsg.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDetailTime;
        private TextView tvDetailPrice;
        private RelativeLayout rlDetailTm;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDetailTime = itemView.findViewById(R.id.tv_detail_time);
            tvDetailPrice = itemView.findViewById(R.id.tv_detail_price);
            rlDetailTm = itemView.findViewById(R.id.rl_detail_tm);
        }
    }
}
