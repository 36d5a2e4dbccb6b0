/*
 * Connects a BookInfoActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each view the activity uses by resource id and stores it in the matching
 * activity field. It also attaches a click listener to ten of these views, and each listener
 * forwards the clicked view to the activity's single onClick. The binding keeps its own references
 * to the ten clickable views, three of which have no activity field, so that unbind can detach
 * their listeners. unbind clears the 43 activity view fields and the ten listeners, and it may
 * succeed only once per binding.
 */
package com.example.bzc.myteacher.reader.book;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.util.NiceImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private BookInfoActivity target;

  /**
   * Each of these ten fields holds a clickable view so that unbind can remove its listener. The
   * back arrow, the pass button and the info text have no activity field, so these fields are the
   * only references to those three views.
   */
  private View tvHotView;
  private View tvNewView;
  private View writeTvView;
  private View tvVisiteCommentView;
  private View tvCommentedView;
  private View llAddBookView;
  private View vodePlayView;
  private View backArrowView;
  private View passBtnView;
  private View tvInforView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. Otherwise the required lookups below fail.
   */
  public BookInfoActivity_ViewBinding(BookInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id below is searched under. target is final because the
   * anonymous listeners capture it.
   */
  public BookInfoActivity_ViewBinding(final BookInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. If an id is missing under source, or the view is not of the
    // requested class, ButterKnife throws IllegalStateException with the quoted field description.
    // A layout that drops one of these ids therefore fails at bind time rather than leaving a null
    // field.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.bookCoverImg = Utils.findRequiredViewAsType(source, R.id.course_cover_img, "field 'bookCoverImg'", NiceImageView.class);
    target.niComplete1 = Utils.findRequiredViewAsType(source, R.id.ni_complete1, "field 'niComplete1'", NiceImageView.class);
    target.niComplete2 = Utils.findRequiredViewAsType(source, R.id.ni_complete2, "field 'niComplete2'", NiceImageView.class);
    target.niComplete3 = Utils.findRequiredViewAsType(source, R.id.ni_complete3, "field 'niComplete3'", NiceImageView.class);
    target.niComplete4 = Utils.findRequiredViewAsType(source, R.id.ni_complete4, "field 'niComplete4'", NiceImageView.class);
    target.niComplete5 = Utils.findRequiredViewAsType(source, R.id.ni_complete5, "field 'niComplete5'", NiceImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.courseCoverLayout = Utils.findRequiredViewAsType(source, R.id.course_cover_layout, "field 'courseCoverLayout'", FrameLayout.class);
    target.llCompleteView = Utils.findRequiredViewAsType(source, R.id.ll_complete_view, "field 'llCompleteView'", LinearLayout.class);
    target.llCompleteViewNo = Utils.findRequiredViewAsType(source, R.id.ll_complete_view_no, "field 'llCompleteViewNo'", LinearLayout.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    // The author field is filled from the id course_author, so a layout rename has to keep that
    // id, not a book_ one.
    target.bookAuthorTv = Utils.findRequiredViewAsType(source, R.id.course_author, "field 'bookAuthorTv'", TextView.class);
    target.bookWordsNumTv = Utils.findRequiredViewAsType(source, R.id.book_words_num_tv, "field 'bookWordsNumTv'", TextView.class);
    target.bookIsbnTv = Utils.findRequiredViewAsType(source, R.id.book_isbn_tv, "field 'bookIsbnTv'", TextView.class);
    target.bookPublishTv = Utils.findRequiredViewAsType(source, R.id.book_publish_tv, "field 'bookPublishTv'", TextView.class);
    target.bookCollectionTv = Utils.findRequiredViewAsType(source, R.id.book_collection_tv, "field 'bookCollectionTv'", TextView.class);
    target.rbView = Utils.findRequiredViewAsType(source, R.id.rb_view, "field 'rbView'", RatingBar.class);
    target.tvRecommendedIndex = Utils.findRequiredViewAsType(source, R.id.tv_recommended_index, "field 'tvRecommendedIndex'", TextView.class);
    target.llMyComment = Utils.findRequiredViewAsType(source, R.id.ll_my_comment, "field 'llMyComment'", FrameLayout.class);
    target.bookInstrTv = Utils.findRequiredViewAsType(source, R.id.book_introduction, "field 'bookInstrTv'", TextView.class);
    target.tvPromotional = Utils.findRequiredViewAsType(source, R.id.tv_promotional, "field 'tvPromotional'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reading_recycle, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", FrameLayout.class);
    // Clickable views are fetched once as a plain View and then cast for the activity field. The
    // same instance is kept in tvHotView so unbind can reach it. The description names both the
    // field and the method, so a failure message points at either use.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    // DebouncingOnClickListener ignores a click while its shared enable flag is off, and the flag
    // stays off until the main thread runs the re-enable it posts. A fast double tap therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick can tell the ten sources apart only through that
        // view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_tv, "field 'writeTv' and method 'onClick'");
    target.writeTv = Utils.castView(view, R.id.write_tv, "field 'writeTv'", TextView.class);
    writeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visite_comment, "field 'tvVisiteComment' and method 'onClick'");
    target.tvVisiteComment = Utils.castView(view, R.id.tv_visite_comment, "field 'tvVisiteComment'", TextView.class);
    tvVisiteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commented, "field 'tvCommented' and method 'onClick'");
    target.tvCommented = Utils.castView(view, R.id.tv_commented, "field 'tvCommented'", TextView.class);
    tvCommentedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up without a listener; of these neighbouring views, only tvCommented just above
    // receives clicks.
    target.tvCommentedImg = Utils.findRequiredViewAsType(source, R.id.tv_commented_img, "field 'tvCommentedImg'", TextView.class);
    target.myFeel = Utils.findRequiredViewAsType(source, R.id.my_feel, "field 'myFeel'", TextView.class);
    target.llYuebanjunRecommed = Utils.findRequiredViewAsType(source, R.id.ll_yuebanjun_recommed, "field 'llYuebanjunRecommed'", LinearLayout.class);
    target.tvYuebanjunRecommed = Utils.findRequiredViewAsType(source, R.id.tv_yuebanjun_recommend, "field 'tvYuebanjunRecommed'", TextView.class);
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
    target.ivEnterType = Utils.findRequiredViewAsType(source, R.id.iv_enter_type, "field 'ivEnterType'", TextView.class);
    // This view is both stored in the activity and clickable. The binding's own reference is kept
    // in vodePlayView, which is the one unbind clears.
    view = Utils.findRequiredView(source, R.id.fl_vode_play_view, "field 'flVodePlayView' and method 'onClick'");
    target.flVodePlayView = Utils.castView(view, R.id.fl_vode_play_view, "field 'flVodePlayView'", FrameLayout.class);
    vodePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", FrameLayout.class);
    target.tvCheag = Utils.findRequiredViewAsType(source, R.id.tv_cheag, "field 'tvCheag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only a listener is bound here, with no activity field. The description therefore mentions
    // just the method, and backArrowView is the sole reference kept.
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
    // Last of the three method-only bindings. Like the back arrow and the pass button, tvInforView
    // is the only reference to this view.
    view = Utils.findRequiredView(source, R.id.tv_infor, "method 'onClick'");
    tvInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as spent for the check above before any field is
    // touched.
    this.target = null;

    // Nulling all 43 view fields drops the activity's references into the view hierarchy. After
    // this, any access to these fields from the activity sees null.
    target.nestedScrollView = null;
    target.bookCoverImg = null;
    target.niComplete1 = null;
    target.niComplete2 = null;
    target.niComplete3 = null;
    target.niComplete4 = null;
    target.niComplete5 = null;
    target.tvComplete = null;
    target.courseCoverLayout = null;
    target.llCompleteView = null;
    target.llCompleteViewNo = null;
    target.bookNameTv = null;
    target.bookAuthorTv = null;
    target.bookWordsNumTv = null;
    target.bookIsbnTv = null;
    target.bookPublishTv = null;
    target.bookCollectionTv = null;
    target.rbView = null;
    target.tvRecommendedIndex = null;
    target.llMyComment = null;
    target.bookInstrTv = null;
    target.tvPromotional = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.ivShopping = null;
    target.tvHot = null;
    target.tvNew = null;
    target.writeTv = null;
    target.tvVisiteComment = null;
    target.tvCommented = null;
    target.tvCommentedImg = null;
    target.myFeel = null;
    target.llYuebanjunRecommed = null;
    target.tvYuebanjunRecommed = null;
    target.llAddBook = null;
    target.tvAddBook = null;
    target.ivAddBook = null;
    target.ivEnterType = null;
    target.flVodePlayView = null;
    target.backLayout = null;
    target.tvCheag = null;
    target.tvTitle = null;

    // Each listener holds the activity through its captured target, so removing it from the view
    // breaks that link, and then the view reference itself is dropped. These ten pairs match the
    // ten listeners set in the constructor, one for each kept View field.
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    writeTvView.setOnClickListener(null);
    writeTvView = null;
    tvVisiteCommentView.setOnClickListener(null);
    tvVisiteCommentView = null;
    tvCommentedView.setOnClickListener(null);
    tvCommentedView = null;
    llAddBookView.setOnClickListener(null);
    llAddBookView = null;
    vodePlayView.setOnClickListener(null);
    vodePlayView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    passBtnView.setOnClickListener(null);
    passBtnView = null;
    tvInforView.setOnClickListener(null);
    tvInforView = null;
  }
}
