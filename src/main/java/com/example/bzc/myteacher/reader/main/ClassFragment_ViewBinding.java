/*
 * Connects ClassFragment to its inflated view. It fills the recyclerView, ivBanner and
 * noClassLayout fields and gives four views click listeners, each of which calls the fragment's
 * single onClick with the clicked view. unbind clears those fields and listeners and may be called
 * only once.
 */
package com.example.bzc.myteacher.reader.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bzc.myteacher.reader.R;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  private View ivBannerView;

  private View publicClassTvView;

  private View searchLayoutView;

  private View joinClassBtnView;

  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.class_recycle, "field 'recyclerView'", RecyclerView.class);
    // The banner view is both stored in a field and clickable, so it is found once and then cast
    // to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick tell the four buttons apart by id.
        target.onClick(p0);
      }
    });
    target.noClassLayout = Utils.findRequiredViewAsType(source, R.id.no_class_layout, "field 'noClassLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.public_clsss_tv, "method 'onClick'");
    publicClassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_class_btn, "method 'onClick'");
    joinClassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets ClassFragment's late network callbacks detect that the
    // view was destroyed.
    target.recyclerView = null;
    target.ivBanner = null;
    target.noClassLayout = null;

    // Removing each listener drops the views' references back to the fragment.
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    publicClassTvView.setOnClickListener(null);
    publicClassTvView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    joinClassBtnView.setOnClickListener(null);
    joinClassBtnView = null;
  }
}
