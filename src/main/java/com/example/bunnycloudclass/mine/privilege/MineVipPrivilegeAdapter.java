/*
 * Lists users with nickname, avatar, phone and a formatted creation time. Tapping a row's phone
 * area either shows a toast, when the phone is empty and a masked placeholder is shown instead, or
 * opens a dialog offering to close, call the number or copy it to the clipboard. The list is kept
 * by reference and its size is the row count.
 */
package com.example.bunnycloudclass.mine.privilege;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.DateUtil;
import com.example.bunnycloudclass.base.IntentUtil;
import com.example.bunnycloudclass.base.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineVipPrivilegeAdapter extends RecyclerView.Adapter<MineVipPrivilegeAdapter.MyViewHolder>{

    private List<MineVipPrivilegeBean.MsgBean.UserListBean> userListBeans;
    private Context context;

    public MineVipPrivilegeAdapter(List<MineVipPrivilegeBean.MsgBean.UserListBean> userListBeans, Context context){
        this.userListBeans = userListBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false leaves attaching to RecyclerView while the parent still supplies
        // layout params.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.vip_privilege_adapter,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each bind reads the row's bean by position; both branches below set a new click
        // listener, so a recycled holder never keeps the previous user's action.
        holder.tvNickName.setText(userListBeans.get(position).getNickname());
        Glide.with(context).load(userListBeans.get(position).getAvatar()).into(holder.ivCircleTeamAll);
        String userPhone = userListBeans.get(position).getPhone();
        // An empty string marks a hidden number; the fixed masked text below stands in for it
        // rather than being derived from it.
        if (userPhone.equals("")){
            holder.tvTotalMoney.setText("186********");
            holder.llVipPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast(context,"该用户手机号码已隐藏，不可操作");
                }
            });
        }else {
            // Only this branch sets VISIBLE; the hidden-number branch leaves visibility unchanged.
            holder.tvTotalMoney.setVisibility(View.VISIBLE);
            holder.tvTotalMoney.setText(userPhone);
            // The dialog is built on each tap with the context passed to the adapter; its positive
            // button only dismisses and its negative button starts the call.
            holder.llVipPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加AlertDialog.Builder对象
                    new AlertDialog.Builder(context).setTitle("是否联系该用户?")
                            .setMessage(userPhone)
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Starts whatever Intent IntentUtil.getCallPhoneIntent builds
                                    // for this number.
                                    context.startActivity(IntentUtil.getCallPhoneIntent(userPhone));
                                }
                            })
                            .setNeutralButton("复制手机号", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    /* 获取系统剪贴板 */
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Copies the number as plain text to the system clipboard,
                                    // then confirms with a toast.
                                    clipboard.setText(userPhone);
                                    ToastUtil.showToast(context,"手机号码复制成功");
                                }
                            }).show();
                }
            });

        }
        // 时间
        String createTime = DateUtil.stampToTime(userListBeans.get(position).getIs_time());
        // The text comes from DateUtil.stampToTime applied to the row's is_time value.
        holder.tvTotalTime.setText(createTime);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the activity creates this adapter only for a non-empty list.
        return userListBeans.size();
    }

    /**
     * Looks up the row's views once so binds can reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout llTeam;
        private TextView tvNickName;
        private TextView tvTotalMoney;
        private CircleImageView ivCircleTeamAll;
        private LinearLayout llVipPhone;
        private TextView tvTotalTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llTeam = (LinearLayout)itemView.findViewById(R.id.ll_team);
            tvNickName = (TextView)itemView.findViewById(R.id.tv_nick_name);
            tvTotalMoney = (TextView)itemView.findViewById(R.id.tv_total_money);
            ivCircleTeamAll = (CircleImageView)itemView.findViewById(R.id.iv_circle_team_all);
            llVipPhone = (LinearLayout)itemView.findViewById(R.id.ll_vip_phone);
            tvTotalTime = (TextView)itemView.findViewById(R.id.tv_total_time);
        }
    }
}
