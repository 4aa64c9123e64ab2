/*
 * Turns the parsed list of online broadcasts into RecyclerView rows. Each row is inflated from
 * sinatv_list_adapter and shows the entry's title and its avatar, loaded by Glide. A tap starts
 * TCAudienceActivity with that entry's RTMP play URL and group id as extras. The list is kept as
 * given, and its size is the row count.
 */
package com.example.bunnycloudclass.mine.balance.sinatvlist;

import android.content.Context;
import android.content.Intent;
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

import java.util.List;

public class TXsinatvListAdapter extends RecyclerView.Adapter<TXsinatvListAdapter.MyViewHolder> {
    /**
     * The caller's list itself is stored, with no copy made, so later changes to it show only
     * after the RecyclerView is notified.
     */
    private List<TXSinatvListDataBean.MsgBean.ResponseBean.OnlineInfoBean> infoBeans;
    private Context context;

    public TXsinatvListAdapter(List<TXSinatvListDataBean.MsgBean.ResponseBean.OnlineInfoBean> infoBeans,
                               Context context) {
        this.infoBeans = infoBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With attachToRoot false, the parent's layout params are applied but the RecyclerView
        // adds the row itself.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.sinatv_list_adapter, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        myViewHolder.tvSinatvList.setText(infoBeans.get(position).getTitle());
        Glide.with(context).load(infoBeans.get(position).getAvatar()).into(myViewHolder.imageView);

        // The URL and group id are read into locals at bind time, so the listener below starts
        // playback for this position's entry.
        String playUrlRtmp = infoBeans.get(position).getPlay_url_rtmp();
        String groupId = infoBeans.get(position).getGroup_id();

        // Rows are recycled, so each bind sets a new listener that replaces the one left from the
        // row's earlier position.
        myViewHolder.llSinatvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TCAudienceActivity.class);
                // The two extras travel under the keys "playUrlRtmp" and "groupId".
                intent.putExtra("playUrlRtmp", playUrlRtmp);
                intent.putExtra("groupId", groupId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoBeans.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSinatvList;
        private ImageView imageView;
        private LinearLayout llSinatvList;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSinatvList = itemView.findViewById(R.id.tv_sinatv_list);
            imageView = itemView.findViewById(R.id.iv_sinatv_list);
            llSinatvList = itemView.findViewById(R.id.ll_sinatv_list);
        }
    }
}
