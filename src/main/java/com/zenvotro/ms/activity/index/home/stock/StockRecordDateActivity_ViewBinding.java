/*
 * Binds StockRecordDateActivity's title, date and list fields to views under a root and sends
 * clicks on the two date views to setStartDate and setEndDate. unbind reverses this exactly once:
 * it nulls the fields, clears both listeners and throws if it is called again.
 */
package com.zenvotro.ms.activity.index.home.stock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class StockRecordDateActivity_ViewBinding implements Unbinder {
  private StockRecordDateActivity target;

  /**
   * Held so unbind can detach the listeners set in the constructor.
   */
  private View startDateView;
  private View endDateView;

  public StockRecordDateActivity_ViewBinding(StockRecordDateActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public StockRecordDateActivity_ViewBinding(final StockRecordDateActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'setStartDate'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", TextView.class);
    startDateView = view;
    // The clicked view is ignored and the start-date picker is opened directly; the end-date
    // listener below works the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'setEndDate'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEndDate();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockRecordDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.startDate = null;
    target.endDate = null;
    target.mRecyclerView = null;

    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
