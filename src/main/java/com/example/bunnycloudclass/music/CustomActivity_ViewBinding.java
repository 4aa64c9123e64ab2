/*
 * Connects CustomActivity's @BindView fields to views in its layout and later clears them. The
 * constructor looks up each of the eleven ids in a source view, checks its type and stores it on
 * the target, and unbind sets the same fields back to null. The four static views of
 * CustomActivity are not handled here.
 */
package com.example.bunnycloudclass.music;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomActivity_ViewBinding implements Unbinder {
  private CustomActivity target;

  @UiThread
  public CustomActivity_ViewBinding(CustomActivity target) {
    // Starts from the window's decor view, so the whole window is searched and the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomActivity_ViewBinding(CustomActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description when the id is
    // missing or the view has another type.
    target.ibPre = Utils.findRequiredViewAsType(source, R.id.ib_pre, "field 'ibPre'", ImageButton.class);
    target.ibNext = Utils.findRequiredViewAsType(source, R.id.ib_next, "field 'ibNext'", ImageButton.class);
    target.ivMusicList = Utils.findRequiredViewAsType(source, R.id.iv_music_list, "field 'ivMusicList'", ImageView.class);
    target.tvKeList = Utils.findRequiredViewAsType(source, R.id.tv_ke_list, "field 'tvKeList'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item_custom, "field 'recyclerView'", RecyclerView.class);
    target.llListMusic = Utils.findRequiredViewAsType(source, R.id.ll_list_music, "field 'llListMusic'", LinearLayout.class);
    target.cvImageView = Utils.findRequiredViewAsType(source, R.id.cv_image_view, "field 'cvImageView'", CircleImageView.class);
    target.tvSeekBarOne = Utils.findRequiredViewAsType(source, R.id.tv_seek_bar_one, "field 'tvSeekBarOne'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvSeekBarTwo = Utils.findRequiredViewAsType(source, R.id.tv_seek_bar_two, "field 'tvSeekBarTwo'", TextView.class);
    target.tvMusicFinish = Utils.findRequiredViewAsType(source, R.id.tv_music_finish, "field 'tvMusicFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibPre = null;
    target.ibNext = null;
    target.ivMusicList = null;
    target.tvKeList = null;
    target.recyclerView = null;
    target.llListMusic = null;
    target.cvImageView = null;
    target.tvSeekBarOne = null;
    target.seekBar = null;
    target.tvSeekBarTwo = null;
    target.tvMusicFinish = null;
  }
}
