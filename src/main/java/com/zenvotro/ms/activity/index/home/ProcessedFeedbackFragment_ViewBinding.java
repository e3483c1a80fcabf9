/*
 * Binds ProcessedFeedbackFragment's list field to the R.id.mRecyclerView view in the given root,
 * and releases it again on unbind.
 */
package com.zenvotro.ms.activity.index.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class ProcessedFeedbackFragment_ViewBinding implements Unbinder {
  private ProcessedFeedbackFragment target;

  @UiThread
  public ProcessedFeedbackFragment_ViewBinding(ProcessedFeedbackFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a RecyclerView, so a layout
    // mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessedFeedbackFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
