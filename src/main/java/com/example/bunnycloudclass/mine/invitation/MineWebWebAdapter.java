/*
 * Adapts a poster entry list to RecyclerView rows using the invitation_adapter layout. The holder
 * caches the five views once per inflated row. onBindViewHolder fills them for a position, loading
 * images through Glide and setting title and detail as text.
 */
package com.example.bunnycloudclass.mine.invitation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;

import java.util.List;

public class MineWebWebAdapter extends RecyclerView.Adapter<MineWebWebAdapter.MyViewHolder> {
    /**
     * Stored as given; the item count is its size, so list edits need a notify call before rows
     * update.
     */
    private List<MineInvitationBean.MsgBean> posters;
    private Context context;


    public MineWebWebAdapter(List<MineInvitationBean.MsgBean> posters, Context context) {
        this.posters = posters;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself, yet the parent still
        // supplies layout params.
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.invitation_adapter, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Every bind reads the entry at its position afresh; Glide replaces any earlier request on
        // a reused view, so images from a recycled row are overwritten.
        Glide.with(context).load(posters.get(position).getImg_poster())
                .into(holder.iv_invitation);
        Glide.with(context).load(posters.get(position).getImg_min()).into(holder.iv_invitation_yk);
        holder.tv_title.setText(posters.get(position).getTitle());
        holder.tv_detail.setText(posters.get(position).getDetail());
        Glide.with(context).load(posters.get(position).getQr_code()).into(holder.iv_invitation_rwm);
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_invitation, iv_invitation_yk, iv_invitation_rwm;
        private TextView tv_title, tv_detail;

        /**
         * View lookups happen only here, once per row, not on every bind.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_invitation = (ImageView) itemView.findViewById(R.id.iv_invitation);
            iv_invitation_yk = (ImageView) itemView.findViewById(R.id.iv_invitation_yk);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
            iv_invitation_rwm = (ImageView) itemView.findViewById(R.id.iv_invitation_rwm);

        }
    }
}
