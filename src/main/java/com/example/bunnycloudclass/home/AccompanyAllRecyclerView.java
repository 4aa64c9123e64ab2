/*
 * Adapter for a home list with exactly five fixed rows, one per view type: position 0 is the
 * banner and positions 1 to 4 are course sections. onCreateViewHolder picks the holder for the
 * type that getItemViewType returns. onBindViewHolder calls that holder's setData, which sends its
 * own network request and fills its views when the reply arrives. Because every bind requests
 * again, notifyDataSetChanged, or a rebind after recycling, reloads that row. All four sections
 * call the same group-course endpoint and differ only in which list of the reply they hand to
 * their adapter.
 */
package com.example.bunnycloudclass.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.fragment.MyProgressRecyclerView;
import com.example.bunnycloudclass.base.fragment.RecyclerViewHolderBase;
import com.example.bunnycloudclass.home.accompanyre.AccompanyPracticeThinkAdapter;
import com.example.bunnycloudclass.home.banner.HomeTopBannerDataBean;
import com.example.bunnycloudclass.home.handouts.AccompanyAllDataBean;
import com.example.bunnycloudclass.home.handouts.HandoutsNoticeAdapter;
import com.example.bunnycloudclass.home.handouts.ParentsSchoolAdapter;
import com.example.bunnycloudclass.home.handouts.ZhaPrefectureAdapter;
import com.example.bunnycloudclass.login.LoginActivity;
import com.example.bunnycloudclass.mine.giftbag.MinePartnerActivity;
import com.example.bunnycloudclass.okgo.UrlConstant;
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表：顶部轮播图，讲义-通知公告，讲义-家长学校，讲义-扎专区，陪练-思维
 * 每个栏目在绑定时自己请求数据，下拉刷新(notifyDataSetChanged)即重新请求
 */
