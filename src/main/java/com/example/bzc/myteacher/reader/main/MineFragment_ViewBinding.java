/*
 * Wires MineFragment to its inflated layout. The constructor looks up each required view and
 * stores it in the fragment's fields. It gives every clickable id a listener that forwards to the
 * fragment's single onClick(View), so that method must tell the views apart by id. The click views
 * are also kept in this object's own fields so unbind can detach their listeners later. unbind
 * undoes all of this once; a second call throws, so the owner must call it exactly one time.
 */
package com.example.bzc.myteacher.reader.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bzc.myteacher.reader.R;

/**
 * Binds the 15 fields of MineFragment and routes its 21 click ids to onClick, in the same form as
 * the other bindings. Only the two-argument constructor exists, as for every fragment.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null afterwards marks the binding as
   * spent.
   */
  private MineFragment target;

  /**
   * Each of these fields holds one view that has a click listener, kept so unbind can remove that
   * listener. A view that is also a fragment field, such as the share text, is still kept here
   * too.
   */
  private View logoutBtnView;

  private View myBookshelfLayoutView;

  private View myLevelLayoutView;

  private View myCourseLayoutView;

  private View exchangePointLayoutView;

  private View mySignInLayoutView;

  private View tvEditDataView;

  private View useBookView;

  private View pointDetailLayoutView;

  private View memberLayoutView;

  private View tvDetailView;

  private View llJinbiToYueyaView;

  private View llYueyaToJinbiView;

  private View mineVisitLayoutView;

  private View ivDuihuanSmView;

  private View myPassLayoutView;

  private View mineHelpLayoutView;

  private View mineFeedbackLayoutView;

  private View mineSettingLayoutView;

  private View ivMineMallEntView;

  private View shareTvView;

  /**
   * Must run on the main thread because it touches views. A missing id or a wrong view type makes
   * the lookup throw IllegalStateException, whose message includes the quoted field or method
   * description. A layout that drops one of these ids therefore fails at bind time rather than
   * later.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each click view in turn; the listener closures capture the final target
    // parameter, not this variable.
    View view;
    // The first thirteen lookups are display-only: they are assigned to the fragment and get no
    // listener, so unbind only has to null them.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'headImg'", ImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'myName'", TextView.class);
    target.myId = Utils.findRequiredViewAsType(source, R.id.mine_id, "field 'myId'", TextView.class);
    target.myPublishNum = Utils.findRequiredViewAsType(source, R.id.mine_publish_num, "field 'myPublishNum'", TextView.class);
    target.myStudentsNum = Utils.findRequiredViewAsType(source, R.id.mine_students_num, "field 'myStudentsNum'", TextView.class);
    target.studentsReadWordsNum = Utils.findRequiredViewAsType(source, R.id.mine_read_words_num, "field 'studentsReadWordsNum'", TextView.class);
    target.myGrade = Utils.findRequiredViewAsType(source, R.id.mine_grade, "field 'myGrade'", TextView.class);
    target.mySchool = Utils.findRequiredViewAsType(source, R.id.mine_school, "field 'mySchool'", TextView.class);
    target.tvUpdateIcon = Utils.findRequiredViewAsType(source, R.id.tv_update_icon, "field 'tvUpdateIcon'", TextView.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    target.tvPointNumber = Utils.findRequiredViewAsType(source, R.id.tv_point_number, "field 'tvPointNumber'", TextView.class);
    target.tvCoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_coin_number, "field 'tvCoinNumber'", TextView.class);
    target.tvExchangeLimit = Utils.findRequiredViewAsType(source, R.id.tv_exchange_limit, "field 'tvExchangeLimit'", TextView.class);
    // An id that is both a field and a click source is fetched once with findRequiredView and then
    // cast separately, so the error text names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.share_tv, "field 'tvShare'", TextView.class);
    // Kept even though the fragment also holds this view, because unbind nulls the fragment field
    // before it clears this listener.
    shareTvView = view;
    // Every listener is a DebouncingOnClickListener, which drops further clicks until the main
    // thread has run its posted re-enable. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed in is the clicked one, so the fragment switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_mall_ent, "field 'ivMineMallEnt' and method 'onClick'");
    target.ivMineMallEnt = Utils.castView(view, R.id.iv_mine_mall_ent, "field 'ivMineMallEnt'", ImageView.class);
    ivMineMallEntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the ids are click sources only: the fragment has no field for them, and the
    // view is held just in this binding.
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onClick'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bookshelf_layout, "method 'onClick'");
    myBookshelfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_level_layout, "method 'onClick'");
    myLevelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_course_layout, "method 'onClick'");
    myCourseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_point_layout, "method 'onClick'");
    exchangePointLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sign_in_layout, "method 'onClick'");
    mySignInLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_data, "method 'onClick'");
    tvEditDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_book, "method 'onClick'");
    useBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_detail_layout, "method 'onClick'");
    pointDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_layout, "method 'onClick'");
    memberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jinbi_to_yueya, "method 'onClick'");
    llJinbiToYueyaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yueya_to_jinbi, "method 'onClick'");
    llYueyaToJinbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_visit_layout, "method 'onClick'");
    mineVisitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_duihuan_sm, "method 'onClick'");
    ivDuihuanSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pass_layout, "method 'onClick'");
    myPassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help_layout, "method 'onClick'");
    mineHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_layout, "method 'onClick'");
    mineFeedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_layout, "method 'onClick'");
    mineSettingLayoutView = view;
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
    // The local copy lets the field be nulled at once while the old fragment is still needed to
    // clear its fields.
    MineFragment target = this.target;
    // A second unbind call lands here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use any bound view field; each one reads null.
    target.headImg = null;
    target.myName = null;
    target.myId = null;
    target.myPublishNum = null;
    target.myStudentsNum = null;
    target.studentsReadWordsNum = null;
    target.myGrade = null;
    target.mySchool = null;
    target.tvUpdateIcon = null;
    target.tvSignStatus = null;
    target.tvPointNumber = null;
    target.tvCoinNumber = null;
    target.tvExchangeLimit = null;
    target.tvShare = null;
    target.ivMineMallEnt = null;

    // Removing each listener drops the closure that captured the fragment, so the views no longer
    // keep the fragment reachable. The field is then nulled so this binding holds no view either.
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    myBookshelfLayoutView.setOnClickListener(null);
    myBookshelfLayoutView = null;
    myLevelLayoutView.setOnClickListener(null);
    myLevelLayoutView = null;
    myCourseLayoutView.setOnClickListener(null);
    myCourseLayoutView = null;
    exchangePointLayoutView.setOnClickListener(null);
    exchangePointLayoutView = null;
    mySignInLayoutView.setOnClickListener(null);
    mySignInLayoutView = null;
    tvEditDataView.setOnClickListener(null);
    tvEditDataView = null;
    useBookView.setOnClickListener(null);
    useBookView = null;
    pointDetailLayoutView.setOnClickListener(null);
    pointDetailLayoutView = null;
    memberLayoutView.setOnClickListener(null);
    memberLayoutView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    llJinbiToYueyaView.setOnClickListener(null);
    llJinbiToYueyaView = null;
    llYueyaToJinbiView.setOnClickListener(null);
    llYueyaToJinbiView = null;
    mineVisitLayoutView.setOnClickListener(null);
    mineVisitLayoutView = null;
    ivDuihuanSmView.setOnClickListener(null);
    ivDuihuanSmView = null;
    myPassLayoutView.setOnClickListener(null);
    myPassLayoutView = null;
    mineHelpLayoutView.setOnClickListener(null);
    mineHelpLayoutView = null;
    mineFeedbackLayoutView.setOnClickListener(null);
    mineFeedbackLayoutView = null;
    mineSettingLayoutView.setOnClickListener(null);
    mineSettingLayoutView = null;
    // The two views that are also fragment fields are detached last. Their fragment fields were
    // already nulled above, which is why the binding kept its own references.
    ivMineMallEntView.setOnClickListener(null);
    ivMineMallEntView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
  }
}
