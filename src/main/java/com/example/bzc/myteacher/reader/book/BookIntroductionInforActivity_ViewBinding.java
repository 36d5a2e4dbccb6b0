/*
 * Connects the activity's layout views to its @BindView fields and routes clicks on the back
 * arrow, pass button and add-book row to its onClick. The constructor does all lookups and
 * listener setup; unbind clears them and may run only once.
 */
package com.example.bzc.myteacher.reader.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.util.NiceImageView;

public class BookIntroductionInforActivity_ViewBinding implements Unbinder {
  private BookIntroductionInforActivity target;

  private View llAddBookView;

  private View backArrowView;

  private View passBtnView;

  public BookIntroductionInforActivity_ViewBinding(BookIntroductionInforActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BookIntroductionInforActivity_ViewBinding(final BookIntroductionInforActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bookCoverImg = Utils.findRequiredViewAsType(source, R.id.course_cover_img, "field 'bookCoverImg'", NiceImageView.class);
    target.bookIntroduction = Utils.findRequiredViewAsType(source, R.id.book_introduction, "field 'bookIntroduction'", TextView.class);
    target.bookRecommendReason = Utils.findRequiredViewAsType(source, R.id.book_recommend_reason, "field 'bookRecommendReason'", TextView.class);
    // The add-book row is both a bound field and a click source, so its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_add_book, "field 'llAddBook' and method 'onClick'");
    target.llAddBook = Utils.castView(view, R.id.ll_add_book, "field 'llAddBook'", LinearLayout.class);
    llAddBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddBook = Utils.findRequiredViewAsType(source, R.id.tv_add_book, "field 'tvAddBook'", TextView.class);
    target.ivAddBook = Utils.findRequiredViewAsType(source, R.id.iv_add_book, "field 'ivAddBook'", ImageView.class);
    // The back arrow and pass button are click sources only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_btn, "method 'onClick'");
    passBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookIntroductionInforActivity target = this.target;
    // A null target marks bindings already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and then the listeners drops the references between the activity and its
    // views in both directions.
    target.tvTitle = null;
    target.bookCoverImg = null;
    target.bookIntroduction = null;
    target.bookRecommendReason = null;
    target.llAddBook = null;
    target.tvAddBook = null;
    target.ivAddBook = null;

    llAddBookView.setOnClickListener(null);
    llAddBookView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    passBtnView.setOnClickListener(null);
    passBtnView = null;
  }
}
