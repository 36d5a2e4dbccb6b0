/*
 * ButterKnife binding for ExchangeReadingBudsActivity. The constructor looks up each annotated id
 * in a source view and assigns it to the matching activity field, then routes clicks on
 * ll_check_sign_in_list to the activity's onClick. unbind clears those fields and the listener,
 * and may run only once.
 */
package com.example.bzc.myteacher.reader.main.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.widget.adapter.slide.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExchangeReadingBudsActivity_ViewBinding implements Unbinder {
  private ExchangeReadingBudsActivity target;

  private View llCheckSignInListView;

  public ExchangeReadingBudsActivity_ViewBinding(ExchangeReadingBudsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeReadingBudsActivity_ViewBinding(final ExchangeReadingBudsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.refreshLayoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.refreshLayout_recyclerView, "field 'refreshLayoutRecyclerView'", SlideRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_sign_in_list, "method 'onClick'");
    // The clicked view is kept so that unbind can later remove its listener.
    llCheckSignInListView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a burst of
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeReadingBudsActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.refreshLayoutRecyclerView = null;
    target.llEmpty = null;
    target.ivNull = null;
    target.tvNull = null;
    target.tvTimeType = null;
    target.ivType = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous click handler.
    llCheckSignInListView.setOnClickListener(null);
    llCheckSignInListView = null;
  }
}
