/*
 * Finds VersionInformationActivity's title, version label and list by id under a root view, by
 * default the window's decor view; no click handlers are attached. unbind clears the three fields
 * once and throws on a second call.
 */
package com.zenvotro.ms.activity.index.set;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class VersionInformationActivity_ViewBinding implements Unbinder {
  private VersionInformationActivity target;

  public VersionInformationActivity_ViewBinding(VersionInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VersionInformationActivity_ViewBinding(VersionInformationActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws, with the quoted field name in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VersionInformationActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvCode = null;
    target.mRecyclerView = null;
  }
}
