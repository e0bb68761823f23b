/*
 * Connects six LinearLayout views in a MainActivity's layout to that activity's fields and routes
 * their clicks to its onViewClicked method, passing the clicked view. The constructor looks up
 * each view by id, stores it both in the activity and in a private field, and attaches a
 * debouncing click listener. unbind later clears the activity fields and detaches those listeners.
 * Construction needs the activity's content view to be set already, and unbind may run only once
 * per binding.
 */
package drarirex.co.in.photoeditor.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import drarirex.co.in.photoeditor.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that null to detect a second call.
   */
  private MainActivity target;

  /**
   * Each view field keeps its bound view so unbind can still detach the listener after the
   * activity's own fields are cleared.
   */
  private View faceFilterView;

  private View photoEditView;

  private View instaFilterView;

  private View instaSqureView;

  private View rateUsView;

  private View shareAppView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the layout
    // already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_face_filter, "field 'llFaceFilter' and method 'onViewClicked'");
    target.llFaceFilter = Utils.castView(view, R.id.ll_face_filter, "field 'llFaceFilter'", LinearLayout.class);
    faceFilterView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still pending,
    // then passes the clicked view so onViewClicked learns which of the six layouts was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo_edit, "field 'llPhotoEdit' and method 'onViewClicked'");
    target.llPhotoEdit = Utils.castView(view, R.id.ll_photo_edit, "field 'llPhotoEdit'", LinearLayout.class);
    photoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insta_filter, "field 'llInstaFilter' and method 'onViewClicked'");
    target.llInstaFilter = Utils.castView(view, R.id.ll_insta_filter, "field 'llInstaFilter'", LinearLayout.class);
    instaFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insta_squre, "field 'llInstaSqure' and method 'onViewClicked'");
    target.llInstaSqure = Utils.castView(view, R.id.ll_insta_squre, "field 'llInstaSqure'", LinearLayout.class);
    instaSqureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate_us, "field 'llRateUs' and method 'onViewClicked'");
    target.llRateUs = Utils.castView(view, R.id.ll_rate_us, "field 'llRateUs'", LinearLayout.class);
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_app, "field 'llShareApp' and method 'onViewClicked'");
    target.llShareApp = Utils.castView(view, R.id.ll_share_app, "field 'llShareApp'", LinearLayout.class);
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here instead of failing later on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFaceFilter = null;
    target.llPhotoEdit = null;
    target.llInstaFilter = null;
    target.llInstaSqure = null;
    target.llRateUs = null;
    target.llShareApp = null;

    // Detaching a listener drops its reference to the activity, which would otherwise stay
    // reachable through the view.
    faceFilterView.setOnClickListener(null);
    faceFilterView = null;
    photoEditView.setOnClickListener(null);
    photoEditView = null;
    instaFilterView.setOnClickListener(null);
    instaFilterView = null;
    instaSqureView.setOnClickListener(null);
    instaSqureView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
  }
}
