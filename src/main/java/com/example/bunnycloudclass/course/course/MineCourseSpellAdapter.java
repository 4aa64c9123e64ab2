/*
 * Binds group-buy orders to mine_course_spell rows. Each row shows the cover, the package name, a
 * group price line with its head count, and the single-buy price struck through. ivTuanZhang is
 * visible only when the order's user_id equals the uid stored in SPUtil. Tapping a row opens
 * PlayAllActivity with the order's group id. It uses the same OrderListBean type as
 * MineCourseCourseAdapter.
 */
package com.example.bunnycloudclass.course.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Description:拼团支付完成 待成团列表展示适配器
 */
public class MineCourseSpellAdapter extends RecyclerView.Adapter<MineCourseSpellAdapter.MyViewHolder> {


    private List<MineCourseCourseDataBean.MsgBean.OrderListBean> orderList;
    private Context context;


    /**
     * orderList must not be null, because getItemCount calls size on it.
     */
    public MineCourseSpellAdapter(List<MineCourseCourseDataBean.MsgBean.OrderListBean> orderList, Context context) {
        this.orderList = orderList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_course_spell, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        //封面图片
        Glide.with(context).load(orderList.get(position).getList_pic()).into(holder.rivCourseCourse);
        //课程名字
        holder.tvGroupName.setText(orderList.get(position).getGroup_name());
        //拼团价
        holder.tvGroupPurchase.setText(orderList.get(position).getNeed_num() + "人团:¥" + orderList.get(position).getConcur_money() + "元  ");
        //单买价
        holder.tvUnitPrice.setText("单买价:¥" + orderList.get(position).getPrice());
        // Strike-through is added to the paint's other flags (anti-aliasing stays).
        holder.tvUnitPrice.getPaint().setFlags(holder.tvUnitPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        final String groupId = orderList.get(position).getGroup_id();

        // Read from SPUtil on every bind. A missing uid gives the empty default, which matches
        // only an empty user_id.
        String uid = (String) SPUtil.getData(context, "uid", "");
        // An order with a null user_id throws a NullPointerException here. The else branch is
        // needed because holders are recycled and must hide the marker again.
        if (orderList.get(position).getUser_id().equals(uid)) {
            holder.ivTuanZhang.setVisibility(View.VISIBLE);
        } else {
            holder.ivTuanZhang.setVisibility(View.GONE);
        }


        // The listener is replaced on each bind, so it always opens the group id captured for this
        // row.
        holder.llCourseCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //课程播放页面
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
     * Looks each view up once when the holder is created, so onBindViewHolder only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llCourseCourse;
        //封面
        private RoundedImageView rivCourseCourse;
        //课程包名字
        private TextView tvGroupName;
        //拼团价(合买价)
        private TextView tvGroupPurchase;
        //单买价
        private TextView tvUnitPrice;
        //团长
        private ImageView ivTuanZhang;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llCourseCourse = itemView.findViewById(R.id.ll_course_course);
            rivCourseCourse = itemView.findViewById(R.id.riv_course_course);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvGroupPurchase = itemView.findViewById(R.id.tv_group_purchase);
            tvUnitPrice = itemView.findViewById(R.id.tv_unit_price);
            ivTuanZhang = itemView.findViewById(R.id.iv_tuan_zhang);
        }
    }
}
