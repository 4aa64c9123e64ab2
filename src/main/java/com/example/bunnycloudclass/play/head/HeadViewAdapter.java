/*
 * Shows one circular avatar for each buyer record in a RecyclerView, loading each record's avatar
 * URL into the row's image view through Glide. The constructor keeps a reference to the caller's
 * list, so the row count and images follow whatever that list holds when the RecyclerView asks.
 */
package com.example.bunnycloudclass.play.head;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.play.PlayAllDataBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HeadViewAdapter extends RecyclerView.Adapter<HeadViewAdapter.MyViewHolder> {
    private List<PlayAllDataBean.MsgBean.UserBuyListBean> userBuyList;
    private Context context;

    public HeadViewAdapter(List<PlayAllDataBean.MsgBean.UserBuyListBean> userBuyList, Context context) {
        this.userBuyList = userBuyList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself, while the
        // parent still supplies layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.head_view_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A recycled holder gets the avatar for its new position here, so the image always matches
        // the record at that index.
        Glide.with(context).load(userBuyList.get(position).getAvatar()).into(holder.civHeadPortrait);
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so callers must pass a list.
        return userBuyList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView civHeadPortrait;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            civHeadPortrait = itemView.findViewById(R.id.civ_head_portrait);
        }
    }
}
