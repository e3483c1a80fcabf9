/*
 * Connects AllFeedbackFragment to its layout: the constructor looks up the RecyclerView with id
 * mRecyclerView inside source and stores it in the fragment's field, and unbind clears that field
 * again.
 */
package com.zenvotro.ms.activity.index.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class AllFeedbackFragment_ViewBinding implements Unbinder {
  private AllFeedbackFragment target;

  public AllFeedbackFragment_ViewBinding(AllFeedbackFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllFeedbackFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
