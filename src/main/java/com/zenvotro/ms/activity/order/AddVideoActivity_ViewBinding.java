/*
 * Connects AddVideoActivity's title, image grid, two input fields and Next button to the layout
 * and routes the Next click to onClick. unbind reverses all of this.
 */
package com.zenvotro.ms.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class AddVideoActivity_ViewBinding implements Unbinder {
  private AddVideoActivity target;

  private View view7f0903dd;

  /**
   * Searches the window's decor view, so the content view must be set before this runs.
   */
  public AddVideoActivity_ViewBinding(AddVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVideoActivity_ViewBinding(final AddVideoActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    // tv_next is found once and used both as the tvNext field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0903dd = view;
    // The debouncing listener ignores repeat taps in quick succession before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddVideoActivity target = this.target;
    // Fails on a second call because target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
    target.etTitle = null;
    target.etText = null;
    target.tvNext = null;

    // Removing the listener drops its reference to the activity.
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
  }
}
