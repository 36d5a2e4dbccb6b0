/*
 * Connects NewUserBookActivity's annotated fields and its onClick method to the views of its
 * content layout. The constructor looks up each required view, casts it, stores it in the
 * activity's field, and routes clicks on the two tab layouts to target.onClick. unbind clears
 * those fields and listeners and may be called only once.
 */
package com.example.bzc.myteacher.reader.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bzc.myteacher.reader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewUserBookActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null to refuse a second call.
   */
  private NewUserBookActivity target;

  /**
   * These keep the clicked views so that unbind can remove their listeners after the activity
   * fields are already null.
   */
  private View llNewClickView;
  private View llAllClickView;

  public NewUserBookActivity_ViewBinding(NewUserBookActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NewUserBookActivity_ViewBinding(final NewUserBookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onClick'");
    target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    llNewClickView = view;
    // DebouncingOnClickListener passes the clicked view on, so onClick's switch on getId selects
    // the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id or a wrong view type throws here, naming the field in the message.
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.viewLineAll = Utils.findRequiredView(source, R.id.view_line_all, "field 'viewLineAll'");
    target.viewLineNew = Utils.findRequiredView(source, R.id.view_line_new, "field 'viewLineNew'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refreshLayout_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewUserBookActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNew = null;
    target.llAll = null;
    target.tvNew = null;
    target.tvAll = null;
    target.viewLineAll = null;
    target.viewLineNew = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llEmpty = null;

    // Detaching the listeners drops their references to the activity.
    llNewClickView.setOnClickListener(null);
    llNewClickView = null;
    llAllClickView.setOnClickListener(null);
    llAllClickView = null;
  }
}
