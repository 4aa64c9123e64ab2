/*
 * Shows a course's lessons as tappable rows and turns a tap into playback. The row click listener
 * records the position and forces a rebind, and the bind of that position fetches the lesson's
 * audio URL and hands it to PlayAllActivity.myBinder. Row colours are derived from
 * MyService.playingPosition and selectedPosition, which CustomActivity's previous and next buttons
 * also move. The activity's title, cover and play button views are held here and updated when a
 * lesson starts, which happens only after the tap and then the bind, in that order.
 */
package com.example.bunnycloudclass.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.example.bunnycloudclass.play.PlayAllDataBean;
import com.example.bunnycloudclass.play.PlayVideoLiveDataBean;
import com.example.bunnycloudclass.service.MyService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Lesson list on the player screen. Tapping a row stores it in MyService.selectedPosition. The
 * rebind that follows fetches its audio URL and starts it through PlayAllActivity.myBinder.
 */
public class CustomMediaAdapter extends RecyclerView.Adapter<CustomMediaAdapter.MyViewHolder> {
    /**
     * The same list object the activity stored in MyService.videolistNew, so positions here match
     * MyService's indexes.
     */
    private List<PlayAllDataBean.MsgBean.VideolistNewBean> videolistNew;
    private Context context;
    private TextView tvMusicPlayTitle;
    private CircleImageView cvImageView;
    private MediaPlayer mediaPlayer;
    private ImageButton ibPlay;
    private String groupId;
    /**
     * Recomputed before each lesson request from the open_shop and father_distribution
     * preferences.
     */
    private String shareDistributionId;
    /**
     * Set by a row tap and cleared once that row's audio is requested. While it is false, binding
     * only colours rows; while it is set, binding also loads the selected one.
     */
    private boolean playRequested=false;


    public CustomMediaAdapter(List<PlayAllDataBean.MsgBean.VideolistNewBean> videolistNew, Context context,
                              TextView tvMusicPlayTitle,CircleImageView cvImageView
            , MediaPlayer mediaPlayer, ImageButton ibPlay,String groupId) {
        this.videolistNew = videolistNew;
        this.context = context;
        this.tvMusicPlayTitle = tvMusicPlayTitle;
        this.cvImageView=cvImageView;
        this.mediaPlayer = mediaPlayer;
        this.ibPlay = ibPlay;
        this.groupId=groupId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.custom_media_adapter, viewGroup, false));
        holder.llMediaCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and selectedPosition are set before notifyDataSetChanged, so the rebind
                // it triggers for every visible row sees them and reaches the load branch for the
                // tapped row.
                playRequested=true;
                MyService.selectedPosition = holder.getAdapterPosition();
                holder.llMediaCustom.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvMediaCustom.setText(videolistNew.get(position).getTitle());

        // Unless a tapped row waits to load, the highlight follows the service: row 0 when the
        // index is 0, otherwise the row at selectedPosition. The other rows get the plain colour.
        if (!playRequested && position == 0 && MyService.playingPosition == 0) {
            holder.tvMediaCustom.setTextColor(holder.tvMediaCustom.getResources().getColor(R.color.colorFD4815));
        } else if (!playRequested && MyService.playingPosition != 0) {
            if (position == MyService.selectedPosition) {
                holder.tvMediaCustom.setTextColor(holder.tvMediaCustom.getResources().getColor(R.color.colorFD4815));
            } else {
                holder.tvMediaCustom.setTextColor(holder.tvMediaCustom.getResources().getColor(R.color.color333));
            }
        } else if (!playRequested) {
            holder.tvMediaCustom.setTextColor(holder.tvMediaCustom.getResources().getColor(R.color.color333));
        }
        // Within one rebind pass, rows bound while the flag is still set get color333 until the
        // selected row clears it; rows bound after that fall back to the colouring above.
        if(playRequested){
            if (position == MyService.selectedPosition) {
                // Only the bind after the tap sends the request; later rebinds of the row (a
                // scroll, the list closing) leave playback alone.
                playRequested = false;
                String newkey = (String) SPUtil.getData(context, "new_key", "");
                String id = videolistNew.get(position).getId();
                String openShop = (String) SPUtil.getData(context, "open_shop", "");
                if (openShop.equals("Y")) {
                    shareDistributionId = "";
                } else {
                    shareDistributionId = (String) SPUtil.getData(context, "father_distribution", "");
                }
                // A GET for this lesson's audio URL, with the same query parameters CustomActivity
                // sends for previous and next.
                OkGo.<String>get("https://api.example/api.php?g=api&c=Yun&a=videoUrlPlaySingle"+ "&group_id=" + groupId +
                        "&vid=" + id + "&new_key=" + newkey + "&share_distribution_id=" + shareDistributionId
                ).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        PlayVideoLiveDataBean playVideoDataBean = JSON.parseObject(data, PlayVideoLiveDataBean.class);
                        if (!TextUtils.isEmpty(data)) {
                            // An empty body does nothing and a non-200 status shows the server
                            // message; in both cases playingPosition and firstPlay stay as they
                            // were.
                            if (playVideoDataBean.getStatus() == 200) {
                                PlayVideoLiveDataBean.MsgBean msgBean = playVideoDataBean.getMsg();
                                String audiourl = msgBean.getAudiourl();
                                if (TextUtils.isEmpty(audiourl)) {
                                    ToastUtil.showToast(context, "暂无此课程");
                                    // Returning here leaves the service index, title and cover on
                                    // the earlier lesson.
                                    return;
                                }
                                // Cleared so that CustomActivity.onPlayStart later takes
                                // callResume instead of passing the first lesson's URL.
                                MyService.firstPlay = false;
                                // The holder may show another row by now; the rebind colours the row.
                                notifyItemChanged(position);
                                tvMusicPlayTitle.setText(videolistNew.get(position).getTitle());
                                // Title and cover come from the local list entry, not from the
                                // reply.
                                Glide.with(context).load(videolistNew.get(position).getCover()).into(cvImageView);
                                ibPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_lv_zt));
                                // CustomActivity's previous and next buttons now step from this
                                // row.
                                MyService.playingPosition = position;
                                // The service plays the URL from the reply, not a URL from the
                                // list.
                                PlayAllActivity.myBinder.callPlayChosen(audiourl);
                            } else {
                                ToastUtil.showToast(context, playVideoDataBean.getErrorMsg());
                            }
                        }
                    }
                });

            } else {
                holder.tvMediaCustom.setTextColor(holder.tvMediaCustom.getResources().getColor(R.color.color333));
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the lesson count; the adapter only reads the list.
        return videolistNew.size();
    }

    /**
     * Holds a row's title text and its clickable layout; the listener is attached once in
     * onCreateViewHolder and reads the holder's current position on each tap.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMediaCustom;
        private LinearLayout llMediaCustom;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMediaCustom = itemView.findViewById(R.id.tv_media_custom);
            llMediaCustom = itemView.findViewById(R.id.ll_media_custom);
        }
    }
}
