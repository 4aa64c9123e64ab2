/*
 * Fills the hot-keyword grid on the search screen from the parsed server beans, showing each
 * bean's name. Tapping a cell starts SearchViewKeyWordsActivity with that name under "trim", the
 * key the results screen reads. Unlike typed searches, these taps are not written to search
 * history.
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

import com.example.bunnycloudclass.R;

import java.util.List;

public class SearchViewAdapter extends RecyclerView.Adapter<SearchViewAdapter.MyViewHolder> {
    /**
     * The message list from a status-200 response, held by reference; SearchViewActivity creates a
     * new adapter for each successful load.
     */
    private List<SearchViewDataBean.MsgBean> msgBeans;
    private Context context;

    public SearchViewAdapter(List<SearchViewDataBean.MsgBean> msgBeans, Context context) {
        this.msgBeans = msgBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.search_view_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Captured per binding so the listener keeps this cell's keyword after the holder is
        // reused for another position.
        final String keyword = msgBeans.get(position).getName();
        holder.tvSearchView.setText(keyword);

        holder.llSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchViewKeyWordsActivity.class);
                // Same extra key as SearchViewActivity.onWordsActivity and SearchHistoryAdapter;
                // all three launchers must agree with initView in SearchViewKeyWordsActivity.
                intent.putExtra("trim",keyword);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return msgBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llSearchView;
        private TextView tvSearchView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llSearchView = itemView.findViewById(R.id.ll_search_view);
            tvSearchView = itemView.findViewById(R.id.tv_search_view);
        }
    }
}
