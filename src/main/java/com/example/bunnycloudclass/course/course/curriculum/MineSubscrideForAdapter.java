/*
 * Adapter for the subscribed-courses grid, one mine_subscride_for card per order in order_list.
 * Each bind loads the cover through Glide and fills the hit count, course name, group size and
 * group price. It also makes the card open PlayAllActivity with the order's group_id. It follows
 * HomePracticeThinkAdapter, but shows hits instead of grouphits and has no single-buy price.
 */
package com.example.bunnycloudclass.course.course.curriculum;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.course.course.MineCourseCourseDataBean;
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MineSubscrideForAdapter extends RecyclerView.Adapter<MineSubscrideForAdapter.MyViewHolder> {
    /**
     * Kept by reference; the fragment builds this adapter only for a non-null list with at least
     * one order.
     */
    private List<MineCourseCourseDataBean.MsgBean.OrderListBean> orderList;
    private Context context;

    public MineSubscrideForAdapter(List<MineCourseCourseDataBean.MsgBean.OrderListBean> orderList, Context context) {
        this.orderList = orderList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_subscride_for, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Loading into the same image view again replaces its earlier request, so a recycled card
        // does not end up showing another order's cover.
        Glide.with(context).load(orderList.get(position).getList_pic()).into(holder.rivCourseCourse);
        holder.tvCourseCourse.setText("\u5171" + orderList.get(position).getHits() + "\u4eba\u5b66\u4e60");
        holder.tvGroupBuyName.setText(orderList.get(position).getS_name());
        // need_num is placed before fixed label text, while concur_money fills its own view
        // without a label.
        holder.tvGroupBuyNeedNum.setText(orderList.get(position).getNeed_num() + "\u4eba\u62fc\u4ec5\u9700");
        holder.tvGroupBuyConcurMoney.setText(orderList.get(position).getConcur_money());
        // Captured at bind time; a rebound holder gets a new listener with the new position's
        // group id.
        final String groupId = orderList.get(position).getGroup_id();
        holder.llCourseCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayAllActivity.class);
                intent.putExtra("groupId", groupId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Resolves the card's six views once per inflated card, so binds only set content and
     * listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView rivCourseCourse;
        private LinearLayout llCourseCourse;
        private TextView tvCourseCourse;
        private TextView tvGroupBuyName;
        private TextView tvGroupBuyNeedNum;
        private TextView tvGroupBuyConcurMoney;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rivCourseCourse = itemView.findViewById(R.id.riv_course_course);
            llCourseCourse = itemView.findViewById(R.id.ll_course_course);
            tvCourseCourse = itemView.findViewById(R.id.tv_course_course);
            tvGroupBuyName = itemView.findViewById(R.id.tv_group_buy_name);
            tvGroupBuyNeedNum = itemView.findViewById(R.id.tv_group_buy_need_num);
            tvGroupBuyConcurMoney = itemView.findViewById(R.id.tv_group_buy_concur_money);
        }
    }
}
