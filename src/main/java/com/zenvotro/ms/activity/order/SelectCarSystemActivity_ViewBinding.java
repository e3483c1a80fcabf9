/*
 * Connects SelectCarSystemActivity's annotated fields and click handlers to its layout views, and
 * later removes those connections. The one-argument constructor searches from the window's decor
 * view. The two-argument constructor looks up each required view by id and casts it to the field's
 * type. For title and year it also attaches a debouncing click listener that calls onClick or
 * setYear. Those two views are kept so that unbind can detach the listeners.
 */
package com.zenvotro.ms.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class SelectCarSystemActivity_ViewBinding implements Unbinder {
  private SelectCarSystemActivity target;

  private View titleClickView;

  private View yearClickView;

  public SelectCarSystemActivity_ViewBinding(SelectCarSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarSystemActivity_ViewBinding(final SelectCarSystemActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that Butterknife raises when the id is
    // absent or the view has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    // Kept so that unbind can clear this view's click listener.
    titleClickView = view;
    // The debouncing listener drops taps that follow another too quickly, so finish is not called
    // repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'setYear'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setYear();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarSystemActivity target = this.target;
    // Each binding can be undone once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleTv = null;
    target.title = null;
    target.mRecyclerView = null;
    target.year = null;

    titleClickView.setOnClickListener(null);
    titleClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
  }
}
