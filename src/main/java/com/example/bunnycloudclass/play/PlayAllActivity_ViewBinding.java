/*
 * Binds the play-all screen's views into the fields of a PlayAllActivity and clears them again.
 * The one-argument constructor passes the activity's window decor view to the two-argument one.
 * That constructor looks up each field by its resource id and casts it to the declared type.
 * unbind is the reverse step and may run once per binding: it drops the stored target first and
 * then nulls every field the constructor set.
 */
package com.example.bunnycloudclass.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.music.GifView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlayAllActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get filled; a null value marks a binding that has already been
   * unbound.
   */
  private PlayAllActivity target;

  @UiThread
  public PlayAllActivity_ViewBinding(PlayAllActivity target) {
    // Using the decor view makes the lookups search the whole window, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayAllActivity_ViewBinding(PlayAllActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name only feeds that error message, so a missing view fails here instead of
    // later as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_play_all, "field 'recyclerView'", RecyclerView.class);
    target.ivPlayExit = Utils.findRequiredViewAsType(source, R.id.iv_play_exit, "field 'ivPlayExit'", ImageView.class);
    target.llPlayExit = Utils.findRequiredViewAsType(source, R.id.ll_play_exit, "field 'llPlayExit'", LinearLayout.class);
    target.llPlayAttention = Utils.findRequiredViewAsType(source, R.id.ll_play_attention, "field 'llPlayAttention'", LinearLayout.class);
    target.llPlayPurchase = Utils.findRequiredViewAsType(source, R.id.ll_play_purchase, "field 'llPlayPurchase'", LinearLayout.class);
    target.tvPlayPrice = Utils.findRequiredViewAsType(source, R.id.tv_play_price, "field 'tvPlayPrice'", TextView.class);
    target.tvPlayAttention = Utils.findRequiredViewAsType(source, R.id.tv_play_attention, "field 'tvPlayAttention'", TextView.class);
    target.llPlayYg = Utils.findRequiredViewAsType(source, R.id.ll_play_yg, "field 'llPlayYg'", LinearLayout.class);
    target.tvPlayShare = Utils.findRequiredViewAsType(source, R.id.tv_play_share, "field 'tvPlayShare'", ImageView.class);
    target.llPlayMusic = Utils.findRequiredViewAsType(source, R.id.ll_play_music, "field 'llPlayMusic'", LinearLayout.class);
    target.tvPlayOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_play_old_price, "field 'tvPlayOldPrice'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.rvMusicTx = Utils.findRequiredViewAsType(source, R.id.rv_music_tx, "field 'rvMusicTx'", RoundedImageView.class);
    target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", TextView.class);
    target.rvMusicBf = Utils.findRequiredViewAsType(source, R.id.rv_music_bf, "field 'rvMusicBf'", RelativeLayout.class);
    target.llMusicMf = Utils.findRequiredViewAsType(source, R.id.ll_music_mf, "field 'llMusicMf'", LinearLayout.class);
    target.ghostView = Utils.findRequiredViewAsType(source, R.id.ghost_view, "field 'ghostView'", GifView.class);
    target.ghostViewB = Utils.findRequiredViewAsType(source, R.id.ghost_view_b, "field 'ghostViewB'", GifView.class);
    target.llGifView = Utils.findRequiredViewAsType(source, R.id.ll_gif_view, "field 'llGifView'", LinearLayout.class);
    target.llMusicZt = Utils.findRequiredViewAsType(source, R.id.ll_music_zt, "field 'llMusicZt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayAllActivity target = this.target;
    // A second call finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means the binding no longer holds the activity once
    // unbound.
    this.target = null;

    // After this, any use of these views in the activity fails with a NullPointerException instead
    // of reaching a detached view.
    target.recyclerView = null;
    target.ivPlayExit = null;
    target.llPlayExit = null;
    target.llPlayAttention = null;
    target.llPlayPurchase = null;
    target.tvPlayPrice = null;
    target.tvPlayAttention = null;
    target.llPlayYg = null;
    target.tvPlayShare = null;
    target.llPlayMusic = null;
    target.tvPlayOldPrice = null;
    target.tvDetails = null;
    target.rvMusicTx = null;
    target.tvMusicTitle = null;
    target.rvMusicBf = null;
    target.llMusicMf = null;
    target.ghostView = null;
    target.ghostViewB = null;
    target.llGifView = null;
    target.llMusicZt = null;
  }
}
