/*
 * Connects MineFragment to its inflated view: the constructor fills the fragment's recyclerView
 * from rv_mine under source, and unbind later clears that field and drops the fragment. Because
 * target is null after the first unbind, a second call throws.
 */
package com.example.bunnycloudclass.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

/**
 * Binds the one list of the inflated fragment_mine layout to MineFragment.recyclerView.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if rv_mine is missing under source or is not a RecyclerView,
    // and the quoted field name goes into that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