public class AccompanyAllRecyclerView extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The view type constants equal the row positions, so position n has type n.
     */
    public static final int RV_BANNER = 0;
    public static final int RV_NOTICE = 1;
    public static final int RV_PARENTS = 2;
    public static final int RV_ZHA = 3;
    public static final int RV_THINK = 4;

    /**
     * A scratch value written by getItemViewType and returned straight away; nothing else reads
     * it.
     */
    private int currentType = RV_BANNER;

    public AccompanyAllRecyclerView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == RV_BANNER) {
            return new BannerHolder(context, inflater.inflate(R.layout.home_top_banner, null));
        } else if (viewType == RV_NOTICE) {
            return new NoticeHolder(context, inflater.inflate(R.layout.home_section_view, null));
        } else if (viewType == RV_PARENTS) {
            return new ParentsHolder(context, inflater.inflate(R.layout.home_section_view, null));
        } else if (viewType == RV_ZHA) {
            return new ZhaHolder(context, inflater.inflate(R.layout.home_section_view, null));
        } else if (viewType == RV_THINK) {
            return new ThinkHolder(context, inflater.inflate(R.layout.home_section_view, null));
        }
        // Not reached, because getItemViewType only returns the five types above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every type other than RV_BANNER is one of the four GroupCourseHolder subclasses, so this
        // cast holds.
        if (getItemViewType(position) == RV_BANNER) {
            BannerHolder bannerHolder = (BannerHolder) holder;
            bannerHolder.setData();
        } else {
            GroupCourseHolder groupCourseHolder = (GroupCourseHolder) holder;
            groupCourseHolder.setData();
        }
    }

    /**
     * 顶部轮播图：点击 url 不为"0"进入课程包，为"0"开通合伙人（未登录先登录）
     */
    class BannerHolder extends RecyclerViewHolderBase {
        private Banner banner;
        private Context context;

        public BannerHolder(Context context, View itemView) {
            // itemView must contain banner_home, which the home_top_banner layout supplies.
            super(itemView);
            this.context = context;
            banner = itemView.findViewById(R.id.banner_home);
        }

        public void setData() {
            // mapParam and requestPostAll are inherited from RecyclerViewHolderBase; mapParam is
            // not filled here.
            requestPostAll(UrlConstant.HOMETOPBANNER, mapParam, false, new MyProgressRecyclerView.RequestCallbackNoData() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String data) {
                    if (!TextUtils.isEmpty(data)) {
                        HomeTopBannerDataBean bannerDataBean = JSON.parseObject(data, HomeTopBannerDataBean.class);
                        final List<HomeTopBannerDataBean.MsgBean> bannerDataBeanData = bannerDataBean.getMsg();
                        // A reply without msg leaves the banner as it was.
                        if (bannerDataBeanData == null) {
                            return;
                        }

                        // Two parallel lists: entry i of each is slide i, and the click position
                        // indexes the same msg list.
                        List<String> imageUrls = new ArrayList<>();
                        List<String> imageTitles = new ArrayList<>();
                        for (int i = 0; i < bannerDataBeanData.size(); i++) {
                            imageUrls.add(bannerDataBeanData.get(i).getPic());
                            imageTitles.add(bannerDataBeanData.get(i).getName());
                        }

                        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        banner.setImageLoader(new MyImageLoader());
                        banner.setBannerAnimation(Transformer.ZoomOutSlide);
                        banner.setImages(imageUrls);
                        // 2000 ms between slides while auto-play is on.
                        banner.setDelayTime(2000);
                        banner.isAutoPlay(true);
                        banner.setIndicatorGravity(BannerConfig.CENTER);
                        banner.setBannerTitles(imageTitles);
                        // Each bind reconfigures and restarts the banner with the latest data.
                        banner.start();

                        //圆角
                        banner.setOutlineProvider(new ViewOutlineProvider() {
                            @Override
                            public void getOutline(View view, Outline outline) {
                                // Radius of 20 px over the view's current width and height; the
                                // setClipToOutline call below makes the content follow this shape.
                                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                            }
                        });
                        banner.setClipToOutline(true);
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // url doubles as the course-group id: "15" opens PlayAllActivity
                                // with groupId "15", while "0" means the partner page.
                                String groupId = bannerDataBeanData.get(position).getUrl();
                                if (!groupId.equals("0")) {
                                    Intent intent = new Intent(context, PlayAllActivity.class);
                                    intent.putExtra("groupId", groupId);
                                    context.startActivity(intent);
                                } else {
                                    String newKey = (String) SPUtil.getData(context, "new_key", "");
                                    // No stored new_key means the user is not logged in, so the
                                    // login screen opens instead.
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
    }

    /**
     * 栏目：标题 + 两列课程包，数据来自首页成团课程列表
     */
    abstract class GroupCourseHolder extends RecyclerViewHolderBase {
        protected TextView tvTitle;
        protected RecyclerView recyclerView;
        protected Context context;

        /**
         * The title is fixed per subclass at construction; only the grid below is loaded on bind.
         */
        public GroupCourseHolder(Context context, View itemView, String title) {
            super(itemView);
            this.context = context;
            tvTitle = itemView.findViewById(R.id.tv_home_section_title);
            recyclerView = itemView.findViewById(R.id.rv_home_section);
            tvTitle.setText(title);
            // Nested scrolling is turned off for the inner grid, which lays out two course packs
            // per row.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }

        public void setData() {
            // All four sections use this endpoint and pick different lists from the same reply
            // shape.
            requestPostAll(UrlConstant.HOMEGROUPCOURSELIST, mapParam, false, new MyProgressRecyclerView.RequestCallbackNoData() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String data) {
                    if (!TextUtils.isEmpty(data)) {
                        AccompanyAllDataBean allDataBean = JSON.parseObject(data, AccompanyAllDataBean.class);
                        // Only status 200 with a msg body reaches setList; otherwise any adapter
                        // already set stays in place.
                        if (allDataBean.getStatus() == 200 && allDataBean.getMsg() != null) {
                            setList(allDataBean.getMsg());
                        }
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
         * 取出本栏目的列表交给对应的适配器
         */
        protected abstract void setList(AccompanyAllDataBean.MsgBean msgBean);
    }

    //讲义-通知公告
    class NoticeHolder extends GroupCourseHolder {
        public NoticeHolder(Context context, View itemView) {
            super(context, itemView, "通知公告");
        }

        @Override
        protected void setList(AccompanyAllDataBean.MsgBean msgBean) {
            // A missing list_new leaves the grid as it was; the other sections treat their own
            // lists the same way.
            if (msgBean.getList_new() != null) {
                recyclerView.setAdapter(new HandoutsNoticeAdapter(msgBean.getList_new(), context));
            }
        }
    }

    //讲义-家长学校
    class ParentsHolder extends GroupCourseHolder {
        public ParentsHolder(Context context, View itemView) {
            super(context, itemView, "家长学校");
        }

        @Override
        protected void setList(AccompanyAllDataBean.MsgBean msgBean) {
            if (msgBean.getParents_group() != null) {
                recyclerView.setAdapter(new ParentsSchoolAdapter(msgBean.getParents_group(), context));
            }
        }
    }

    //讲义-扎专区
    class ZhaHolder extends GroupCourseHolder {
        public ZhaHolder(Context context, View itemView) {
            super(context, itemView, "扎专区");
        }

        @Override
        protected void setList(AccompanyAllDataBean.MsgBean msgBean) {
            if (msgBean.getLearn_group() != null) {
                recyclerView.setAdapter(new ZhaPrefectureAdapter(msgBean.getLearn_group(), context));
            }
        }
    }

    //陪练-思维
    class ThinkHolder extends GroupCourseHolder {
        public ThinkHolder(Context context, View itemView) {
            super(context, itemView, "思维陪练");
        }

        @Override
        protected void setList(AccompanyAllDataBean.MsgBean msgBean) {
            if (msgBean.getNew_group_lists() != null) {
                recyclerView.setAdapter(new AccompanyPracticeThinkAdapter(msgBean.getNew_group_lists(), context));
            }
        }
    }

    //轮播图用 Glide 加载图片
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loads through the application context, so Glide ties these requests to the app
            // rather than to the activity's lifecycle.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed row count that must match the positions handled in getItemViewType; any position
        // past 4 would fall through to RV_THINK.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // For example position 3 returns RV_ZHA, which onCreateViewHolder turns into a ZhaHolder
        // titled 扎专区.
        switch (position) {
            case 0:
                currentType = RV_BANNER;
                break;
            case 1:
                currentType = RV_NOTICE;
                break;
            case 2:
                currentType = RV_PARENTS;
                break;
            case 3:
                currentType = RV_ZHA;
                break;
            case 4:
                currentType = RV_THINK;
                break;
            default:
                currentType = RV_THINK;
                break;
        }
        return currentType;
    }
}
