/*
 * Connects the store-map activity's views to its fields and click handlers using ButterKnife
 * helpers, and later removes those connections. The constructor looks up each required view by id
 * under the source root and casts it into the matching activity field. For clickable views it also
 * keeps a private reference and installs a debouncing listener that forwards to an activity
 * method. unbind may run only once: it nulls the activity's fields, then detaches every listener
 * the constructor saved.
 */
package com.zenvotro.ms.activity.index.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class FindStoreMapActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * binding as spent.
   */
  private FindStoreMapActivity target;

  /**
   * Each *ClickView field holds the view that received a listener so unbind can detach it; they
   * are non-null only between construction and unbind.
   */
  private View backClickView;
  private View tv10kmClickView;
  private View tv20kmClickView;
  private View tv50kmClickView;
  private View tv100kmClickView;
  private View tvClassOneClickView;
  private View tvClassTwoClickView;
  private View tvClassThreeClickView;
  private View ivDelClickView;
  private View tvShowMoreClickView;
  private View tvCityClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the layout must already be set, or the required lookups fail.
   */
  public FindStoreMapActivity_ViewBinding(FindStoreMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindStoreMapActivity_ViewBinding(final FindStoreMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text is what that error message names.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The view is found once and then cast, so the same instance gets both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener collapses rapid repeated taps, so setBack runs once for a burst
    // rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBack();
      }
    });
    // All four distance views route to the single onClick(View) and pass the clicked view, so the
    // activity must tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.tv_10km, "field 'tv10km' and method 'onClick'");
    target.tv10km = Utils.castView(view, R.id.tv_10km, "field 'tv10km'", TextView.class);
    tv10kmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_20km, "field 'tv20km' and method 'onClick'");
    target.tv20km = Utils.castView(view, R.id.tv_20km, "field 'tv20km'", TextView.class);
    tv20kmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_50km, "field 'tv50km' and method 'onClick'");
    target.tv50km = Utils.castView(view, R.id.tv_50km, "field 'tv50km'", TextView.class);
    tv50kmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_100km, "field 'tv100km' and method 'onClick'");
    target.tv100km = Utils.castView(view, R.id.tv_100km, "field 'tv100km'", TextView.class);
    tv100kmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the distance views, each class view calls its own no-argument handler, so the handler
    // never sees which view was tapped.
    view = Utils.findRequiredView(source, R.id.tv_class_one, "field 'tvClassOne' and method 'setTvClassOne'");
    target.tvClassOne = Utils.castView(view, R.id.tv_class_one, "field 'tvClassOne'", TextView.class);
    tvClassOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvClassOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_two, "field 'tvClassTwo' and method 'setTvClassTwo'");
    target.tvClassTwo = Utils.castView(view, R.id.tv_class_two, "field 'tvClassTwo'", TextView.class);
    tvClassTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvClassTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_three, "field 'tvClassThree' and method 'setTvClassThree'");
    target.tvClassThree = Utils.castView(view, R.id.tv_class_three, "field 'tvClassThree'", TextView.class);
    tvClassThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvClassThree();
      }
    });
    // etCity gets no listener, so no click-view reference is kept for it and unbind only nulls the
    // field.
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'setIvDel'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvDel();
      }
    });
    // Display-only view: bound like etCity, with no listener and no saved click view.
    target.tvNumberStore = Utils.findRequiredViewAsType(source, R.id.tv_number_store, "field 'tvNumberStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'setTvShowMore'");
    target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    tvShowMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvShowMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'setTvCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvCity();
      }
    });
  }

  @Override
  public void unbind() {
    FindStoreMapActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the local copy is used, so the fields can still be cleared after the binding is
    // marked spent.
    this.target = null;

    target.titleTv = null;
    target.back = null;
    target.tv10km = null;
    target.tv20km = null;
    target.tv50km = null;
    target.tv100km = null;
    target.tvClassOne = null;
    target.tvClassTwo = null;
    target.tvClassThree = null;
    target.etCity = null;
    target.ivDel = null;
    target.tvNumberStore = null;
    target.tvShowMore = null;
    target.tvCity = null;

    // Removing each listener drops the anonymous handler's captured reference to the activity, so
    // a view outliving this binding no longer calls into it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tv10kmClickView.setOnClickListener(null);
    tv10kmClickView = null;
    tv20kmClickView.setOnClickListener(null);
    tv20kmClickView = null;
    tv50kmClickView.setOnClickListener(null);
    tv50kmClickView = null;
    tv100kmClickView.setOnClickListener(null);
    tv100kmClickView = null;
    tvClassOneClickView.setOnClickListener(null);
    tvClassOneClickView = null;
    tvClassTwoClickView.setOnClickListener(null);
    tvClassTwoClickView = null;
    tvClassThreeClickView.setOnClickListener(null);
    tvClassThreeClickView = null;
    ivDelClickView.setOnClickListener(null);
    ivDelClickView = null;
    tvShowMoreClickView.setOnClickListener(null);
    tvShowMoreClickView = null;
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
  }
}
