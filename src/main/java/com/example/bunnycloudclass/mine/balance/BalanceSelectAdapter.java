/*
 * Adapter for the bank card list. Each row shows a card's bank_account and bank_number, has a
 * delete control that posts the card's id to the server, and opens BalanceWithdrawActivity with
 * that id when the row is tapped. The adapter keeps the caller's list by reference and never
 * removes rows itself; BalanceSelectActivity rebuilds the adapter from a fresh response in
 * onResume.
 */
package com.example.bunnycloudclass.mine.balance;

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
import com.example.bunnycloudclass.base.SPUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

public class BalanceSelectAdapter extends RecyclerView.Adapter<BalanceSelectAdapter.MyViewHolder> {

    /**
     * Cards from the server response, in server order; row positions index directly into this
     * list.
     */
    private List<BalanceSelectDataBean.MsgBean> selectDataBeanMsg;
    private Context context;
    public BalanceSelectAdapter(List<BalanceSelectDataBean.MsgBean> selectDataBeanMsg, Context mContext) {
        this.selectDataBeanMsg=selectDataBeanMsg;
        this.context=mContext;
    }


    /**
     * Caches the four views of a row so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llBalanceTm;
        private TextView tvBalanceYh;
        private TextView tvBalanceKh;
        private TextView tvBalanceSc;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llBalanceTm=itemView.findViewById(R.id.ll_balance_tm);
            tvBalanceYh=itemView.findViewById(R.id.tv_balance_yh);
            tvBalanceKh=itemView.findViewById(R.id.tv_balance_kh);
            tvBalanceSc=itemView.findViewById(R.id.tv_balance_sc);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.balance_select_adapter, parent, false));

        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Bank account and card number are shown as the server sent them, with no formatting.
        holder.tvBalanceYh.setText(selectDataBeanMsg.get(position).getBank_account());
        holder.tvBalanceKh.setText(selectDataBeanMsg.get(position).getBank_number());
        holder.tvBalanceSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is read when the delete is tapped, not when the row is bound, so the
                // currently stored key is sent.
                String newkey = (String) SPUtil.getData(context, "new_key", "");
                HashMap<String, String> params = new HashMap<>();
                params.put("new_key",newkey);
                // The id of the card shown in this row at bind time identifies which card to
                // delete.
                params.put("id",selectDataBeanMsg.get(position).getId());
                // Parameters go out as a JSON body through upJson, unlike the activities, which
                // pass mapParam to requestPost.
                JSONObject jsonObject = new JSONObject(params);
                // An absolute URL is used here because the request goes straight through OkGo;
                // tag(this) tags it with this click listener instance.
                PostRequest request = OkGo.<String>post("https://www.classhost.example/api.php?g=Api&c=User&a=apiUserDelBank").tag(this);
                // convertResponse returns null and the callback methods take no action, so nothing
                // in this adapter reacts to the result.
                request.upJson(jsonObject.toString()).execute(new Callback() {
                    @Override
                    public Object convertResponse(Response response) throws Throwable {
                        return null;
                    }

                    @Override
                    public void onStart(Request request) {

                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response response) {

                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response response) {

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response response) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }
                });
            }
        });
        // Copied into a final local so the anonymous listener can capture it; it stays fixed to
        // the card bound to this row.
        final String id = selectDataBeanMsg.get(position).getId();
        holder.llBalanceTm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BalanceWithdrawActivity.class);
                // BalanceWithdrawActivity.initView reads this value back from the "id" extra.
                intent.putExtra("id",id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, as the constructor does not check it; an empty list shows no
        // rows.
        return selectDataBeanMsg.size();
    }


}
