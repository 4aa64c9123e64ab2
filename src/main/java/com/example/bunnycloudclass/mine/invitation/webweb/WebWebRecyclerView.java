/*
 * Adapter with a single row that carries a whole poster page. Binding that row makes OneViewHolder
 * post the stored "new_key" to the experience card details endpoint; on a non-empty reply with
 * status 200 it loads seven poster images, sets two text lines and fills a nested list of group
 * images through WebWebRecyclerAdapter. getItemCount returns 1 and getItemViewType returns RV_ONE
 * for every position, so each holder is a OneViewHolder and each bind sends a fresh request.
 */
package com.example.bunnycloudclass.mine.invitation.webweb;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.fragment.MyProgressRecyclerView;
import com.example.bunnycloudclass.base.fragment.RecyclerViewHolderBase;
import com.example.bunnycloudclass.mine.invitation.WebWebInterBean;

import java.util.List;

public class WebWebRecyclerView extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    public static final int RV_ONE = 0;
    /**
     * Last type handed out by getItemViewType, which overwrites it before returning it.
     */
    private int currentType = RV_ONE;

    public WebWebRecyclerView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == RV_ONE) {
            // Inflated with a null root, so layout_ attributes on the layout's root element are
            // not applied from a parent at inflation time.
            return new OneViewHolder(context, inflater.inflate(R.layout.web_web_rv,null));
        } else {
            // Reached only for a type other than RV_ONE, which getItemViewType never returns.
            return null;
        }
    }

    // 2.绑定View
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == RV_ONE) {
            // The cast holds because onCreateViewHolder builds a OneViewHolder for RV_ONE.
            OneViewHolder oneViewHolder = (OneViewHolder) holder;
            oneViewHolder.setData();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With only a default branch, every position, for example 0, maps to RV_ONE.
        switch (position){
            default:
                currentType = RV_ONE;
        }
        return currentType;
    }

    /**
     * Finds its poster, text and list views once when created; setData fills them from the network
     * reply, using mapParam and requestPostAll from RecyclerViewHolderBase.
     */
    class OneViewHolder extends RecyclerViewHolderBase {
        private Context context;
        private ImageView imgPosterOne;
        private ImageView imgPosterTwo;
        private ImageView imgPosterThree;
        private TextView tvOriginOne;
        private TextView tvOriginTwo;
        private ImageView imgPosterFour;
        private ImageView imgPosterFive;
        private RecyclerView recyclerView;
        private ImageView imgPosterSix;
        private ImageView imgPosterSeven;

        public OneViewHolder(Context context, View ItemView) {
            // super stores the view as itemView, which the lookups below use; it is the same
            // object as the ItemView parameter.
            super(ItemView);
            this.context = context;
            imgPosterOne = itemView.findViewById(R.id.img_poster_one);
            imgPosterTwo = itemView.findViewById(R.id.img_poster_two);
            imgPosterThree = itemView.findViewById(R.id.img_poster_three);
            tvOriginOne = itemView.findViewById(R.id.tv_origin_one);
            tvOriginTwo = itemView.findViewById(R.id.tv_origin_two);
            imgPosterFour = itemView.findViewById(R.id.img_poster_four);
            imgPosterFive = itemView.findViewById(R.id.img_poster_five);
            recyclerView = itemView.findViewById(R.id.rv_group);
            imgPosterSix = itemView.findViewById(R.id.img_poster_six);
            imgPosterSeven = itemView.findViewById(R.id.img_poster_seven);
        }

        public void setData() {
            // A missing key reads as the "" default and is still sent.
            String newKey = (String) SPUtil.getData(context,"new_key","");
            mapParam.put("new_key", newKey);
            requestPostAll("api.php?g=api&c=Yun&a=apiReceiveExperienceCardDetailsData", mapParam, true, new MyProgressRecyclerView.RequestCallbackNoData() {
                @Override
                public void onStart() { }

                @Override
                public void onSuccess(String response) {
                    // An empty response, or one without status 200 (and so without msg), leaves
                    // the views as they are.
                    if (!TextUtils.isEmpty(response)){
                        // fastjson maps the reply's fields onto WebWebInterBean by name; the
                        // status is then compared as a number.
                        WebWebInterBean webWebInterBean = JSON.parseObject(response, WebWebInterBean.class);
                        if (webWebInterBean.getStatus() != 200) {
                            return;
                        }
                        WebWebInterBean.MsgBean webInterBeanMsg = webWebInterBean.getMsg();
                        // 海报1-3
                        Glide.with(context).load(webInterBeanMsg.getImg_poster_01()).into(imgPosterOne);
                        Glide.with(context).load(webInterBeanMsg.getImg_poster_02()).into(imgPosterTwo);
                        Glide.with(context).load(webInterBeanMsg.getImg_poster_03()).into(imgPosterThree);
                        tvOriginOne.setText(webInterBeanMsg.getOrigin_one());
                        tvOriginTwo.setText(webInterBeanMsg.getOrigin_two());
                        // 海报 4-5
                        Glide.with(context).load(webInterBeanMsg.getImg_poster_04()).into(imgPosterFour);
                        Glide.with(context).load(webInterBeanMsg.getImg_poster_05()).into(imgPosterFive);
                        // 数据
                        List<WebWebInterBean.MsgBean.GroupBean> beanMsgGroup = webInterBeanMsg.getGroup();
                        // 运行recyclerview
                        WebWebRecyclerAdapter webWebRecyclerAdapter = new WebWebRecyclerAdapter(beanMsgGroup,context);
                        // The nested RecyclerView lays out nothing until it has a layout manager;
                        // this one stacks the group images vertically.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(webWebRecyclerAdapter);
                        // 海报 6、7
                        Glide.with(context).load(webInterBeanMsg.getImg_poster_06()).into(imgPosterSix);
                        Glide.with(context).load(webInterBeanMsg.getImg_poster_07()).into(imgPosterSeven);
                    }
                }

                @Override
                public void onError() { }

                @Override
                public void onFinish() { }
            });
        }
    }
}
