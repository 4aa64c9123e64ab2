/*
 * Binds purchased course-package orders to mine_course_course rows. Each row shows the cover via
 * Glide, the package and course names and a formatted pay time, and a tap opens PlayAllActivity
 * with the order's group id. The list is held by reference as passed in, so later changes to it
 * appear only when its owner notifies the adapter.
 */
package com.example.bunnycloudclass.course.course;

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
 * Description:课程列表展示适配器
 */
public class MineCourseCourseAdapter extends RecyclerView.Adapter<MineCourseCourseAdapter.MyViewHolder> {


    private List<MineCourseCourseDataBean.MsgBean.OrderListBean> orderList;
    private Context context;


    /**
     * orderList must not be null, because getItemCount calls size on it.
     */
    public MineCourseCourseAdapter(List<MineCourseCourseDataBean.MsgBean.OrderListBean> orderList, Context context) {
        this.orderList = orderList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_course_course, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        //封面图
        Glide.with(context).load(orderList.get(position).getList_pic()).into(holder.rivCourseCourse);
        //课程包名字
        holder.tvGroupName.setText(orderList.get(position).getGroup_name());
        //课程名字多个课程
        holder.tvCourseName.setText(orderList.get(position).getStore_name());
        //转换时间
        String createTime = DateUtil.stampToTime(orderList.get(position).getPay_time());
        //购买时间
        holder.tvPayTime.setText("购买时间:" + createTime);

        // Captured as a final local so the click listener, which is replaced on each bind, carries
        // this row's group id.
        final String groupId = orderList.get(position).getGroup_id();
        holder.llCourseCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent intent = new Intent(context, PlayAllActivity.class);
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
     * Looks each view up once when the holder is created, so binding needs no findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llCourseCourse;
        //封面
        private RoundedImageView rivCourseCourse;
        //课程包名字
        private TextView tvGroupName;
        //课程多个名字
        private TextView tvCourseName;
        //购买时间
        private TextView tvPayTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llCourseCourse = itemView.findViewById(R.id.ll_course_course);
            rivCourseCourse = itemView.findViewById(R.id.riv_course_course);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvPayTime = itemView.findViewById(R.id.tv_pay_time);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
        }
    }
}
