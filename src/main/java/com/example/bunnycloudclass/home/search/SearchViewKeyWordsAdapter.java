/*
 * Turns each search result into a grid cell: a cover image loaded by Glide, the group name with
 * <em> tags removed, the price text, and the sale count with a studied suffix. Tapping a cell
 * opens PlayAllActivity with that course's group id under the "groupId" extra. Every item uses the
 * same search_key_words_adapter layout.
 */
package com.example.bunnycloudclass.home.search;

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

public class SearchViewKeyWordsAdapter extends RecyclerView.Adapter<SearchViewKeyWordsAdapter.MyViewHolder> {
    private List<SearchViewKeyWordsDataBean.MsgBean> msgBeans;
    private Context context;

    public SearchViewKeyWordsAdapter(List<SearchViewKeyWordsDataBean.MsgBean> msgBeans, Context context) {
        this.msgBeans = msgBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.search_key_words_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide loads the list_pic source asynchronously into the rounded image, tying the request
        // to the given context.
        Glide.with(context).load(msgBeans.get(position).getList_pic()).into(holder.ivKeyWords);
        String group_name = msgBeans.get(position).getGroup_name();
        // Removes only the exact tags <em> and </em>; for example, "Learn <em>Java</em>" is shown
        // as "Learn Java". Any other markup stays as literal text.
        group_name = group_name.replaceAll("<em>", "");
        group_name = group_name.replaceAll("</em>", "");
        holder.tvGroupKeyWords.setText(group_name);
        holder.tvKeyWordsNeedNum.setText(msgBeans.get(position).getPrice());
        // String concatenation turns the count into text; a count of 12 shows as "12人已学习".
        holder.tvConcurMoneyKeyWords.setText(msgBeans.get(position).getSale_count() + "人已学习");
        // Captured per binding so the click opens this cell's course even after the holder is
        // recycled.
        final String groupId = msgBeans.get(position).getGroup_id();
        holder.llKeyWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayAllActivity.class);
                intent.putExtra("groupId", groupId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return msgBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView ivKeyWords;
        private TextView tvGroupKeyWords;
        private TextView tvKeyWordsNeedNum;
        private TextView tvConcurMoneyKeyWords;
        private LinearLayout llKeyWords;

        /**
         * Finds the five views once per holder, so onBindViewHolder does not search the view tree
         * on every bind.
         */
        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            llKeyWords = itemView.findViewById(R.id.ll_key_words);
            ivKeyWords = itemView.findViewById(R.id.iv_key_words);
            tvGroupKeyWords = itemView.findViewById(R.id.tv_group_key_words);
            tvKeyWordsNeedNum = itemView.findViewById(R.id.tv_key_words_need_num);
            tvConcurMoneyKeyWords = itemView.findViewById(R.id.tv_concur_money_key_words);

        }
    }
}
