/*
 * Wires BusinessNeedsActivity to its layout. It finds each required view, stores the seven views
 * in the activity's fields and routes clicks on six of them to the activity's handlers. Each
 * clickable view is also kept in a field here, so unbind can detach its listener after the
 * activity's fields are nulled. Clicks go through DebouncingOnClickListener, which drops a click
 * that arrives in quick succession after another one.
 */
package com.zenvotro.ms.activity.index.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

/**
 * Binds BusinessNeedsActivity's title, the three pickers, the hotline answers and the submit
 * button.
 */
public class BusinessNeedsActivity_ViewBinding implements Unbinder {
  private BusinessNeedsActivity target;

  /**
   * Held only so unbind can remove the listener from this view; the activity's own field is nulled
   * separately.
   */
  private View viewServiceType;

  private View viewServiceRange;

  private View viewServiceTime;

  private View viewHotlineYes;

  private View viewHotlineNo;

  private View viewNext;

  public BusinessNeedsActivity_ViewBinding(BusinessNeedsActivity target) {
    // Uses the window's decor view as the search root, which finds the views only once the
    // activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessNeedsActivity_ViewBinding(final BusinessNeedsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // If the id is missing, findRequiredView throws with this description, which names both the
    // field and the handler that depend on the view.
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'setTvServiceType'");
    // castView checks the found view against TextView and throws on a mismatch, so the field is
    // never assigned a view of the wrong type.
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    viewServiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view, because setTvServiceType takes no parameter.
        target.setTvServiceType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_range, "field 'tvServiceRange' and method 'setTvServiceRange'");
    target.tvServiceRange = Utils.castView(view, R.id.tv_service_range, "field 'tvServiceRange'", TextView.class);
    viewServiceRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvServiceRange();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime' and method 'setTvServiceTime'");
    target.tvServiceTime = Utils.castView(view, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    viewServiceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvServiceTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotline_yes, "field 'tvHotlineYes' and method 'onHotline'");
    target.tvHotlineYes = Utils.castView(view, R.id.tv_hotline_yes, "field 'tvHotlineYes'", TextView.class);
    viewHotlineYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onHotline tells yes from no by its id.
        target.onHotline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotline_no, "field 'tvHotlineNo' and method 'onHotline'");
    target.tvHotlineNo = Utils.castView(view, R.id.tv_hotline_no, "field 'tvHotlineNo'", TextView.class);
    viewHotlineNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessNeedsActivity target = this.target;
    // Refuses a second unbind, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvServiceType = null;
    target.tvServiceRange = null;
    target.tvServiceTime = null;
    target.tvHotlineYes = null;
    target.tvHotlineNo = null;
    target.tvNext = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach an
    // activity whose view fields are already null.
    viewServiceType.setOnClickListener(null);
    viewServiceType = null;
    viewServiceRange.setOnClickListener(null);
    viewServiceRange = null;
    viewServiceTime.setOnClickListener(null);
    viewServiceTime = null;
    viewHotlineYes.setOnClickListener(null);
    viewHotlineYes = null;
    viewHotlineNo.setOnClickListener(null);
    viewHotlineNo = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
