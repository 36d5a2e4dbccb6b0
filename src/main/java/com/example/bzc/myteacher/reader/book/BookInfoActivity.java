/*
 * Shows the detail page for the book named by the "bookId" intent extra, along with the reader's
 * own state for it: shelf membership, level-pass badge, their own reading note with the official
 * review of it, and a paged, sortable comment list. Each load method builds an HttpRequest, runs
 * it on the ThreadUtil executor and handles the JSON reply inside runOnUiThread. Code 0 counts as
 * success; other codes usually toast the server message. The requests are independent, so replies
 * may land in any order. Shared fields tie them together: bookInfo, pageNum, type, myCommentId and
 * isCommented.
 */
package com.example.bzc.myteacher.reader.book;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.base.BaseActivity;
import com.example.bzc.myteacher.reader.book.adapter.CommentAdapter;
import com.example.bzc.myteacher.reader.http.HttpRequest;
import com.example.bzc.myteacher.reader.http.RequestCallback;
import com.example.bzc.myteacher.reader.main.exchange.WDContainerActivity;
import com.example.bzc.myteacher.reader.member.MemberCenterActivity;
import com.example.bzc.myteacher.reader.model.BookCommentVo;
import com.example.bzc.myteacher.reader.model.BookVo;
import com.example.bzc.myteacher.reader.pass.PassActivity;
import com.example.bzc.myteacher.reader.player.PlayerActivity;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.NiceImageView;
import com.example.bzc.myteacher.reader.util.ThreadUtil;
import com.example.bzc.myteacher.reader.widget.TipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * init() inflates the layout and binds the views, and afterInitView() relies on those bindings
 * when it wires listeners and starts the first loads.
 */
public class BookInfoActivity extends BaseActivity {

