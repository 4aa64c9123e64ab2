/*
 * Shows one image per group entry and opens PlayAllActivity for the tapped entry. The caller hands
 * in the group list and a context; each bind loads the entry's image with Glide and attaches a
 * click listener that sends the entry's group_id as the "groupId" extra.
 */
package com.example.bunnycloudclass.mine.invitation.webweb;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.mine.invitation.WebWebInterBean;
import com.example.bunnycloudclass.play.PlayAllActivity;

import java.util.List;

public class WebWebRecyclerAdapter extends RecyclerView.Adapter<WebWebRecyclerAdapter.MyViewHolder>{

    private Context context;
    /**
     * Held by reference, so the row count follows this list; size() is read for every layout pass.
     * A reply without a group array gives null here, which shows no rows.
     */
    private List<WebWebInterBean.MsgBean.GroupBean> beanMsgGroup;

    public WebWebRecyclerAdapter(List<WebWebInterBean.MsgBean.GroupBean> beanMsgGroup, Context context){
        this.beanMsgGroup = beanMsgGroup;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take layout params from
        // the RecyclerView while leaving the attaching to it.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.web_recycler_adapter,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Glide.with(context).load(beanMsgGroup.get(position).getImg()).into(holder.ivRecordBall);
        // The id is read at bind time and captured by the listener; a recycled holder gets a new
        // listener on every bind, so it never opens an earlier row's group.
        String groupId = beanMsgGroup.get(position).getGroup_id();
        // 跳转到播放界面
        holder.ivRecordBall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,PlayAllActivity.class);
                intent.putExtra("groupId",groupId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanMsgGroup == null ? 0 : beanMsgGroup.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView ivRecordBall;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivRecordBall = (ImageView)itemView.findViewById(R.id.iv_record_ball);
        }
    }
}
