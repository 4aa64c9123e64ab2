/*
 * Turns a list of order entries into rows of the mine_course_all layout, one row per list element.
 * Each row loads the entry's picture with Glide, shows the nickname and phone joined by three
 * spaces, and shows the pay time as formatted by DateUtil.stampToTime. Tapping a row opens
 * PlayAllActivity with the entry's group id in the "groupId" extra. The constructor keeps the list
 * and context as passed, so later changes to that list appear only after the owner notifies the
 * adapter.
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
 * 已购买及拼团等一系列订单
 */

public class MineAllOrderAdapter extends RecyclerView.Adapter<MineAllOrderAdapter.MyViewHolder> {
    /**
     * Must not be null: getItemCount and onBindViewHolder read it directly, and its size is the
     * number of rows.
     */
    private List<MineFoundRecommendBean.MsgBean.YunkeOrderInBean> yunkeOrderIn;
    /**
     * Used to inflate rows, to give Glide its lifecycle owner and to start PlayAllActivity from a
     * row tap.
     */
    private Context context;

    public MineAllOrderAdapter(List<MineFoundRecommendBean.MsgBean.YunkeOrderInBean> yunkeOrderIn, Context context) {
        this.yunkeOrderIn = yunkeOrderIn;
        this.context = context;
    }
    @NonNull
    @Override
    public MineAllOrderAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here
        // would add it to the parent twice.
        MineAllOrderAdapter.MyViewHolder holder = new MineAllOrderAdapter.MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.mine_course_all, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MineAllOrderAdapter.MyViewHolder holder, final int position) {
        // Every field in this method is read again with get(position), so the position must stay
        // within the list size during binding.
        Glide.with(context).load(yunkeOrderIn.get(position).getList_pic()).into(holder.rivCourseCourse);
        // For example, nickname "A" and phone "123" produce the text "A   123".
        holder.tvCourseName.setText(yunkeOrderIn.get(position).getNickname()+"   "+yunkeOrderIn.get(position).getPhone());
        String createTime = DateUtil.stampToTime(yunkeOrderIn.get(position).getPay_time());
        holder.tvPayTime.setText("购买时间:" + createTime);
        // Copied into a final local so the click listener keeps this row's id; the listener is
        // replaced on every bind, so a recycled holder never opens an earlier row's group.
        final String groupId = yunkeOrderIn.get(position).getGroup_id();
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
        // One row per list element; an empty list shows no rows.
        return yunkeOrderIn.size();
    }

    /**
     * Looks up the row's views once per holder, so binding only sets their values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llCourseCourse;
        private RoundedImageView rivCourseCourse;
        private TextView tvGroupName;
        private TextView tvPayTime, tvCourseName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llCourseCourse = (LinearLayout) itemView.findViewById(R.id.ll_course_course);
            rivCourseCourse = (RoundedImageView) itemView.findViewById(R.id.riv_course_course);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvPayTime = (TextView) itemView.findViewById(R.id.tv_pay_time);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
        }
    }

}
