/*
 * Connects LoginProblemActivity to its layout. It finds the content TextView, attaches click
 * listeners that call setPassword and callPhone, and loads the title string. unbind later removes
 * these links and may be called only once.
 */
package com.example.bzc.myteacher.reader.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bzc.myteacher.reader.R;

public class LoginProblemActivity_ViewBinding implements Unbinder {
  private LoginProblemActivity target;

  private View resetPassView;

  private View instroducePhoneView;

  @UiThread
  public LoginProblemActivity_ViewBinding(LoginProblemActivity target) {
    // Uses the window's decor view as the root to search, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginProblemActivity_ViewBinding(final LoginProblemActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout, naming the field or
    // method in the message.
    target.content = Utils.findRequiredViewAsType(source, R.id.instroduce_content1, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_pass, "method 'setPassword'");
    resetPassView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap starts
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.instroduce_phone, "method 'callPhone'");
    instroducePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.login_problem_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginProblemActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    resetPassView.setOnClickListener(null);
    resetPassView = null;
    instroducePhoneView.setOnClickListener(null);
    instroducePhoneView = null;
  }
}
