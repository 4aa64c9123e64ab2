/*
 * Feeds the playback list: each row shows one record's title, and tapping the row opens
 * TCPlayBackActivity with that record's video URL in the "videoUrl" extra. The adapter keeps the
 * list it is given and reads it by position, so the list's size is the row count. Both row
 * inflation and activity launch use the context passed to the constructor.
 */
package com.example.bunnycloudclass.mine.balance.playback;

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

import com.example.bunnycloudclass.R;

import java.util.List;

public class TXPlayBackAdapter extends RecyclerView.Adapter<TXPlayBackAdapter.MyViewHolder> {
    private Context context;
    private List<TXPlayBackDataBean.MsgBean> playBackDataBeanMsg;

    public TXPlayBackAdapter(List<TXPlayBackDataBean.MsgBean> playBackDataBeanMsg, Context context) {
        this.playBackDataBeanMsg = playBackDataBeanMsg;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that the row's layout params are resolved against it.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.sinatv_list_adapter, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        myViewHolder.tvSinatvList.setText(playBackDataBeanMsg.get(position).getTitle());
        // The URL is copied into a final local so that the click listener captures this position's
        // URL at bind time.
        final String videoUrl = playBackDataBeanMsg.get(position).getRecord_video_url();
        // Each bind replaces the previous listener, so a recycled row opens the URL of the item it
        // currently shows, not the item it held before.
        myViewHolder.llSinatvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TCPlayBackActivity.class);
                intent.putExtra("videoUrl",videoUrl);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return playBackDataBeanMsg.size();
    }

    /**
     * The holder looks up its row views once, when it is created, so binding only sets their text
     * and the listener.
     */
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
