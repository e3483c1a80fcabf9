/*
 * Binds SystemAuthorityActivity's camera button, album button and title by id under a root view.
 * Clicks on the camera button go to setTvCamera and clicks on the album button go to onClick. The
 * one-argument constructor searches the window's decor view. unbind clears the three fields and
 * both listeners, and throws if called twice.
 */
package com.zenvotro.ms.activity.index.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotro.ms.R;

public class SystemAuthorityActivity_ViewBinding implements Unbinder {
  private SystemAuthorityActivity target;

  /**
   * The two view fields keep the clickable buttons so unbind can clear their listeners.
   */
  private View view7f090384;

  private View view7f0903f9;

  public SystemAuthorityActivity_ViewBinding(SystemAuthorityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemAuthorityActivity_ViewBinding(final SystemAuthorityActivity target, View source) {
    this.target = target;

    View view;
    // The local view variable is reused for each clickable button: it is fetched, cast into its
    // field, saved, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'setTvCamera'");
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    view7f090384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_album, "field 'tvPhotoAlbum' and method 'onClick'");
    target.tvPhotoAlbum = Utils.castView(view, R.id.tv_photo_album, "field 'tvPhotoAlbum'", TextView.class);
    view7f0903f9 = view;
    // Clicks are debounced, so rapid repeat taps do not normally open settings twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemAuthorityActivity target = this.target;
    // Nulling target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCamera = null;
    target.tvPhotoAlbum = null;
    target.titleTv = null;

    // Removing both listeners drops their captured references to the activity.
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
  }
}
