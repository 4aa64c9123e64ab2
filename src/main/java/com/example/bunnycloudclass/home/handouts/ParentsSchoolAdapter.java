/*
 * Lists at most four parents-school course groups in a RecyclerView, with the same group-buying
 * row layout the other handout sections use. Each row is inflated once in onCreateViewHolder, with
 * its child views cached by MyViewHolder. onBindViewHolder then loads the cover with Glide and
 * sets the name, participant count and price from the entry at that position. It also makes a tap
 * open PlayAllActivity carrying the entry's group id. All callbacks read the one list and context
 * given to the constructor.
 */
package com.example.bunnycloudclass.home.handouts;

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
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 讲义-家长学校
 */
public class ParentsSchoolAdapter extends RecyclerView.Adapter<ParentsSchoolAdapter.MyViewHolder> {
    /**
     * The caller's list, not a copy. It must be non-null before RecyclerView first calls
     * getItemCount.
     */
    private List<AccompanyAllDataBean.MsgBean.ParentsGroupBean> parentsGroup;
    private Context context;

    public ParentsSchoolAdapter(List<AccompanyAllDataBean.MsgBean.ParentsGroupBean> parentsGroup, Context context) {
        this.parentsGroup = parentsGroup;
        this.context = context;
    }

    @NonNull
    @Override  //创建缓存
    public ParentsSchoolAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder=new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_group_buying,parent,false));
        return holder;
    }

    @Override   //刷新数据
    public void onBindViewHolder(@NonNull ParentsSchoolAdapter.MyViewHolder holder, int position) {
        Glide.with(context).load(parentsGroup.get(position).getList_pic()).into(holder.ivGroupBuying);
        holder.tvGroupBuyName.setText(parentsGroup.get(position).getS_name());
        // A virtual_num of 35 renders as 共35人参加拼课.
        holder.tvGroupBuyGrouphits.setText("共"+parentsGroup.get(position).getVirtual_num()+"人参加拼课");
        holder.tvGroupBuyNeedNum.setText("特价: ¥");
        holder.tvGroupBuyConcurMoney.setText(parentsGroup.get(position).getPrice());
        // Local copy captured by the listener below. Each bind replaces the listener, so a reused
        // holder opens the group of the entry it now shows.
        String groupId = parentsGroup.get(position).getGroup_id();
        holder.llGroupBuying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayAllActivity.class);
                intent.putExtra("groupId", groupId);
                context.startActivity(intent);
            }
        });
    }

    @Override  //设置条目数
    public int getItemCount() {
        // Returns the smaller of size and 4: 10 entries show 4, and 2 show 2. RecyclerView binds
        // only positions below this count, so later entries are never read.
        int size = parentsGroup.size();
        if (size>=4){
            size = 4;
            return size;
        }
        return size;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout llGroupBuying;
        private RoundedImageView ivGroupBuying;
        private TextView tvGroupBuyGrouphits,tvGroupBuyName,tvGroupBuyNeedNum,tvGroupBuyConcurMoney;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llGroupBuying=itemView.findViewById(R.id.ll_group_buying);
            ivGroupBuying=itemView.findViewById(R.id.iv_group_buying);
            tvGroupBuyGrouphits=itemView.findViewById(R.id.tv_group_buy_grouphits);
            tvGroupBuyName=itemView.findViewById(R.id.tv_group_buy_name);
            tvGroupBuyNeedNum=itemView.findViewById(R.id.tv_group_buy_need_num);
            tvGroupBuyConcurMoney=itemView.findViewById(R.id.tv_group_buy_concur_money);
        }
    }
}
