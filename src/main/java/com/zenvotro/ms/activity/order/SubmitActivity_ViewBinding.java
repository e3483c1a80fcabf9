/*
 * Connects SubmitActivity's fields to the views in its layout and routes each clickable view to
 * its own handler. The constructor finds every view by id under the source view and fills the
 * EditText, TextView, layout, checkbox and image fields. For each clickable view it also keeps the
 * view in a private field and attaches a debounced listener that calls the matching method on the
 * activity. unbind nulls the activity's fields first, then detaches every listener through the
 * stored views, so afterwards neither side refers to the other. Lookups run in order, so the first
 * missing id is the one reported.
 */
package com.zenvotro.ms.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.zenvotro.ms.R;

/**
 * Binds SubmitActivity's views and wires its click handlers. The recognise button has no field; it
 * only calls setAuto(). unbind() reverses all of it.
 */
public class SubmitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already undone.
   */
  private SubmitActivity target;
  /**
   * These view fields exist only so unbind can remove the listener set on each view; the activity
   * never sees them.
   */
  private View selectCityView;
  private View newBackView;
  private View tvNextView;
  private View showFastDialogView;
  private View tvSelectMapView;
  private View tvSelectCarSystemView;
  private View tvSelectBrandView;
  private View tvSelectCarYearView;
  private View tvAddVideoView;
  private View tvOtherSourceView;
  private View tvAddProjectView;
  private View showAddNoteView;
  private View tvExtensionView;
  private View tvDetailView;
  private View tvShowTipView;
  private View tvClearView;
  private View btAutoRecognizeView;

  /**
   * Uses the whole window as the search root, so the ids may be anywhere in the activity's
   * content.
   */
  public SubmitActivity_ViewBinding(SubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it.
   */
  public SubmitActivity_ViewBinding(final SubmitActivity target, View source) {
    this.target = target;

    View view;
    // Bound to the id phone rather than a tv_ id. The lookup throws IllegalStateException naming
    // 'tvPhone' when the layout lacks that id or it is not an EditText.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", EditText.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", EditText.class);
    // findRequiredView returns the untyped view, and castView checks it is a TextView. The
    // listener therefore sits on the same object that the field holds.
    view = Utils.findRequiredView(source, R.id.select_city, "field 'selectCity' and method 'city'");
    target.selectCity = Utils.castView(view, R.id.select_city, "field 'selectCity'", TextView.class);
    selectCityView = view;
    // Debounced: a second tap before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.city();
      }
    });
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", EditText.class);
    // newBack is a RelativeLayout, so the whole row takes the tap, not just one label inside it.
    view = Utils.findRequiredView(source, R.id.new_back, "field 'newBack' and method 'setNewBack'");
    target.newBack = Utils.castView(view, R.id.new_back, "field 'newBack'", RelativeLayout.class);
    newBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNewBack();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // scb is the XUI SmoothCheckBox; this binding sets no click handler on it.
    target.scb = Utils.findRequiredViewAsType(source, R.id.scb, "field 'scb'", SmoothCheckBox.class);
    target.showLlMoney = Utils.findRequiredViewAsType(source, R.id.show_ll_money, "field 'showLlMoney'", LinearLayout.class);
    target.noUseless = Utils.findRequiredViewAsType(source, R.id.no_useless, "field 'noUseless'", TextView.class);
    // tvNext calls setTvNext; like every handler here, it takes no argument, so the handler cannot
    // tell which view fired it.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'setTvNext'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvNext();
      }
    });
    // Each handler below has its own listener; none shares a switch on the view id.
    view = Utils.findRequiredView(source, R.id.show_fast_dialog, "field 'showFastDialog' and method 'setShowFastDialog'");
    target.showFastDialog = Utils.castView(view, R.id.show_fast_dialog, "field 'showFastDialog'", TextView.class);
    showFastDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowFastDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_map, "field 'tvSelectMap' and method 'setTvSelectMap'");
    target.tvSelectMap = Utils.castView(view, R.id.tv_select_map, "field 'tvSelectMap'", TextView.class);
    tvSelectMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvSelectMap();
      }
    });
    // The car series, brand and year labels each get a separate handler and a separate stored
    // view.
    view = Utils.findRequiredView(source, R.id.tv_select_car_system, "field 'tvSelectCarSystem' and method 'setTvSelectCarSystem'");
    target.tvSelectCarSystem = Utils.castView(view, R.id.tv_select_car_system, "field 'tvSelectCarSystem'", TextView.class);
    tvSelectCarSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvSelectCarSystem();
      }
    });
    // The brand label calls the no-argument onClick(), unlike the one-argument onClick(View) used
    // by the breadcrumb screen.
    view = Utils.findRequiredView(source, R.id.tv_select_brand, "field 'tvSelectBrand' and method 'onClick'");
    target.tvSelectBrand = Utils.castView(view, R.id.tv_select_brand, "field 'tvSelectBrand'", TextView.class);
    tvSelectBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_car_year, "field 'tvSelectCarYear' and method 'setTvSelectCarYear'");
    target.tvSelectCarYear = Utils.castView(view, R.id.tv_select_car_year, "field 'tvSelectCarYear'", TextView.class);
    tvSelectCarYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvSelectCarYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_video, "field 'tvAddVideo' and method 'setTvAddVideo'");
    target.tvAddVideo = Utils.castView(view, R.id.tv_add_video, "field 'tvAddVideo'", TextView.class);
    tvAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvAddVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_source, "field 'tvOtherSource' and method 'setTvOtherSource'");
    target.tvOtherSource = Utils.castView(view, R.id.tv_other_source, "field 'tvOtherSource'", TextView.class);
    tvOtherSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvOtherSource();
      }
    });
    // tvBaiduAddress, tvProductOrder and etNote are plain inputs with no listener, so unbind only
    // nulls their fields.
    target.tvBaiduAddress = Utils.findRequiredViewAsType(source, R.id.tv_baidu_address, "field 'tvBaiduAddress'", EditText.class);
    target.tvProductOrder = Utils.findRequiredViewAsType(source, R.id.tv_product_order, "field 'tvProductOrder'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'tvAddProject' and method 'setTvAddProject'");
    target.tvAddProject = Utils.castView(view, R.id.tv_add_project, "field 'tvAddProject'", TextView.class);
    tvAddProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvAddProject();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_add_note, "field 'showAddNote' and method 'setShowAddNote'");
    target.showAddNote = Utils.castView(view, R.id.show_add_note, "field 'showAddNote'", TextView.class);
    showAddNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowAddNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extension, "field 'tvExtension' and method 'setTvExtension'");
    target.tvExtension = Utils.castView(view, R.id.tv_extension, "field 'tvExtension'", TextView.class);
    tvExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvExtension();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'setTvDetail'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvDetail();
      }
    });
    // tvAll is a LinearLayout bound without a listener.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_tip, "field 'tvShowTip' and method 'setTvShowTip'");
    // tvShowTip is cast to ImageView, so a TextView under this id would fail the cast check.
    target.tvShowTip = Utils.castView(view, R.id.tv_show_tip, "field 'tvShowTip'", ImageView.class);
    tvShowTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvShowTip();
      }
    });
    // tvCarType is display-only; no handler is wired to it.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'setTvClear'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvClear();
      }
    });
    // The recognise button keeps a fixed id (pinned in public.xml).
    view = Utils.findRequiredView(source, R.id.bt_auto_recognize, "method 'setAuto'");
    // Kept only for unbind, since the activity gets no field for this button.
    btAutoRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAuto();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method null this.target first and still clear the activity's fields
    // below.
    SubmitActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound; views without a handler are only nulled
    // here.
    target.tvPhone = null;
    target.tvDriverName = null;
    target.selectCity = null;
    target.tvDetailedAddress = null;
    target.newBack = null;
    target.titleTv = null;
    target.mRecyclerView = null;
    target.tvPrice = null;
    target.scb = null;
    target.showLlMoney = null;
    target.noUseless = null;
    target.tvNext = null;
    target.showFastDialog = null;
    target.tvSelectMap = null;
    target.tvSelectCarSystem = null;
    target.tvSelectBrand = null;
    target.tvSelectCarYear = null;
    target.tvAddVideo = null;
    target.tvOtherSource = null;
    target.tvBaiduAddress = null;
    target.tvProductOrder = null;
    target.etNote = null;
    target.tvAddProject = null;
    target.showAddNote = null;
    target.tvExtension = null;
    target.tvDetail = null;
    target.tvAll = null;
    target.tvShowTip = null;
    target.tvCarType = null;
    target.tvClear = null;

    // Listeners come off after the fields are cleared. Each stored view is still reachable here
    // because only the activity's fields were nulled.
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    newBackView.setOnClickListener(null);
    newBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    showFastDialogView.setOnClickListener(null);
    showFastDialogView = null;
    tvSelectMapView.setOnClickListener(null);
    tvSelectMapView = null;
    tvSelectCarSystemView.setOnClickListener(null);
    tvSelectCarSystemView = null;
    tvSelectBrandView.setOnClickListener(null);
    tvSelectBrandView = null;
    tvSelectCarYearView.setOnClickListener(null);
    tvSelectCarYearView = null;
    tvAddVideoView.setOnClickListener(null);
    tvAddVideoView = null;
    tvOtherSourceView.setOnClickListener(null);
    tvOtherSourceView = null;
    tvAddProjectView.setOnClickListener(null);
    tvAddProjectView = null;
    showAddNoteView.setOnClickListener(null);
    showAddNoteView = null;
    tvExtensionView.setOnClickListener(null);
    tvExtensionView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvShowTipView.setOnClickListener(null);
    tvShowTipView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    // The last listener is removed here, so no view keeps a listener that captured the activity.
    btAutoRecognizeView.setOnClickListener(null);
    btAutoRecognizeView = null;
  }
}
