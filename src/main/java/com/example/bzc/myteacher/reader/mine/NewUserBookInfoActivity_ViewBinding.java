/*
 * Connects NewUserBookInfoActivity's annotated fields and its onClick method to the views of its
 * content layout. The constructor finds each required view from the source root and casts it to
 * the field's type. The previous, next and again text views get DebouncingOnClickListeners that
 * forward the view to target.onClick, which switches on the id. unbind sets every bound field to
 * null, removes the three listeners, and throws if called twice.
 */
package com.example.bzc.myteacher.reader.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bzc.myteacher.reader.R;

public class NewUserBookInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected.
   */
  private NewUserBookInfoActivity target;

  /**
   * These keep the three clickable views so their listeners can still be removed after the
   * activity's fields are cleared.
   */
  private View tvPreviousClickView;
  private View tvNextClickView;
  private View tvAgainClickView;

  public NewUserBookInfoActivity_ViewBinding(NewUserBookInfoActivity target) {
    // Looks views up from the decor view, so the layout must already be set when this runs, as it
    // is after setContentView in init.
    this(target, target.getWindow().getDecorView());
  }

  public NewUserBookInfoActivity_ViewBinding(final NewUserBookInfoActivity target, View source) {
    this.target = target;

    View view;
    // Lookups fail with an exception naming the field if the id is missing or the view has a
    // different type.
    target.tabName = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabName'", TextView.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onClick'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    tvPreviousClickView = view;
    // Forwards the clicked view, so onClick can tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlUp = Utils.findRequiredViewAsType(source, R.id.rl_up, "field 'rlUp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onClick'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewUserBookInfoActivity target = this.target;
    // Guards against a second unbind. target has already been read into a local, so the fields
    // below can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabName = null;
    target.vpView = null;
    target.tvPrevious = null;
    target.rlUp = null;
    target.tvNext = null;
    target.rlNext = null;
    target.tvAgain = null;

    // Removing the listeners drops their references to the activity once it is unbound.
    tvPreviousClickView.setOnClickListener(null);
    tvPreviousClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    tvAgainClickView.setOnClickListener(null);
    tvAgainClickView = null;
  }
}
