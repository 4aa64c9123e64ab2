/*
 * Shows a fixed list of bank names and, when one is tapped, stores that name in Record.balance and
 * closes the screen so a later screen can read the choice. initView builds the list and gives it
 * to the inner adapter, which draws one row per name. The adapter is an inner class, so its click
 * handler calls this activity's finish() directly. ButterKnife.bind in onCreate fills the
 * recyclerView field.
 */
package com.example.bunnycloudclass.mine.balance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.Record;

import java.util.ArrayList;

public class BalanceListActivity extends MyBaseRecedeActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate through BalanceListActivity_ViewBinding, and set
     * back to null when that binding is unbound.
     */
    @BindView(R.id.rv_balance_list)
    RecyclerView recyclerView;
    /**
     * Names in on-screen order; the adapter keeps this same list instance, so a row position
     * indexes straight into it.
     */
    private ArrayList<String> arrayList;

    @Override
    protected int getLayoutResId() {
        return R.layout.balance_list_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "选择银行";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {

        // The choices are fixed in code, not loaded from the server, and each initView call
        // rebuilds the list from scratch.
        arrayList = new ArrayList<>();
        arrayList.add("工商银行");
        arrayList.add("农业银行");
        arrayList.add("招商银行");
        arrayList.add("建设银行");
        arrayList.add("中国银行");
        arrayList.add("平安银行");
        arrayList.add("上海银行");
        arrayList.add("光大银行");
        arrayList.add("邮政储蓄银行");
        arrayList.add("浦发银行");
        arrayList.add("民生银行");
        arrayList.add("广发银行");
        arrayList.add("交通银行");
        arrayList.add("兴业银行");
        arrayList.add("上海银行");
        arrayList.add("中信银行");
        arrayList.add("华夏银行");
        arrayList.add("浙商银行");
        // mContext comes from the base activity and is used both to inflate rows and to build the
        // layout manager.
        BalanceListAdapter adapter = new BalanceListAdapter(arrayList, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Non-static inner class so that onClick can reach the enclosing activity's finish().
     */
    public class BalanceListAdapter extends RecyclerView.Adapter<BalanceListAdapter.MyViewHolder> {
        private ArrayList<String> arrayList;
        private Context context;


        public BalanceListAdapter(ArrayList<String> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvBalanceList;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvBalanceList = itemView.findViewById(R.id.tv_balance_list);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches rows itself; passing parent
            // still lets the row's layout params resolve against it.
            final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_balance_list, parent, false));

            return holder;

        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            // Row text is the name at this position, e.g. position 0 shows the first name added in
            // initView.
            holder.tvBalanceList.setText(arrayList.get(position));
            holder.tvBalanceList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when the row was bound, so tapping the third
                    // row stores the third name and then closes the screen.
                    Record.balance = arrayList.get(position);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per list entry, 18 with the list built in initView.
            return arrayList.size();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout must already be set by then for the
        // RecyclerView lookup to succeed.
        ButterKnife.bind(this);
    }
}
