/*
 * Binds MapActivity's layout views into the activity's fields, and sends clicks on six of them to
 * the activity's handler methods. unbind reverses both steps. The two-argument constructor does
 * every lookup against a single root view. unbind must come after the constructor and may run only
 * once, because it clears the target and every listener view it kept.
 */
package com.zenvotro.ms.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value afterwards marks the bindings as
   * cleared.
   */
  private MapActivity target;

  /**
   * This field and the five view fields below it keep each clicked view. That lets unbind detach
   * its listener after the activity's own field has already been set to null.
   */
  private View view7f090076;

  private View view7f090365;

  private View view7f090368;

  private View view7f090363;

  private View view7f090364;

  private View view7f0903d7;

  public MapActivity_ViewBinding(MapActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's content hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. castView throws if the view has the wrong type.
    // The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f090076 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // These three views are bound by type only. They get no listener, so they need no saved view
    // field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNumberStore = Utils.findRequiredViewAsType(source, R.id.tv_number_store, "field 'tvNumberStore'", TextView.class);
    // Each of the four distance views follows the same find, cast, save and listen pattern, and
    // each maps to its own handler. Every lookup is independent, so their order does not matter.
    view = Utils.findRequiredView(source, R.id.tv_20km, "field 'tv20km' and method 'setTv20km'");
    target.tv20km = Utils.castView(view, R.id.tv_20km, "field 'tv20km'", TextView.class);
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTv20km();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_50km, "field 'tv50km' and method 'setTv50km'");
    target.tv50km = Utils.castView(view, R.id.tv_50km, "field 'tv50km'", TextView.class);
    view7f090368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTv50km();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_100km, "field 'tv100km' and method 'setTv100km'");
    target.tv100km = Utils.castView(view, R.id.tv_100km, "field 'tv100km'", TextView.class);
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTv100km();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10km, "field 'tv10km' and method 'setTv10km'");
    target.tv10km = Utils.castView(view, R.id.tv_10km, "field 'tv10km'", TextView.class);
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTv10km();
      }
    });
    // Binds the last clickable view, whose taps go to setTvMoreStore.
    view = Utils.findRequiredView(source, R.id.tv_more_store, "field 'tvMoreStore' and method 'setTvMoreStore'");
    target.tvMoreStore = Utils.castView(view, R.id.tv_more_store, "field 'tvMoreStore'", TextView.class);
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvMoreStore();
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The saved views are then used to remove listeners,
    // because the activity can no longer reach them.
    target.back = null;
    target.titleTv = null;
    target.tvAddress = null;
    target.tvNumberStore = null;
    target.tv20km = null;
    target.tv50km = null;
    target.tv100km = null;
    target.tv10km = null;
    target.tvMoreStore = null;

    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
  }
}
