/*
 * Turns a list of group order entries into rows of the same mine_course_all layout that
 * MineAllOrderAdapter uses. Each row loads the entry's picture with Glide, shows the order name in
 * tvGroupName and makes it visible, and shows the pay time as formatted by DateUtil.stampToTime.
 * Tapping a row opens PlayAllActivity with the entry's group id in the "groupId" extra. The
 * constructor keeps the list as passed, so the owner must notify the adapter after changing it.
 */
package com.example.bunnycloudclass.mine.found;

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
import com.example.bunnycloudclass.base.DateUtil;
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 拼团订单管理
 */

public class MineSpellOrderAdapter extends RecyclerView.Adapter<MineSpellOrderAdapter.MyViewHolder> {
    /**
     * Must not be null: its size is the row count and every bind reads from it by position.
     */
    private List<MineFoundRecommendBean.MsgBean.YunkeOrderPinBean> yunKeOrderPin;
    /**
     * Used to inflate rows, to give Glide its lifecycle owner and to start PlayAllActivity.
     */
    private Context context;

    public MineSpellOrderAdapter(List<MineFoundRecommendBean.MsgBean.YunkeOrderPinBean> yunKeOrderPin, Context context) {
        this.yunKeOrderPin = yunKeOrderPin;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.mine_course_all, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Glide.with(context).load(yunKeOrderPin.get(position).getList_pic()).into(holder.rivCourseCourse);
        holder.tvGroupName.setText(yunKeOrderPin.get(position).getOrder_name());
        // Made visible on every bind, so each recycled holder shows the name whatever its earlier
        // state was.
        holder.tvGroupName.setVisibility(View.VISIBLE);
        String createTime = DateUtil.stampToTime(yunKeOrderPin.get(position).getPay_time());
        holder.tvPayTime.setText("购买时间:" + createTime);
        // Captured as a final local so each row's listener opens the group bound at that moment;
        // rebinding replaces the listener.
        final String groupId = yunKeOrderPin.get(position).getGroup_id();
        holder.llCourseCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PlayAllActivity.class);
                intent.putExtra("groupId", groupId);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per list element; an empty list shows nothing.
        return yunKeOrderPin.size();
    }

    /**
     * Looks up only the four views this adapter writes, once per holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llCourseCourse;
        private RoundedImageView rivCourseCourse;
        private TextView tvGroupName;
        private TextView tvPayTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llCourseCourse = (LinearLayout) itemView.findViewById(R.id.ll_course_course);
            rivCourseCourse = (RoundedImageView) itemView.findViewById(R.id.riv_course_course);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvPayTime = (TextView) itemView.findViewById(R.id.tv_pay_time);
        }
    }

}
