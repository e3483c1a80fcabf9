/*
 * Sets the activity's title text view and image list fields to views found by id, and unbind sets
 * both back to null so it can run only once.
 */
package com.zenvotro.ms.activity.system;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class ShowOrderGoodActivity_ViewBinding implements Unbinder {
  private ShowOrderGoodActivity target;

  /**
   * With no root given, views are looked up from the window's decor view, which holds the whole
   * layout.
   */
  public ShowOrderGoodActivity_ViewBinding(ShowOrderGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowOrderGoodActivity_ViewBinding(ShowOrderGoodActivity target, View source) {
    this.target = target;

    // Throws if title_tv is missing from the root or is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowOrderGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;
  }
}
