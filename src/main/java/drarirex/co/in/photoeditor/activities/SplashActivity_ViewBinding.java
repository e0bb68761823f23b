/*
 * Binds a SplashActivity's Facebook login button to its field and sends clicks on it to
 * onViewClicked; ButterKnife.bind in the activity creates this binding.
 */
package drarirex.co.in.photoeditor.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import drarirex.co.in.photoeditor.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View facebookLoginView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so the activity's layout must contain the button.
    view = Utils.findRequiredView(source, R.id.btn_facebook_login, "field 'btnFacebookLogin' and method 'onViewClicked'");
    target.btnFacebookLogin = Utils.castView(view, R.id.btn_facebook_login, "field 'btnFacebookLogin'", Button.class);
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Guards against a second unbind; the target is cleared first so that any later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFacebookLogin = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
  }
}
