/*
 * Fills a grid with recommended group-buy courses from new_group_lists, one
 * found_practice_think_two card per entry. Each bind loads the cover with Glide and writes the
 * name, study count, group size, group price and a struck-through single price. It also makes the
 * card open PlayAllActivity with the entry's group_id. The list is kept by reference, so the row
 * count follows whatever list the fragment passed in.
 */
package com.example.bunnycloudclass.course.course.curriculum;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.course.course.MineCourseCourseDataBean;
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomePracticeThinkAdapter extends RecyclerView.Adapter<HomePracticeThinkAdapter.MyViewHolder> {
    /**
     * Never null-checked; getItemCount calls size on it directly.
     */
    private List<MineCourseCourseDataBean.MsgBean.NewGroupListsBean> newGroupLists;
    private Context context;

    public HomePracticeThinkAdapter(List<MineCourseCourseDataBean.MsgBean.NewGroupListsBean> newGroupLists, Context context) {
        this.newGroupLists = newGroupLists;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // the layout params.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.found_practice_think_two, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Glide.with(context) ties the load to that context's lifecycle, and loading into a
        // recycled image view replaces that view's earlier request.
        Glide.with(context).load(newGroupLists.get(position).getList_pic()).into(holder.ivPracticeThink);
        holder.tvPracticeThinkName.setText(newGroupLists.get(position).getS_name());
        // The study count, the group size and the single price are placed inside fixed label text,
        // while concur_money fills its own view without a label.
        holder.tvPracticeThinkGrouphits.setText("\u5171" + newGroupLists.get(position).getGrouphits() + "\u4eba\u5b66\u4e60");
        holder.tvPracticeThinkNum.setText(newGroupLists.get(position).getNeed_num() + "\u4eba\u62fc\u9700\u00a5");
        holder.tvPracticeThinkConcurMoney.setText(newGroupLists.get(position).getConcur_money());
        holder.tvPracticeThinkPrice.setText("\u5355\u4e70: \u00a5" + newGroupLists.get(position).getPrice() + "\u5143");
        // Strike-through is added to the paint's other flags (anti-aliasing stays).
        holder.tvPracticeThinkPrice.getPaint().setFlags(holder.tvPracticeThinkPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The id is captured at bind time; when the holder is rebound for another position, it
        // gets a new listener carrying that row's id.
        final String groupId = newGroupLists.get(position).getGroup_id();
        holder.llFoundPracticeThink.setOnClickListener(new View.OnClickListener() {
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
        return newGroupLists.size();
    }

    /**
     * Looks up the card's seven views once per holder, so onBindViewHolder does not repeat
     * findViewById on every scroll.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llFoundPracticeThink;
        private RoundedImageView ivPracticeThink;
        private TextView tvPracticeThinkGrouphits;
        private TextView tvPracticeThinkName;
        private TextView tvPracticeThinkNum;
        private TextView tvPracticeThinkConcurMoney;
        private TextView tvPracticeThinkPrice;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llFoundPracticeThink = itemView.findViewById(R.id.ll_found_practice_think1);
            ivPracticeThink = itemView.findViewById(R.id.iv_practice_think1);
            tvPracticeThinkGrouphits = itemView.findViewById(R.id.tv_practice_think_grouphits1);
            tvPracticeThinkName = itemView.findViewById(R.id.tv_practice_think_name1);
            tvPracticeThinkNum = itemView.findViewById(R.id.tv_practice_think_num1);
            tvPracticeThinkConcurMoney = itemView.findViewById(R.id.tv_practice_think_concur_money1);
            tvPracticeThinkPrice = itemView.findViewById(R.id.tv_practice_think_price1);
        }
    }
}