    private Drawable bookBackground;
    @BindView(R.id.course_cover_img)
    NiceImageView bookCoverImg;
    @BindView(R.id.course_cover_layout)
    FrameLayout courseCoverLayout;
    @BindView(R.id.course_author)
    TextView bookAuthorTv;
    @BindView(R.id.book_name_tv)
    TextView bookNameTv;
    @BindView(R.id.book_words_num_tv)
    TextView bookWordsNumTv;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.book_isbn_tv)
    TextView bookIsbnTv;
    @BindView(R.id.book_publish_tv)
    TextView bookPublishTv;
    @BindView(R.id.book_collection_tv)
    TextView bookCollectionTv;
    @BindView(R.id.rb_view)
    RatingBar rbView;
    @BindView(R.id.book_introduction)
    TextView bookInstrTv;
    @BindView(R.id.reading_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shopping)
    FrameLayout ivShopping;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_add_book)
    ImageView ivAddBook;
    @BindView(R.id.iv_enter_type)
    TextView ivEnterType;
    @BindView(R.id.back_layout)
    FrameLayout backLayout;
    @BindView(R.id.write_tv)
    TextView writeTv;
    @BindView(R.id.ll_add_book)
    LinearLayout llAddBook;
    @BindView(R.id.tv_add_book)
    TextView tvAddBook;
    @BindView(R.id.tv_cheag)
    TextView tvCheag;
    @BindView(R.id.tv_promotional)
    TextView tvPromotional;
    @BindView(R.id.ll_my_comment)
    FrameLayout llMyComment;
    @BindView(R.id.my_feel)
    TextView myFeel;
    @BindView(R.id.tv_commented)
    TextView tvCommented;

    @BindView(R.id.tv_visite_comment)
    TextView tvVisiteComment;
    @BindView(R.id.tv_commented_img)
    TextView tvCommentedImg;
    @BindView(R.id.ll_yuebanjun_recommed)
    LinearLayout llYuebanjunRecommed;
    @BindView(R.id.tv_yuebanjun_recommend)
    TextView tvYuebanjunRecommed;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.fl_vode_play_view)
    FrameLayout flVodePlayView;
    @BindView(R.id.ll_complete_view)
    LinearLayout llCompleteView;
    @BindView(R.id.ll_complete_view_no)
    LinearLayout llCompleteViewNo;
    @BindView(R.id.ni_complete1)
    NiceImageView niComplete1;
    @BindView(R.id.ni_complete2)
    NiceImageView niComplete2;
    @BindView(R.id.ni_complete3)
    NiceImageView niComplete3;
    @BindView(R.id.ni_complete4)
    NiceImageView niComplete4;
    @BindView(R.id.ni_complete5)
    NiceImageView niComplete5;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_recommended_index)
    TextView tvRecommendedIndex;

    private CommentAdapter adapter;
    /**
     * Backing list shared by reference with the CommentAdapter. loadComments clears and fills this
     * same instance and then notifies the adapter, so the field must keep pointing at the list the
     * adapter was given.
     */
    private List<BookCommentVo> commentVos = new ArrayList<>();
    /**
     * Read from the intent in afterInitView, and 0 when the extra is absent. It goes into every
     * request URL or parameter set and is handed to the adapter.
     */
    private int bookId = 0;
    /**
     * 1-based comment page. It is reset to 1 on a sort change and on resume, incremented by
     * load-more, and stepped back when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Server sort key for comments: "praise" for the hot tab (the default) or "createTime" for the
     * new tab.
     */
    private String type = "praise";
    /**
     * Null until loadDetail succeeds. Several click handlers check for null, or fall back to 0.0
     * words, before reading it.
     */
    private BookVo bookInfo;
    TipDialog tipDialog;
    /**
     * Id of the first comment returned by loadMyComment. The confirm button of commentDialog
     * passes it to inviteComment.
     */
    public long myCommentId;
    /**
     * Set when loadMyComment finds an official review of the reader's note. Both review buttons
     * then open dianpingDialog instead of their own dialog.
     */
    private boolean isCommented;
    TipDialog commentDialog;
    TipDialog notYueyaDialog;
    TipDialog visitedDialog;
    TipDialog dianpingDialog;
    /**
     * Lets onResume skip its first call, leaving the initial loads to afterInitView.
     */
    private boolean isFirst = true;
    private int bookType = 0;


    @Override
    public void init() {
        // The layout must be inflated before ButterKnife.bind, which looks up every @BindView id
        // inside it.
        setContentView(R.layout.activity_book_info);
        ButterKnife.bind(this);
    }

    @Override
    public void afterInitView() {
        // Read before initRecycle, because the adapter is constructed with this id.
        bookId = getIntent().getIntExtra("bookId", 0);

        // The dialogs are built before any load starts, because load replies and clicks show them.
        initDialog();

        // The adapter must exist before loadComments, whose reply calls notifyDataSetChanged on
        // it.
        initRecycle();

        initSmartLayout();

        loadDetail();

        loadComments();

        loadMyComment();

        checkPassStatus();

        // setCompoundDrawables draws with the drawable's own bounds, unlike the intrinsic-bounds
        // variant. A fresh drawable has empty bounds, so 40 by 40 pixels are set first or nothing
        // would be drawn.
        Drawable hotDrawable = getDrawable(R.drawable.icon_hot);
        hotDrawable.setBounds(0, 0, 40, 40);
        tvHot.setCompoundDrawables(hotDrawable, null, null, null);

        Drawable newDrawable = getDrawable(R.drawable.icon_new);
        newDrawable.setBounds(0, 0, 40, 40);
        tvNew.setCompoundDrawables(newDrawable, null, null, null);

        // Fades the top bar in over the first 450 px of scroll and shows the title only once the
        // bar is fully opaque.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float alpha = 0;
                if (scrollY <= 50) {
                    alpha = 0;
                    tvTitle.setVisibility(View.GONE);
                } else if (scrollY > 50 && scrollY < 450) {
                    // Between 51 and 449 px the opacity grows linearly with scrollY. For example,
                    // scrollY 225 gives 0.5, so every channel becomes (int) 127.5 = 127. At 51 it
                    // starts near 0.11 rather than 0.
                    alpha = scrollY / 450f;
                    tvTitle.setVisibility(View.GONE);

                } else {
                    alpha = 1;
                    tvTitle.setVisibility(View.VISIBLE);
                }

                // All four channels use the same factor, so the colour runs from transparent black
                // at 0 to opaque white, argb(255, 255, 255, 255), from 450 px on.
                backLayout.setBackgroundColor(Color.argb((int) (255 * alpha), (int) (255 * alpha),
                        (int) (255 * alpha), (int) (255 * alpha)));

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes reload everything, so the page reflects whatever changed while another
        // screen was on top. pageNum goes back to 1 so the comment reply replaces the list instead
        // of appending to it. The chosen sort in type is kept.
        if (!isFirst) {
            pageNum = 1;
            loadDetail();
            loadComments();
            loadMyComment();

            checkPassStatus();
        }
        isFirst = false;
    }

    private void initSmartLayout() {
        // Pull-to-refresh is off and only the footer's load-more is used. Resume and the sort tabs
        // reload from page 1.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the footer after 800 ms regardless of the request. The reply only decides
                // whether load-more stays enabled.
                refreshLayout.finishLoadMore(800);
                // The page is advanced before the request is sent, and onFailed in loadComments
                // steps it back.
                pageNum++;
                loadComments();
            }
        });
    }

    private void initRecycle() {
        // The adapter receives the same list instance that loadComments fills, so it sees every
        // change after a notify.
        adapter = new CommentAdapter(this, bookId, commentVos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initDialog() {
        // Shown by checkComment when the server denies writing a note. Its button opens
        // PassActivity for this book.
        tipDialog = new TipDialog.Builder(this)
                .setTitle("温馨提示")
                .setContent("闯完本书所有关卡\n才能写读后感")
                .setBtnStr("去闯关")
                .setImgUrl(R.drawable.icon_write_comment_tip)
                .setListener(new TipDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        tipDialog.dismiss();
                        Intent intent = new Intent(BookInfoActivity.this, PassActivity.class);
                        intent.putExtra("bookId", bookId);
                        // The word count falls back to 0.0 when the detail has not loaded.
                        intent.putExtra("wordsNum", bookInfo == null ? 0.0 : bookInfo.getWords());
                        startActivity(intent);
                    }

                    @Override
                    public void onClickTwo() {

                    }
                })
                .build();

        // Confirmation before inviting the official review, whose text warns of a cost. Confirming
        // dismisses the dialog and calls inviteComment with myCommentId.
        commentDialog = new TipDialog.Builder(this)
                .setTitle("温馨提示")
                .setContent("请阅芽君点评需要消\n耗50片阅芽")
                .setBtnStr("确定")
                .setImgUrl(R.drawable.icon_used_yueya)
                .setListener(new TipDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        commentDialog.dismiss();
                        inviteComment(myCommentId);
                    }

                    @Override
                    public void onClickTwo() {

                    }
                })
                .build();

        // Shown by inviteComment when the server answers code -42001. The first button only
        // dismisses it. The second opens MemberCenterActivity and leaves the dialog open behind
        // it.
        notYueyaDialog = new TipDialog.Builder(this)
                .setTitle("温馨提示")
                .setContent("当前阅芽不足")
                .setBtnStr("我知道了")
                .setBtnTwoStr("购买会员")
                .setTwoButtonVisible(View.VISIBLE)
                .setImgUrl(R.drawable.icon_no_yueya)
                .setListener(new TipDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        notYueyaDialog.dismiss();
                    }

                    @Override
                    public void onClickTwo() {
                        Intent intent = new Intent(BookInfoActivity.this, MemberCenterActivity.class);
                        startActivity(intent);
                    }
                })
                .build();

        // Shown when the reader taps the already-invited label while isCommented is still false.
        visitedDialog = new TipDialog.Builder(this)
                .setTitle("温馨提示")
                .setContent("您已邀请阅伴君点评\n请耐心等待")
                .setBtnStr("我知道了")
                .setTwoButtonVisible(View.GONE)
                .setImgUrl(R.drawable.icon_no_yueya)
                .setListener(new TipDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        visitedDialog.dismiss();
                    }

                    @Override
                    public void onClickTwo() {

                    }
                })
                .build();

        // Shown from either review button once isCommented is true.
        dianpingDialog = new TipDialog.Builder(this)
                .setTitle("温馨提示")
                .setContent("阅伴君已点评")
                .setBtnStr("我知道了")
                .setTwoButtonVisible(View.GONE)
                .setImgUrl(R.drawable.icon_no_yueya)
                .setListener(new TipDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        dianpingDialog.dismiss();
                    }

                    @Override
                    public void onClickTwo() {

                    }
                })
                .build();
    }

    /**
     * Fills the header from a freshly parsed BookVo. It is called from loadDetail's success path
     * each time the detail reloads, and every view is set again, so repeated calls are harmless.
     * The parameter is the same object just stored in the bookInfo field.
     */
    private void initBookInfo(BookVo bookInfo) {
        // The listener captures this BookVo, so each reload installs a new listener that uses the
        // newest product link.
        ivShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BookInfoActivity.this, WDContainerActivity.class);
                intent.putExtra("vdianProductLink", bookInfo.getVdianProductLink());
                startActivity(intent);
            }
        });

        // The cover is requested at 168 by 227 px. The same shape drawable stands in while loading
        // and after an error.
        Glide.with(this).load(bookInfo.getCoverUrl())
                .error(R.drawable.bg_image_shape_fdfdfd_4_2)
                .placeholder(R.drawable.bg_image_shape_fdfdfd_4_2)
                .override(168, 227)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The listener sets the image itself and tints the cover area with the
                        // book's colour. Returning false lets Glide also deliver the drawable to
                        // bookCoverImg as usual. A failed load never reaches this callback, so the
                        // background stays unchanged.
                        bookCoverImg.setImageDrawable(resource);
                        setBookBackground(resource, bookInfo.getBackColor());
                        return false;
                    }
                })
                .into(bookCoverImg);
        bookNameTv.setText(bookInfo.getBookName());
        // The author line is the country in square brackets with the author name appended
        // directly, with no space between them.
        String country = "[" + bookInfo.getCountry() + "]";
        bookAuthorTv.setText(country + bookInfo.getAuthor());
        bookWordsNumTv.setText("版面数字：" + bookInfo.getWords() + "万字");
        bookIsbnTv.setText("ISBN：" + bookInfo.getIsbn());
        bookPublishTv.setText("出版社：" + bookInfo.getPublish());
        bookCollectionTv.setText(bookInfo.getFavoriteCount() + "人收藏");

        // The rating arrives as a string and is parsed as a float. The number is shown as it is,
        // while the bar gets half of it: "8.6" shows 8.6 and sets the bar to 4.3. Float.valueOf
        // throws NumberFormatException for non-numeric text.
        float recommendRating = Float.valueOf(bookInfo.getRecommendRating());
        tvRecommendedIndex.setText("" + recommendRating);
        rbView.setRating(recommendRating / 2);
        // A finisher count of zero swaps in the empty-state layout instead of the avatar row.
        if (bookInfo.getPersonDidTotalCount() == 0) {
            llCompleteView.setVisibility(View.GONE);
            llCompleteViewNo.setVisibility(View.VISIBLE);
        } else {
            llCompleteViewNo.setVisibility(View.GONE);
            llCompleteView.setVisibility(View.VISIBLE);
            tvComplete.setText("" + bookInfo.getPersonDidTotalCount());
            // Only the first five avatar URLs are used: slot n becomes visible when the list has
            // more than n entries, and any further URLs are ignored. Each slot shows the head icon
            // while loading and on error.
            if (bookInfo.getPersonDidAvatars().size() > 0) {
                niComplete1.setVisibility(View.VISIBLE);
                Glide.with(this).load(bookInfo.getPersonDidAvatars().get(0))
                        .placeholder(getResources().getDrawable(R.mipmap.icon_head))
                        .error(getResources().getDrawable(R.mipmap.icon_head))
                        .into(niComplete1);
            }
            if (bookInfo.getPersonDidAvatars().size() > 1) {
                niComplete2.setVisibility(View.VISIBLE);
                Glide.with(this).load(bookInfo.getPersonDidAvatars().get(1))
                        .placeholder(getResources().getDrawable(R.mipmap.icon_head))
                        .error(getResources().getDrawable(R.mipmap.icon_head))
                        .into(niComplete2);
            }
            if (bookInfo.getPersonDidAvatars().size() > 2) {
                niComplete3.setVisibility(View.VISIBLE);
                Glide.with(this).load(bookInfo.getPersonDidAvatars().get(2))
                        .placeholder(getResources().getDrawable(R.mipmap.icon_head))
                        .error(getResources().getDrawable(R.mipmap.icon_head))
                        .into(niComplete3);
            }
            if (bookInfo.getPersonDidAvatars().size() > 3) {
                niComplete4.setVisibility(View.VISIBLE);
                Glide.with(this).load(bookInfo.getPersonDidAvatars().get(3))
                        .placeholder(getResources().getDrawable(R.mipmap.icon_head))
                        .error(getResources().getDrawable(R.mipmap.icon_head))
                        .into(niComplete4);
            }
            if (bookInfo.getPersonDidAvatars().size() > 4) {
                niComplete5.setVisibility(View.VISIBLE);
                Glide.with(this).load(bookInfo.getPersonDidAvatars().get(4))
                        .placeholder(getResources().getDrawable(R.mipmap.icon_head))
                        .error(getResources().getDrawable(R.mipmap.icon_head))
                        .into(niComplete5);
            }
        }
        bookInstrTv.setText(bookInfo.getContent());

        // The video entry is shown only for a non-empty course id other than "0". The click
        // handler later parses that id as an int.
        if (bookInfo != null && !TextUtils.isEmpty(bookInfo.getCourseId()) && !TextUtils.equals("0", bookInfo.getCourseId())) {
            flVodePlayView.setVisibility(View.VISIBLE);
        } else {
            flVodePlayView.setVisibility(View.GONE);
        }

        // Only the first promotion text is shown, and an empty list hides the label.
        if (bookInfo != null && bookInfo.getPromotions().size() > 0) {
            tvPromotional.setText(bookInfo.getPromotions().get(0));
            tvPromotional.setVisibility(View.VISIBLE);
        } else {
            tvPromotional.setVisibility(View.GONE);
        }

        // These are the same icon, text and colour pairs that addBookList and removeBookList apply
        // after a shelf change, so both paths must stay in step.
        if (bookInfo.isB_in_bookshelf()) {
            ivAddBook.setImageResource(R.drawable.icon_added_book);
            tvAddBook.setText("已加入书架");
            tvAddBook.setTextColor(getResources().getColor(R.color.textColorFour));
        } else {
            ivAddBook.setImageResource(R.drawable.icon_add_book);
            tvAddBook.setText("加入书架");
            tvAddBook.setTextColor(getResources().getColor(R.color.textColorOne));
        }
    }


    /**
     * Only backColor is used. It must be hex digits without the leading '#', so "FFEEDD" becomes
     * "#FFEEDD". Color.parseColor throws IllegalArgumentException for any other format. An empty
     * or null colour leaves the layout background as it was.
     */
    private void setBookBackground(Drawable resource, String backColor) {
        if (!TextUtils.isEmpty(backColor)) {
            courseCoverLayout.setBackgroundColor(Color.parseColor("#" + backColor));
        }
    }

    /**
     * Collapses to three lines by default. Used for the reader's own note.
     */
    private void setTextExtend(final TextView textView, final String content) {
        setTextExtend(textView, content, 3);
    }

    /**
     * Collapses text longer than the given lines into a prefix plus the clickable "展开全部" label.
     * Characters per line is estimated as width / textSize, which assumes each character is about
     * one text size wide. For example, 900 px wide at 45 px gives 20 per line; with 3 lines the
     * limit is 60, so a 61-character text becomes 54 characters plus the 6-character "……展开全部", 60
     * in all.
     */
    private void setTextExtend(final TextView textView, final String content, final int lines) {
        if (textView.getMeasuredWidth() == 0) {
            // Not measured yet (its card was hidden): collapse once it is laid out.
            textView.setText(content);
            // The listener removes itself before recursing, so it runs once. If the width is still
            // 0 at that point, the recursive call registers a fresh one-shot listener.
            textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    textView.removeOnLayoutChangeListener(this);
                    setTextExtend(textView, content, lines);
                }
            });
            return;
        }
        // The division truncates toward zero, so a 910 px view with 45 px text still counts 20
        // characters per line.
        int lineCharCount = (int) (textView.getMeasuredWidth() / textView.getTextSize());
        //如果字数超过指定行数
        if (content.length() > lineCharCount * lines) {
            String restr = content;
            if (lineCharCount * lines - 6 > 0) {
                restr = content.substring(0, lineCharCount * lines - 6) + "……展开全部";
            }
            SpannableString spanText = new SpannableString(restr);
            // Only the last four characters, "展开全部", get the accent colour and the click span. The
            // two ellipsis characters before them stay plain.
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#21BEA1")), restr.length() - 4, restr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // The span keeps the full text and the per-line estimate so it can rebuild either form
            // on every tap.
            spanText.setSpan(new ExtendClickableSpan(content, lineCharCount, lines), restr.length() - 4, restr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(spanText);
        } else {
            textView.setText(content);
        }
    }

    /**
     * A single ButterKnife handler serves every tappable view on the page, and the view id picks
     * the action.
     */
    @OnClick({R.id.back_arrow, R.id.pass_btn, R.id.write_tv, R.id.ll_add_book,
            R.id.tv_new, R.id.tv_hot, R.id.tv_infor, R.id.tv_visite_comment, R.id.tv_commented, R.id.fl_vode_play_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_arrow:
                this.finish();
                break;
            case R.id.pass_btn:
                Intent passIntent = new Intent(BookInfoActivity.this, PassActivity.class);
                passIntent.putExtra("wordsNum", bookInfo == null ? 0.0 : bookInfo.getWords());
                passIntent.putExtra("bookId", bookId);
                startActivity(passIntent);
                break;
            case R.id.write_tv:
                // Writing a note needs server approval first. checkComment decides between opening
                // the editor and showing tipDialog.
                checkComment();
                break;
            case R.id.ll_add_book:
                // Ignored until the detail has loaded, because the shelf state comes from it.
                if (bookInfo == null) {
                    break;
                }
                // The local shelf flag chooses add or remove. It only changes after the server
                // confirms, so a quick second tap before the reply sends the same request again.
                if (bookInfo.isB_in_bookshelf()) {
                    removeBookList(bookInfo.getBookId());
                } else {
                    addBookList(bookInfo.getBookId());
                }
                break;
            // Switching the sort highlights the chosen tab, returns to page 1 and replaces the
            // list with the new order.
            case R.id.tv_new:
                tvNew.setBackground(getResources().getDrawable(R.drawable.shape_grey_bg));
                tvHot.setBackground(getResources().getDrawable(R.drawable.shape_translation_bg));
                pageNum = 1;
                type = "createTime";
                loadComments();
                break;
            case R.id.tv_hot:
                tvHot.setBackground(getResources().getDrawable(R.drawable.shape_grey_bg));
                tvNew.setBackground(getResources().getDrawable(R.drawable.shape_translation_bg));
                pageNum = 1;
                type = "praise";
                loadComments();
                break;
            case R.id.tv_infor:
                Intent intent = new Intent(this, BookIntroductionInforActivity.class);
                // Passes bookInfo as loaded, which is still null if the detail has not arrived
                // yet.
                intent.putExtra("BookInfor", bookInfo);
                startActivity(intent);
                break;
            case R.id.tv_visite_comment:
                // Before any review exists, this button asks through commentDialog whether to
                // invite one.
                if (isCommented) {
                    //已经点评过了
                    dianpingDialog.showDialog();
                } else {
                    commentDialog.showDialog();
                }
                break;
            case R.id.tv_commented:
                // This label only reports that an invitation is pending. It sends no request.
                if (isCommented) {
                    //已经点评过了
                    dianpingDialog.showDialog();
                } else {
                    visitedDialog.showDialog();
                }
                break;
            case R.id.fl_vode_play_view:
                // A missing course id shows a toast. An id of "0" never gets here, because
                // initBookInfo hides the view.
                if (bookInfo == null || TextUtils.isEmpty(bookInfo.getCourseId())) {
                    Toast.makeText(this, "当前书本不存在视频课程", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent playerIntent = new Intent(this, PlayerActivity.class);
                // BookVo holds courseId as a string, but PlayerActivity receives an int.
                // Integer.parseInt throws NumberFormatException on a non-numeric id.
                playerIntent.putExtra("courseId", Integer.parseInt(bookInfo.getCourseId()));
                playerIntent.putExtra("bookId", bookInfo.getBookId());
                // With CLEAR_TOP, if a PlayerActivity is already in the task, the activities above
                // it are cleared so that only one player remains on the stack.
                playerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(playerIntent);
                break;
        }
    }

    /**
     * Expand/collapse toggle attached to the last four characters. It attaches itself to each new
     * text, so its isShow flag carries over from tap to tap.
     */
    class ExtendClickableSpan extends ClickableSpan {
        /**
         * False while the collapsed form is on screen, true while the full text is.
         */
        private boolean isShow = false;
        private String text = "";
        private int charsPerLine = 0;
        private int lines = 3;

        public ExtendClickableSpan(String text, int charsPerLine, int lines) {
            this.text = text;
            this.charsPerLine = charsPerLine;
            this.lines = lines;
        }

        /**
         * Skipping super.updateDrawState leaves the paint's colour untouched and turns off the
         * underline. The accent colour therefore comes only from the ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            // The span is only ever attached to TextViews, so this cast holds.
            TextView textView = (TextView) view;
            //去掉点击时的高亮背景
            textView.setHighlightColor(Color.TRANSPARENT);
            String restr = "";
            // Collapsing again cuts 8 characters rather than the 6 that setTextExtend cuts, so the
            // re-collapsed text is 2 characters shorter. With 20 characters per line and 3 lines
            // it keeps 52 characters plus the 6-character tail, 58 in all. Math.max keeps the cut
            // from going below 0.
            if (isShow) {
                //收缩状态
                restr = text.substring(0, Math.max(0, charsPerLine * lines - 8)) + "……展开全部";
            } else {
                // The expanded form is the full text followed by the four-character "收起全部", which
                // becomes the clickable part.
                restr = text + "收起全部";
            }
            // The flag is flipped before the text is replaced, so the next tap takes the other
            // branch.
            isShow = !isShow;

            SpannableString spanText = new SpannableString(restr);
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#21BEA1")), restr.length() - 4, restr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The same span instance is reused here, which is how its state survives across taps.
            spanText.setSpan(this, restr.length() - 4, restr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spanText);
        }
    }

    /**
     * Fetches the book detail. On code 0 it stores the result in bookInfo and redraws the header.
     * A failed request does nothing and leaves the previous state on screen.
     */
    private void loadDetail() {
        String url = Contance.URL_BOOK_DETAIL + bookId;
        HttpRequest request = new HttpRequest.Builder().setUrl(url).build();
        // The request runs on the ThreadUtil executor. Every view update in its callbacks goes
        // through runOnUiThread, so the callback thread does not matter.
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("图书详情--" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The comparison unboxes the Integer from getInteger, so the reply
                                // must contain a code field.
                                JSONObject jsonObject = JSON.parseObject(result);
                                if (jsonObject.getInteger("code") == 0) {
                                    // The data object is serialised back to a string and parsed
                                    // into BookVo.
                                    bookInfo = JSON.parseObject(jsonObject.getJSONObject("data")
                                            .toJSONString(), BookVo.class);
                                    if (bookInfo != null) {
                                        initBookInfo(bookInfo);
                                    }
                                } else {
                                    Toast.makeText(BookInfoActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
            }
        });
    }

    /**
     * 加载书本评论
     */
    private void loadComments() {
        String url = Contance.URL_COMMENT_CLASS_OR_BOOK;

        // Page and limit select a 10-item page in the current sort. commentStatus 2 and recomend
        // true are sent as fixed filters.
        Map<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("page", pageNum);
        params.put("limit", pageSize);
        params.put("sort", type);
        params.put("commentStatus", 2);
        params.put("recomend", true);
        HttpRequest request = new HttpRequest.Builder().setUrl(url).setParams(params).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("图书评论" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);

                                if (jsonObject.getInteger("code") == 0) {

                                    List<BookCommentVo> commentVoList = JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), BookCommentVo.class);
                                    if (commentVoList != null && commentVoList.size() > 0) {
                                        tvNoData.setVisibility(View.GONE);
                                        smartRefreshLayout.setEnableLoadMore(true);
                                        smartRefreshLayout.setNoMoreData(false);
                                        // Page 1 replaces the list, as after a fresh load, a
                                        // resume or a sort change. Later pages append: page 3 adds
                                        // items 21 to 30 after the 20 already held.
                                        if (pageNum == 1) {
                                            commentVos.clear();
                                            commentVos.addAll(commentVoList);
                                        } else {
                                            commentVos.addAll(commentVoList);
                                        }
                                        // The adapter is notified before replies are fetched. Each
                                        // reply request notifies it again when it finishes.
                                        adapter.notifyDataSetChanged();
                                        // Only the new page's comments are scanned, with one reply
                                        // request for each comment whose hasReply flag is set.
                                        for (BookCommentVo commentVo : commentVoList) {
                                            if (commentVo.isHasReply()) {
                                                loadTwoComments(commentVo);
                                            }
                                        }
                                    } else {
                                        // An empty first page shows the no-data text; any empty
                                        // page turns load-more off until a later non-empty
                                        // response turns it back on.
                                        if (pageNum == 1) {
                                            tvNoData.setVisibility(View.VISIBLE);
                                        }
                                        smartRefreshLayout.setEnableLoadMore(false);
                                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // A non-zero code leaves both the list and pageNum as they
                                    // were.
                                    Toast.makeText(BookInfoActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(final String errorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The page did not load, so the next load-more asks for it again.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                                Toast.makeText(BookInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 加载某条评论的回复
     */
    private void loadTwoComments(final BookCommentVo commentVo) {
        // Fills the reply list of one comment. The comment id is formatted into the replies URL,
        // and the first 10 replies with status "2" are requested.
        String url = String.format(Contance.URL_BOOK_COMMENT_REPLIES, commentVo.getCommendId() + "");
        Map<String, Object> params = new HashMap<>();
        params.put("limit", 10);
        params.put("page", 1);
        params.put("status", "2");
        params.put("recomend", true);
        HttpRequest request = new HttpRequest.Builder().setParams(params).setUrl(url).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("获取读后感评论2" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);

                                if (jsonObject.getInteger("code") == 0) {
                                    JSONArray data = jsonObject.getJSONArray("data");
                                    // A missing data array leaves the comment's replies untouched.
                                    // Non-zero codes and failures are ignored.
                                    if (data != null) {
                                        // The replies are set on the same BookCommentVo object
                                        // that commentVos holds, so a full adapter refresh redraws
                                        // that row.
                                        List<BookCommentVo.CommentReply> replyList = JSON.parseArray(data.toJSONString(), BookCommentVo.CommentReply.class);
                                        commentVo.setCommentReplyList(replyList);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
            }
        });
    }

    /**
     * Adds the book to the shelf with a POST that carries the id in the query string. On success
     * it updates bookInfo and the shelf and favourite labels locally instead of reloading the
     * detail.
     */
    private void addBookList(final int bookId) {
        String url = Contance.URL_ADD_BOOK + "?book_id=" + bookId;
        HttpRequest request = new HttpRequest.Builder().setUrl(url).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.post(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("加入书架" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);
                                if (jsonObject.getInteger("code") == 0) {
                                    Toast.makeText(BookInfoActivity.this, "已添加至我的书架", Toast.LENGTH_SHORT).show();
                                    // bookInfo is used without a null check. The click handler
                                    // only calls this method once the detail has loaded.
                                    bookInfo.setB_in_bookshelf(true);
                                    ivAddBook.setImageResource(R.drawable.icon_added_book);
                                    tvAddBook.setText("已加入书架");
                                    tvAddBook.setTextColor(getResources().getColor(R.color.textColorFour));
                                    // The stored favourite count is set from its previous value
                                    // plus one, and the label is redrawn from it.
                                    bookInfo.setFavoriteCount(String.valueOf(bookInfo.getFavoriteCount() + 1));
                                    bookCollectionTv.setText(bookInfo.getFavoriteCount() + "人收藏");
                                } else {
                                    Toast.makeText(BookInfoActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
            }
        });
    }

    /**
     * Mirror of addBookList: removes the book, restores the add icon, text and colour, and lowers
     * the stored favourite count by one.
     */
    private void removeBookList(final int bookId) {
        String url = Contance.URL_REMOVE_BOOK + "?book_id=" + bookId;
        HttpRequest request = new HttpRequest.Builder().setUrl(url).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.post(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("取消收藏" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);
                                if (jsonObject.getInteger("code") == 0) {
                                    Toast.makeText(BookInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                                    bookInfo.setB_in_bookshelf(false);
                                    ivAddBook.setImageResource(R.drawable.icon_add_book);
                                    tvAddBook.setText("加入书架");
                                    tvAddBook.setTextColor(getResources().getColor(R.color.textColorOne));
                                    bookInfo.setFavoriteCount(String.valueOf(bookInfo.getFavoriteCount() - 1));
                                    bookCollectionTv.setText(bookInfo.getFavoriteCount() + "人收藏");
                                } else {
                                    Toast.makeText(BookInfoActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
            }
        });
    }

    /**
     * Loads the reader's own comments for this book, newest first. Only the first item drives the
     * note card and the review labels.
     */
    private void loadMyComment() {
        String url = Contance.URL_COMMENT_CLASS_OR_BOOK_current;
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("limit", 10);
        params.put("book_id", bookId);
        params.put("commentStatus", 2);
        params.put("sort", "createTime");
        HttpRequest request = new HttpRequest.Builder().setUrl(url).setParams(params).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("我的读后感" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);

                                if (jsonObject.getInteger("code") == 0) {

                                    List<BookCommentVo> commentVoList = JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), BookCommentVo.class);
                                    if (commentVoList != null && commentVoList.size() > 0) {
                                        // A note exists, so the card is shown, the write button is
                                        // hidden, and every review label starts hidden before one
                                        // is chosen below.
                                        llMyComment.setVisibility(View.VISIBLE);
                                        tvVisiteComment.setVisibility(View.GONE);
                                        tvCommented.setVisibility(View.GONE);
                                        tvCommentedImg.setVisibility(View.GONE);
                                        writeTv.setVisibility(View.GONE);

                                        // Kept for commentDialog, which sends it to inviteComment.
                                        myCommentId = commentVoList.get(0).getCommendId();

                                        // Status 1 hides the review card; inviteOfficialReply 1
                                        // then shows the invite button, 2 shows the
                                        // already-invited label, and any other value shows
                                        // neither. Status 2 shows the reviewed badge and card,
                                        // sets isCommented and fetches the review text.
                                        if (commentVoList.get(0).getOfficialReplyStatus() == 1) {
                                            llYuebanjunRecommed.setVisibility(View.GONE);
                                            if (commentVoList.get(0).getInviteOfficialReply() == 1) {
                                                tvVisiteComment.setVisibility(View.VISIBLE);

                                            } else if (commentVoList.get(0).getInviteOfficialReply() == 2) {
                                                tvCommented.setVisibility(View.VISIBLE);
                                            }
                                        } else if (commentVoList.get(0).getOfficialReplyStatus() == 2) {
                                            tvCommentedImg.setVisibility(View.VISIBLE);
                                            llYuebanjunRecommed.setVisibility(View.VISIBLE);
                                            isCommented = true;
                                            getYuebanjunComments(myCommentId);
                                        }
                                        // The card may have only just become visible and not been
                                        // measured yet. In that case setTextExtend waits for
                                        // layout before collapsing the text.
                                        setTextExtend(myFeel, commentVoList.get(0).getComment());
                                    } else {
                                        // No note exists, so the note card and every review label
                                        // are hidden and the write button is shown.
                                        llMyComment.setVisibility(View.GONE);
                                        llYuebanjunRecommed.setVisibility(View.GONE);
                                        tvCommentedImg.setVisibility(View.GONE);
                                        tvCommented.setVisibility(View.GONE);
                                        tvVisiteComment.setVisibility(View.GONE);

                                        writeTv.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    Toast.makeText(BookInfoActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
            }
        });
    }


    /**
     * 获取阅伴君对我的读后感的点评
     */
    private void getYuebanjunComments(long commentId) {
        // Uses the same replies URL as loadTwoComments, but adds the userType 5 filter and
        // requests only the first 10 matches for the reader's own comment.
        String url = String.format(Contance.URL_BOOK_COMMENT_REPLIES, commentId + "");

        Map<String, Object> params = new HashMap<>();
        params.put("limit", 10);
        params.put("page", 1);
        params.put("userType", 5);
        params.put("status", 2);

        HttpRequest request = new HttpRequest.Builder().setParams(params).setUrl(url).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("获取我的读后感评论" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);

                                if (jsonObject.getInteger("code") == 0) {
                                    JSONArray data = jsonObject.getJSONArray("data");
                                    // Only the first reply is shown, collapsed to two lines. An
                                    // empty result hides the card that loadMyComment just made
                                    // visible.
                                    if (data != null && data.size() > 0) {
                                        llYuebanjunRecommed.setVisibility(View.VISIBLE);
                                        List<BookCommentVo.CommentReply> replyList = JSON.parseArray(data.toJSONString(), BookCommentVo.CommentReply.class);
                                        setTextExtend(tvYuebanjunRecommed, replyList.get(0).getContent(), 2);
                                    } else {
                                        llYuebanjunRecommed.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
            }
        });
    }

    /**
     * Asks the server whether the reader may write a note. The answer comes back as a boolean in
     * data.
     */
    private void checkComment() {
        String url = Contance.BASE_URL + "v1/book/" + bookId + "/comment/qualification";
        HttpRequest request = new HttpRequest.Builder().setUrl(url).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("评论资格" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);
                                if (jsonObject.getInteger("code") == 0) {
                                    // True opens BookCommentActivity with the loaded bookInfo.
                                    // False shows tipDialog, which leads to PassActivity.
                                    boolean qualified = jsonObject.getBoolean("data");
                                    if (qualified) {//去写读后感
                                        Intent intent = new Intent(BookInfoActivity.this, BookCommentActivity.class);
                                        intent.putExtra("bookInfo", bookInfo);
                                        startActivity(intent);
                                    } else {//提示窗
                                        tipDialog.showDialog();
                                    }
                                } else {
                                    Toast.makeText(BookInfoActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
            }
        });
    }

    /**
     * Fetches the reader's level-pass state for this book and sets the badge from it.
     */
    private void checkPassStatus() {
        String url = Contance.BASE_URL + "v1/book/" + bookId + "/pass/status";
        HttpRequest request = new HttpRequest.Builder().setUrl(url).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("闯关状态" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);
                                if (jsonObject.getInteger("code") == 0) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String passStatus = data.getString("passStatus");
                                    // passStatus "2" shows the completed badge and "1" the
                                    // in-progress badge. Any other value, including a missing one,
                                    // hides the badge.
                                    if (TextUtils.equals("2", passStatus)) {
                                        ivEnterType.setVisibility(View.VISIBLE);
                                        ivEnterType.setText("闯关完成");
                                        ivEnterType.setBackground(getResources().getDrawable(R.drawable.bg_image_enter_gread));
                                    } else if (TextUtils.equals("1", passStatus)) {
                                        ivEnterType.setVisibility(View.VISIBLE);
                                        ivEnterType.setText("闯关中");
                                        ivEnterType.setBackground(getResources().getDrawable(R.drawable.bg_image_enter));
                                    } else {
                                        ivEnterType.setVisibility(View.GONE);
                                    }
                                } else {
                                    Toast.makeText(BookInfoActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
            }
        });
    }

    /**
     * Invites the official review of the given comment with a POST. Success swaps the invite
     * button for the already-invited label without reloading the reader's comment.
     */
    private void inviteComment(long commentId) {
        String url = Contance.BASE_URL + "v1/book/comment/" + commentId + "/official/reply/invite";
        HttpRequest request = new HttpRequest.Builder().setUrl(url).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.post(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("邀请点评" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);
                                // Only code 0 together with ok true changes the labels. Code
                                // -42001 opens notYueyaDialog. All other codes, and any failure,
                                // are dropped without feedback.
                                if (jsonObject.getInteger("code") == 0) {
                                    if (jsonObject.getBoolean("ok")) {
                                        tvVisiteComment.setVisibility(View.GONE);
                                        tvCommented.setVisibility(View.VISIBLE);
                                    }
                                } else if (jsonObject.getInteger("code") == -42001) {
                                    //阅芽不足
                                    notYueyaDialog.showDialog();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
            }
        });
    }
}
