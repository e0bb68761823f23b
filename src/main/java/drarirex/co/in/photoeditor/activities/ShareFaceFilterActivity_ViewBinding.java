/*
 * Binds a ShareFaceFilterActivity's user image and share button to its fields and sends
 * share-button clicks to its no-argument onViewClicked. unbind releases both fields and the
 * listener, and it may run only once.
 */
package drarirex.co.in.photoeditor.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import drarirex.co.in.photoeditor.R;

public class ShareFaceFilterActivity_ViewBinding implements Unbinder {
  private ShareFaceFilterActivity target;

  private View shareFacefilterView;

  @UiThread
  public ShareFaceFilterActivity_ViewBinding(ShareFaceFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFaceFilterActivity_ViewBinding(final ShareFaceFilterActivity target, View source) {
    this.target = target;

    View view;
    // The image has no click handler, so only its field is set and no view reference is kept for
    // unbind.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_facefilter, "field 'btnShareFacefilter' and method 'onViewClicked'");
    target.btnShareFacefilter = Utils.castView(view, R.id.btn_share_facefilter, "field 'btnShareFacefilter'", Button.class);
    shareFacefilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFaceFilterActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.btnShareFacefilter = null;

    shareFacefilterView.setOnClickListener(null);
    shareFacefilterView = null;
  }
}
