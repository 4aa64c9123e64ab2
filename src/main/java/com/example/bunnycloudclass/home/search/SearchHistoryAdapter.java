/*
 * Shows saved search keywords as a vertical list and opens the results screen when a row is
 * tapped. Each row shows the keyword at its position. A click starts SearchViewKeyWordsActivity
 * with that keyword under the "trim" extra, which is the same key SearchViewActivity uses for
 * typed searches.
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

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyViewHolder> {
    /**
     * Held by reference. SearchViewActivity builds a new adapter whenever it re-reads history
     * instead of notifying this one.
     */
    private List<String> searchHistory;
    private Context context;

    public SearchHistoryAdapter(List<String> searchHistory, Context context) {
        this.searchHistory = searchHistory;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.search_history_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Captured as final so the click listener below keeps the keyword of this binding, even
        // after the holder is recycled for another position.
        final String keyword = searchHistory.get(position);
        holder.tv_search_history.setText(keyword);

        holder.ll_search_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchViewKeyWordsActivity.class);
                // SearchViewKeyWordsActivity reads "trim" in initView, so renaming the key on one
                // side breaks the search. Unlike onWordsActivity, a tap here does not save the
                // keyword to history again.
                intent.putExtra("trim", keyword);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchHistory.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_search_history;
        private TextView tv_search_history;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_search_history = itemView.findViewById(R.id.ll_search_history);
            tv_search_history = itemView.findViewById(R.id.tv_search_history);
        }
    }
}
