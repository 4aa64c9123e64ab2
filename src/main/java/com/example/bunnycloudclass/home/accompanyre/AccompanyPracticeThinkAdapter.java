/*
 * Shows the thinking-practice course groups in a RecyclerView, one row per entry of the supplied
 * list. onCreateViewHolder inflates a row, and its MyViewHolder caches the child views once.
 * onBindViewHolder fills those views with the entry's cover, name, learner count, age range and
 * lesson count, and wires a tap that opens PlayAllActivity with that entry's group id. Every entry
 * in the list is shown.
 */
package com.example.bunnycloudclass.home.accompanyre;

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
import com.example.bunnycloudclass.home.handouts.AccompanyAllDataBean;
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 陪练-思维
 */
public class AccompanyPracticeThinkAdapter extends RecyclerView.Adapter<AccompanyPracticeThinkAdapter.MyViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so later edits show only after the adapter is
     * notified. It must be non-null because getItemCount reads its size.
     */
    private List<AccompanyAllDataBean.MsgBean.NewGroupListsBean> newGroupLists;
    private Context context;

    public AccompanyPracticeThinkAdapter(List<AccompanyAllDataBean.MsgBean.NewGroupListsBean> newGroupLists, Context context) {
        this.newGroupLists = newGroupLists;
        this.context = context;
    }

    @NonNull
    @Override  //创建缓存
    public AccompanyPracticeThinkAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout parameters resolve against
        // the RecyclerView, while RecyclerView does the attaching itself.
        AccompanyPracticeThinkAdapter.MyViewHolder holder=new AccompanyPracticeThinkAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.accompanypractice_think,parent,false));

        return holder;
    }

    @Override   //刷新数据
    public void onBindViewHolder(@NonNull AccompanyPracticeThinkAdapter.MyViewHolder holder, int position) {
        Glide.with(context).load(newGroupLists.get(position).getList_pic()).into(holder.ivPracticeThink);
        holder.tvPracticeThinkName.setText(newGroupLists.get(position).getS_name());
        // Built by concatenation: a virtual_num of 120 gives 共120人学习.
        holder.tvPracticeThinkGrouphits.setText("共"+newGroupLists.get(position).getVirtual_num()+"人学习");
        holder.tvAccompanyAge.setText(newGroupLists.get(position).getFit_age());
        // Read into a local so the listener keeps this bind's id. Each rebind of a recycled holder
        // installs a fresh listener, so a tap never opens a previous row's group.
        String groupId = newGroupLists.get(position).getGroup_id();
        holder.tvAccompanyCount.setText(newGroupLists.get(position).getCount_video()+"节");
        holder.llAccompanyThink.setOnClickListener(new View.OnClickListener() {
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
        return newGroupLists.size();
    }
    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout llAccompanyThink;
        private RoundedImageView ivPracticeThink;
        private TextView tvPracticeThinkGrouphits,tvPracticeThinkName,tvAccompanyAge,tvAccompanyCount;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llAccompanyThink=itemView.findViewById(R.id.ll_accompany_think);
            ivPracticeThink=itemView.findViewById(R.id.iv_practice_think);
            tvPracticeThinkGrouphits=itemView.findViewById(R.id.tv_practice_think_grouphits);
            tvPracticeThinkName=itemView.findViewById(R.id.tv_practice_think_name);
            tvAccompanyAge=itemView.findViewById(R.id.tv_accompany_age);
            tvAccompanyCount=itemView.findViewById(R.id.tv_accompany_count);
        }
    }

}
