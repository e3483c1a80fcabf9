/*
 * Looks up SelectCarActivity's title TextView and RecyclerView by id into its fields, searching
 * the window's decor view when no source view is given, and nulls both fields on unbind.
 */
package com.zenvotro.ms.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

/**
 * Binds SelectCarActivity's title and brand list; there are no click handlers to wire.
 */
public class SelectCarActivity_ViewBinding implements Unbinder {
  private SelectCarActivity target;

  public SelectCarActivity_ViewBinding(SelectCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarActivity_ViewBinding(SelectCarActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if either view is missing or of the wrong
    // type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCarActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;
  }
}
