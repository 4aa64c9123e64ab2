/*
 * Shows a list of description items in a RecyclerView, one row per item, each row inflated from
 * partner_introduce_adapter with a left and a right text. The constructor keeps the given list by
 * reference, so its size and contents at bind time decide what is displayed.
 */
package com.example.bunnycloudclass.mine.giftbag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bunnycloudclass.R;

import java.util.List;

public class PartnerIntroduceAdapter extends RecyclerView.Adapter<PartnerIntroduceAdapter.MyViewHolder> {
    private List<PartnerBean.MsgBean.DescriptionBean> descriptionBeans;
    private Context context;
    public PartnerIntroduceAdapter(List<PartnerBean.MsgBean.DescriptionBean> descriptionBeans, Context context) {
       this.descriptionBeans = descriptionBeans;
       this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated against the parent without being attached, so the RecyclerView adds
        // them itself while they still get the parent's layout params.
        MyViewHolder myViewHolder= new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.partner_introduce_adapter,parent,false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each bind fills both texts from the item at this position, so a recycled holder shows
        // only the new item's values.
        holder.tvIntroduceLeft.setText(descriptionBeans.get(position).getLeft());
        holder.tvIntroduceRight.setText(descriptionBeans.get(position).getRight());
    }

    @Override
    public int getItemCount() {
        return descriptionBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView tvIntroduceLeft;
        private TextView tvIntroduceRight;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvIntroduceLeft = itemView.findViewById(R.id.tv_introduce_left);
            tvIntroduceRight = itemView.findViewById(R.id.tv_introduce_right);

        }
    }


}
