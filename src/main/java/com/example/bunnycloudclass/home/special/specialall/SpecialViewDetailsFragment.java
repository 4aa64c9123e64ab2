/*
 * Shows one category page: a banner at the top and a two-column grid of course groups. Creation
 * stores catUrl in the fragment arguments, and initView reads it back, inflates and binds the
 * layout, then starts two independent requests. The banner reply fills image and title lists and
 * sets the click routing. The group-list reply, queried with catUrl, parses into
 * SpecialViewDetailsDataBean and feeds SpecialViewMrAdapter. In that adapter, each cell opens
 * PlayAllActivity with its group id.
 */
package com.example.bunnycloudclass.home.special.specialall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.fragment.MyProgressBaseFragment;
import com.example.bunnycloudclass.home.banner.HomeTopBannerDataBean;
import com.example.bunnycloudclass.login.LoginActivity;
import com.example.bunnycloudclass.mine.giftbag.MinePartnerActivity;
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SpecialViewDetailsFragment extends MyProgressBaseFragment {

    @BindView(R.id.tv_view_not)
    TextView tvViewNot;
    @BindView(R.id.rv_view_details)
    RecyclerView recyclerView;
    @BindView(R.id.ll_details_all)
    LinearLayout llDetailsAll;
    @BindView(R.id.banner_special)
    Banner banner;

    private Unbinder unbinder;
    /**
     * Category path appended to the list query; the first tab passes an empty string.
     */
    private String catUrl;
    private MyImageLoader mMyImageLoader;

    /** Used when the system recreates the page; catUrl then comes back with the arguments. */
    public SpecialViewDetailsFragment() {
    }

    /**
     * Puts catUrl in the arguments as well as the field, because initView reads it from the
     * arguments so that a recreated instance shows the same category.
     */
    public SpecialViewDetailsFragment(String catUrl) {
        this.catUrl = catUrl;
        Bundle arguments = new Bundle();
        arguments.putString("catUrl", catUrl);
        setArguments(arguments);
    }

    @Override
    public View initView() {
        // Overwrites the field with the argument value, the one that survives recreation.
        catUrl = getArguments().getString("catUrl");
        View view = View.inflate(context, R.layout.specia_view_details, null);
        unbinder = ButterKnife.bind(this, view);

        setStatusBarColor("colorFF");

        // The two requests do not depend on each other; each fills its own view whenever its reply
        // arrives, in either order.
        onBannerSpecial();
        onCourseGroupList();

        return view;
    }

    private void onBannerSpecial() {
        // Same fixed route for every tab, so each category page shows the same banner list.
        requestPostAll("api.php?g=api&c=App&a=CourseTopBanner", mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {
            }

            // setOutlineProvider and setClipToOutline below need API 21 (Lollipop).
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(String data) {
                // An empty reply leaves the banner unconfigured.
                if (TextUtils.isEmpty(data)) {
                } else {
                    HomeTopBannerDataBean bannerDataBean = JSON.parseObject(data, HomeTopBannerDataBean.class);
                    List<HomeTopBannerDataBean.MsgBean> bannerDataBeanData = bannerDataBean.getMsg();

                    // Filled in step, so index i of imageUrls and imageTitles comes from the same
                    // banner item.
                    List<String> imageUrls = new ArrayList<>();
                    List<String> imageTitles = new ArrayList<>();
                    for (int i = 0; i < bannerDataBeanData.size(); i++) {
                        String imageUrl = bannerDataBeanData.get(i).getPic();
                        imageUrls.add(imageUrl);

                        String imageTitle = bannerDataBeanData.get(i).getName();
                        imageTitles.add(imageTitle);
                    }

                    mMyImageLoader = new MyImageLoader();
                    // All settings go in before start(); slides auto-advance every 2000 ms with a
                    // zoom-out transition.
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setImageLoader(mMyImageLoader);
                    banner.setBannerAnimation(Transformer.ZoomOutSlide);
                    banner.setImages(imageUrls);
                    banner.setDelayTime(2000);
                    banner.isAutoPlay(true);
                    banner.setIndicatorGravity(BannerConfig.CENTER);
                    banner.setBannerTitles(imageTitles);
                    banner.start();

                    // Rounds the outline with a 20-pixel corner radius; setClipToOutline below
                    // makes the drawing follow it.
                    banner.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                        }
                    });

                    banner.setClipToOutline(true);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            //设置处理事件
                            String groupId = bannerDataBeanData.get(position).getUrl();
                            if (!groupId.equals("0")) {
                                Intent intent = new Intent(context, PlayAllActivity.class);
                                intent.putExtra("groupId", groupId);
                                context.startActivity(intent);
                            } else {
                                // For "0", a missing or empty stored new_key opens LoginActivity,
                                // and any other value opens MinePartnerActivity.
                                String newKey = (String) SPUtil.getData(context, "new_key", "");
                                if (TextUtils.isEmpty(newKey)) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, MinePartnerActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void onCourseGroupList() {
        // catUrl is appended to the query as is, so the first tab sends an empty cat_url.
        requestPostAll("api.php?g=api&c=Group&a=apiCourseGroupList&cat_url=" + catUrl, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                } else {
                    SpecialViewDetailsDataBean detailsDataBean = JSON.parseObject(data, SpecialViewDetailsDataBean.class);
                    List<SpecialViewDetailsDataBean.MsgBean> detailsDataBeanMsg = detailsDataBean.getMsg();
                    // A reply without msg (an error status) leaves the grid as it was.
                    if (detailsDataBeanMsg == null) {
                        return;
                    }
                    SpecialViewMrAdapter specialViewMrAdapter = new SpecialViewMrAdapter(detailsDataBeanMsg, context);
                    // Two columns per row.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    // Stops the grid from dispatching nested-scroll events to a scrolling parent.
                    recyclerView.setNestedScrollingEnabled(false);
                    if (recyclerView.getRecycledViewPool() != null) {
                        RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
                        // Keeps up to 10 spare holders of view type 0, the only type this adapter
                        // produces, since it does not override getItemViewType.
                        pool.setMaxRecycledViews(0, 10);
                        recyclerView.setRecycledViewPool(pool);
                    }
                    recyclerView.setAdapter(specialViewMrAdapter);
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * When the fragment is shown again after being hidden, its status-bar color is re-applied.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBarColor("colorFF");
        }
    }

    /*适配器*/
    private class SpecialViewMrAdapter extends RecyclerView.Adapter<SpecialViewMrAdapter.MyViewHolder> {
        /**
         * Holds the reply's list directly; getItemCount and binding both read from it.
         */
        private List<SpecialViewDetailsDataBean.MsgBean> detailsDataBeanMsg;
        private Context context;

        public SpecialViewMrAdapter(List<SpecialViewDetailsDataBean.MsgBean> detailsDataBeanMsg, Context context) {
            this.detailsDataBeanMsg = detailsDataBeanMsg;
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the parent for layout params but does not attach; RecyclerView
            // attaches the row itself.
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.found_voice_book_fenlei, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SpecialViewMrAdapter.MyViewHolder holder, int position) {
            Glide.with(context).load(detailsDataBeanMsg.get(position).getList_pic()).into(holder.rivSpecial);
            // Prints virtual_num followed by a fixed suffix; for example, 12 becomes "12" plus
            // that suffix.
            holder.tvSpecialAttention.setText(detailsDataBeanMsg.get(position).getVirtual_num() + "人已关注");
            holder.tvSpecialName.setText(detailsDataBeanMsg.get(position).getS_name());
            holder.tvSpecialSname.setText(detailsDataBeanMsg.get(position).getGroup_name());
            holder.tvSpecialYears.setText(detailsDataBeanMsg.get(position).getFit_age());
            // Captured per bind, so a recycled holder's new listener opens the row it now shows.
            final String groupId = detailsDataBeanMsg.get(position).getGroup_id();
            holder.llBookFenLei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PlayAllActivity.class);
                    intent.putExtra("groupId", groupId);
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return detailsDataBeanMsg.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout llBookFenLei;
            private RoundedImageView rivSpecial;
            private TextView tvSpecialAttention;
            private TextView tvSpecialName;
            private TextView tvSpecialSname;
            private TextView tvSpecialYears;

            /**
             * Looks up the six row views once per holder, so binding does not search the view
             * tree.
             */
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                llBookFenLei = itemView.findViewById(R.id.ll_book_fen_lei);
                rivSpecial = itemView.findViewById(R.id.riv_special);
                tvSpecialAttention = itemView.findViewById(R.id.tv_special_attention);
                tvSpecialName = itemView.findViewById(R.id.tv_special_name);
                tvSpecialSname = itemView.findViewById(R.id.tv_special_s_name);
                tvSpecialYears = itemView.findViewById(R.id.tv_special_years);
            }
        }
    }

    //创建一个类继承ImageLoader，实现displayImage方法，这里我使用的Glide加载的图片
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Uses the application context, so the load is not tied to the calling activity's
            // lifecycle.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }
}
