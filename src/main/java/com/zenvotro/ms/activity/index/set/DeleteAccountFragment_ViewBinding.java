/*
 * Finds the fragment's RecyclerView in the given view and assigns it to mRecyclerView; unbind
 * clears it and refuses a second call.
 */
package com.zenvotro.ms.activity.index.set;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class DeleteAccountFragment_ViewBinding implements Unbinder {
  private DeleteAccountFragment target;

  /**
   * The root view is passed in because a fragment has no window of its own; a missing id, or a
   * view that is not a RecyclerView, throws.
   */
  public DeleteAccountFragment_ViewBinding(DeleteAccountFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeleteAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
