/*
 * Connects HomeFragment's view fields and click handling to a root view. The constructor looks up
 * each required id, casts it to the field's type and stores it in target. Ids that take clicks get
 * a DebouncingOnClickListener that forwards to target.onClick, and their views are also kept here.
 * unbind undoes both steps once: it nulls the target fields and detaches every stored listener,
 * and a second call throws IllegalStateException.
 */
package com.example.bzc.myteacher.reader.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bzc.myteacher.reader.R;
import com.youth.banner.Banner;

/**
 * Written by hand in the form ButterKnife generates (no annotation processor runs). Fields follow
 * the @BindView order of HomeFragment, then the click-only ids in @OnClick order.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind; null here marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * Each view field below is stored only so unbind can detach its click listener; messageTv is
   * also a field of target.
   */
  private View messageTvView;

  /**
   * These are the four read-together images, which target also holds as readTogetherImg1 to
   * readTogetherImg4.
   */
  private View recommendReadTogetherImgView;

  private View leftReadTogetherImgView;

  private View middleReadTogetherImgView;

  private View rightReadTogetherImgView;

  /**
   * These three back target's ivDaka, ivShop and ivCard.
   */
  private View ivDakaView;

  private View ivShopView;

  private View ivCardView;

  /**
   * From here on the views are click-only: target has no field for them, so these are the only
   * references this class keeps.
   */
  private View moreBookTvView;

  private View hotLookMoreView;

  private View rankListLayoutView;

  private View bookCategoryLayoutView;

  private View courseCategoryLayoutView;

  private View readTogetherMoreView;

  private View pointFactoryLayoutView;

  private View yuebanGuideLayoutView;

  private View searchLayoutView;

  /**
   * Expects source to contain every id below, so the layout must be inflated first; this runs on
   * the UI thread.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable id, then copied into that id's own field.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvFunctionBlock = Utils.findRequiredViewAsType(source, R.id.rv_function_block, "field 'rvFunctionBlock'", RecyclerView.class);
    target.myClassLayout = Utils.findRequiredViewAsType(source, R.id.my_class_layout, "field 'myClassLayout'", LinearLayout.class);
    target.myClassRecycle = Utils.findRequiredViewAsType(source, R.id.my_class_recycle, "field 'myClassRecycle'", RecyclerView.class);
    target.recentlyPassLayout = Utils.findRequiredViewAsType(source, R.id.recently_pass_layout, "field 'recentlyPassLayout'", LinearLayout.class);
    // Ids and field names don't always match: pass_recycle fills passRecentlyRecycle, so search by
    // id when changing the layout.
    target.passRecentlyRecycle = Utils.findRequiredViewAsType(source, R.id.pass_recycle, "field 'passRecentlyRecycle'", RecyclerView.class);
    target.hotRecycle = Utils.findRequiredViewAsType(source, R.id.hot_recycle, "field 'hotRecycle'", RecyclerView.class);
    target.hotListLayout = Utils.findRequiredViewAsType(source, R.id.hot_list_layout, "field 'hotListLayout'", LinearLayout.class);
    target.hotRadio = Utils.findRequiredViewAsType(source, R.id.hot_radio, "field 'hotRadio'", RadioButton.class);
    target.hotClassRadio = Utils.findRequiredViewAsType(source, R.id.hot_class_radio, "field 'hotClassRadio'", RadioButton.class);
    target.hotRadioGroup = Utils.findRequiredViewAsType(source, R.id.hot_radio_group, "field 'hotRadioGroup'", RadioGroup.class);
    // Likewise, class_recycle fills hotClassRecycle.
    target.hotClassRecycle = Utils.findRequiredViewAsType(source, R.id.class_recycle, "field 'hotClassRecycle'", RecyclerView.class);
    // Clickable ids are found first and cast second, so an error names both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.message_tv, "field 'messageTv' and method 'onClick'");
    target.messageTv = Utils.castView(view, R.id.message_tv, "field 'messageTv'", TextView.class);
    messageTvView = view;
    // DebouncingOnClickListener drops clicks on every debounced view until the main thread runs
    // its re-enable post, so a fast double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this class goes to the one target.onClick, which must tell views apart by
        // their id.
        target.onClick(p0);
      }
    });
    target.readTitleTv = Utils.findRequiredViewAsType(source, R.id.read_title_tv, "field 'readTitleTv'", TextView.class);
    // Tv1 to Tv4 map to the recommend, left, middle and right read-together slots, in that order.
    target.readTogetherTv1 = Utils.findRequiredViewAsType(source, R.id.recommend_read_together_tv, "field 'readTogetherTv1'", TextView.class);
    target.readTogetherTv2 = Utils.findRequiredViewAsType(source, R.id.left_read_together_tv, "field 'readTogetherTv2'", TextView.class);
    target.readTogetherTv3 = Utils.findRequiredViewAsType(source, R.id.middle_read_together_tv, "field 'readTogetherTv3'", TextView.class);
    target.readTogetherTv4 = Utils.findRequiredViewAsType(source, R.id.right_read_together_tv, "field 'readTogetherTv4'", TextView.class);
    // Images 1 to 4 follow the same recommend, left, middle and right order as the text views.
    view = Utils.findRequiredView(source, R.id.recommend_read_together_img, "field 'readTogetherImg1' and method 'onClick'");
    target.readTogetherImg1 = Utils.castView(view, R.id.recommend_read_together_img, "field 'readTogetherImg1'", ImageView.class);
    recommendReadTogetherImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_read_together_img, "field 'readTogetherImg2' and method 'onClick'");
    target.readTogetherImg2 = Utils.castView(view, R.id.left_read_together_img, "field 'readTogetherImg2'", ImageView.class);
    leftReadTogetherImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.middle_read_together_img, "field 'readTogetherImg3' and method 'onClick'");
    target.readTogetherImg3 = Utils.castView(view, R.id.middle_read_together_img, "field 'readTogetherImg3'", ImageView.class);
    middleReadTogetherImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_read_together_img, "field 'readTogetherImg4' and method 'onClick'");
    target.readTogetherImg4 = Utils.castView(view, R.id.right_read_together_img, "field 'readTogetherImg4'", ImageView.class);
    rightReadTogetherImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text and image views get no listener; clicks for these sections are wired on separate
    // _layout ids further down.
    target.readTogetherDesTv = Utils.findRequiredViewAsType(source, R.id.read_together_des_tv, "field 'readTogetherDesTv'", TextView.class);
    target.readTogetherLayout = Utils.findRequiredViewAsType(source, R.id.read_together_layout, "field 'readTogetherLayout'", LinearLayout.class);
    target.newBookLayout = Utils.findRequiredViewAsType(source, R.id.new_book_layout, "field 'newBookLayout'", LinearLayout.class);
    target.bookRecycle = Utils.findRequiredViewAsType(source, R.id.new_book_recycle, "field 'bookRecycle'", RecyclerView.class);
    target.pointFactoryTv = Utils.findRequiredViewAsType(source, R.id.point_factory_tv, "field 'pointFactoryTv'", TextView.class);
    target.pointFactoryImg = Utils.findRequiredViewAsType(source, R.id.point_factory_img, "field 'pointFactoryImg'", ImageView.class);
    // yueban_guide_tv and yueban_guide_img fill pointGuidetv and pointGuideImg.
    target.pointGuidetv = Utils.findRequiredViewAsType(source, R.id.yueban_guide_tv, "field 'pointGuidetv'", TextView.class);
    target.pointGuideImg = Utils.findRequiredViewAsType(source, R.id.yueban_guide_img, "field 'pointGuideImg'", ImageView.class);
    target.rankListTv = Utils.findRequiredViewAsType(source, R.id.rank_list_tv, "field 'rankListTv'", TextView.class);
    target.rankListImg = Utils.findRequiredViewAsType(source, R.id.rank_list_img, "field 'rankListImg'", ImageView.class);
    target.bookCategoryTv = Utils.findRequiredViewAsType(source, R.id.book_category_tv, "field 'bookCategoryTv'", TextView.class);
    target.bookCategoryImg = Utils.findRequiredViewAsType(source, R.id.book_category_img, "field 'bookCategoryImg'", ImageView.class);
    target.courseCategoryTv = Utils.findRequiredViewAsType(source, R.id.course_category_tv, "field 'courseCategoryTv'", TextView.class);
    target.courseCategoryImg = Utils.findRequiredViewAsType(source, R.id.course_category_img, "field 'courseCategoryImg'", ImageView.class);
    // factory_layout must be a FrameLayout in the layout, or castView throws.
    target.factoryLayout = Utils.findRequiredViewAsType(source, R.id.factory_layout, "field 'factoryLayout'", FrameLayout.class);
    // Like messageTv, ivDaka, ivShop and ivCard are both target fields and click sources.
    view = Utils.findRequiredView(source, R.id.iv_daka, "field 'ivDaka' and method 'onClick'");
    target.ivDaka = Utils.castView(view, R.id.iv_daka, "field 'ivDaka'", ImageView.class);
    ivDakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onClick'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onClick'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only id: the description names just the method, since nothing is cast or stored in
    // target.
    view = Utils.findRequiredView(source, R.id.more_book_tv, "method 'onClick'");
    moreBookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_look_more, "method 'onClick'");
    hotLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rank_list_layout, book_category_layout and course_category_layout take clicks, while
    // rankListTv, bookCategoryTv and their neighbours above are bound without listeners.
    view = Utils.findRequiredView(source, R.id.rank_list_layout, "method 'onClick'");
    rankListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_category_layout, "method 'onClick'");
    bookCategoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_category_layout, "method 'onClick'");
    courseCategoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // read_together_more is a separate id from the four read-together images, yet its clicks go to
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.read_together_more, "method 'onClick'");
    readTogetherMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_factory_layout, "method 'onClick'");
    pointFactoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yueban_guide_layout, "method 'onClick'");
    yuebanGuideLayoutView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the clearing below can still reach the
    // fragment.
    HomeFragment target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the guard above also rejects a repeat call after a clear that
    // threw partway.
    this.target = null;

    // Nulls each of the 40 view fields the constructor set, so fragment code that runs after
    // unbind sees null rather than a stale view.
    target.banner = null;
    target.rvFunctionBlock = null;
    target.myClassLayout = null;
    target.myClassRecycle = null;
    target.recentlyPassLayout = null;
    target.passRecentlyRecycle = null;
    target.hotRecycle = null;
    target.hotListLayout = null;
    target.hotRadio = null;
    target.hotClassRadio = null;
    target.hotRadioGroup = null;
    target.hotClassRecycle = null;
    // messageTv is cleared with the other fields here; its listener is removed separately below.
    target.messageTv = null;
    target.readTitleTv = null;
    target.readTogetherTv1 = null;
    target.readTogetherTv2 = null;
    target.readTogetherTv3 = null;
    target.readTogetherTv4 = null;
    target.readTogetherImg1 = null;
    target.readTogetherImg2 = null;
    target.readTogetherImg3 = null;
    target.readTogetherImg4 = null;
    target.readTogetherDesTv = null;
    target.readTogetherLayout = null;
    target.newBookLayout = null;
    target.bookRecycle = null;
    target.pointFactoryTv = null;
    target.pointFactoryImg = null;
    target.pointGuidetv = null;
    target.pointGuideImg = null;
    target.rankListTv = null;
    target.rankListImg = null;
    target.bookCategoryTv = null;
    target.bookCategoryImg = null;
    target.courseCategoryTv = null;
    target.courseCategoryImg = null;
    target.factoryLayout = null;
    target.ivDaka = null;
    target.ivShop = null;
    target.ivCard = null;

    // Detaching matters because each listener captures target; left in place, the views would keep
    // the fragment reachable and could call onClick after unbind.
    messageTvView.setOnClickListener(null);
    messageTvView = null;
    recommendReadTogetherImgView.setOnClickListener(null);
    recommendReadTogetherImgView = null;
    leftReadTogetherImgView.setOnClickListener(null);
    leftReadTogetherImgView = null;
    middleReadTogetherImgView.setOnClickListener(null);
    middleReadTogetherImgView = null;
    rightReadTogetherImgView.setOnClickListener(null);
    rightReadTogetherImgView = null;
    // The target fields for ivDaka, ivShop and ivCard were cleared above; these lines drop the
    // listener and the stored view.
    ivDakaView.setOnClickListener(null);
    ivDakaView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    moreBookTvView.setOnClickListener(null);
    moreBookTvView = null;
    hotLookMoreView.setOnClickListener(null);
    hotLookMoreView = null;
    rankListLayoutView.setOnClickListener(null);
    rankListLayoutView = null;
    bookCategoryLayoutView.setOnClickListener(null);
    bookCategoryLayoutView = null;
    courseCategoryLayoutView.setOnClickListener(null);
    courseCategoryLayoutView = null;
    readTogetherMoreView.setOnClickListener(null);
    readTogetherMoreView = null;
    pointFactoryLayoutView.setOnClickListener(null);
    pointFactoryLayoutView = null;
    yuebanGuideLayoutView.setOnClickListener(null);
    yuebanGuideLayoutView = null;
    // This is the last of the 17 stored views; a new clickable id needs a field here and its own
    // pair of lines in unbind.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
