/*
 * Connects SuggestActivity to its layout. The constructor finds each annotated view, casts it into
 * the matching field, and attaches click listeners. Those listeners forward to onClick(),
 * onClick(View) or setTvSuggestRecord. The four clickable views are also kept here, so that unbind
 * can detach their listeners as well as clearing the activity's fields.
 */
package com.zenvotro.ms.activity.index.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind. A null value marks this binding as already released.
   */
  private SuggestActivity target;

  /**
   * Kept only so that unbind can remove the listener. The activity's own tvNext field is cleared
   * separately.
   */
  private View nextView;

  private View complaintView;

  private View suggestionsView;

  private View recordView;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Throws with this description if the id is absent, naming both the field and the method that
    // depend on the view.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload is the submit handler.
        target.onClick();
      }
    });
    target.tvSide = Utils.findRequiredViewAsType(source, R.id.tv_side, "field 'tvSide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onClick'");
    target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Complaint and suggestions share onClick(View), which tells them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggestions, "field 'tvSuggestions' and method 'onClick'");
    target.tvSuggestions = Utils.castView(view, R.id.tv_suggestions, "field 'tvSuggestions'", TextView.class);
    suggestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field has no click handler, so only the field is bound.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_suggest_record, "field 'tvSuggestRecord' and method 'setTvSuggestRecord'");
    target.tvSuggestRecord = Utils.castView(view, R.id.tv_suggest_record, "field 'tvSuggestRecord'", RelativeLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvSuggestRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    // Rejects a second unbind instead of calling into views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;
    target.tvNext = null;
    target.tvSide = null;
    target.tvComplaint = null;
    target.tvSuggestions = null;
    target.etContent = null;
    target.tvSuggestRecord = null;

    // Each listener is removed before its view reference is dropped, so released views no longer
    // call into the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    suggestionsView.setOnClickListener(null);
    suggestionsView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
