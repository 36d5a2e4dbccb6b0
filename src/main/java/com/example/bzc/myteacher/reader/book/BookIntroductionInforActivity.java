/*
 * Shows one book passed in as a BookVo under the "BookInfor" extra: afterInitView reads it into
 * bookInfo, sets the title, and initBookInfo fills the cover, description, recommendation and
 * bookshelf button. init must bind views before afterInitView touches them. Taps reach onClick,
 * where the add/remove button sends a POST on a ThreadUtil worker thread. Each response is parsed
 * back on the UI thread, where a "code" of 0 flips bookInfo's in-bookshelf flag and redraws the
 * button, so that flag is the state shared by the display and the next tap. setTextExtend and
 * ExtendClickableSpan collapse long text behind a tappable tail that expands and collapses it.
 */
package com.example.bzc.myteacher.reader.book;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.base.BaseActivity;
import com.example.bzc.myteacher.reader.http.HttpRequest;
import com.example.bzc.myteacher.reader.http.RequestCallback;
import com.example.bzc.myteacher.reader.main.exchange.WDContainerActivity;
import com.example.bzc.myteacher.reader.model.BookVo;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.NiceImageView;
import com.example.bzc.myteacher.reader.util.ThreadUtil;

public class BookIntroductionInforActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.course_cover_img)
    NiceImageView bookCoverImg;
    @BindView(R.id.book_introduction)
    TextView bookIntroduction;
    @BindView(R.id.book_recommend_reason)
    TextView bookRecommendReason;
    @BindView(R.id.ll_add_book)
    LinearLayout llAddBook;
    @BindView(R.id.tv_add_book)
    TextView tvAddBook;
    @BindView(R.id.iv_add_book)
    ImageView ivAddBook;

    /**
     * Comes from the intent and is replaced wholesale when loadDetail succeeds. Its in-bookshelf
     * flag decides both the button's look and which request the next tap sends.
     */
    BookVo bookInfo;

    @Override
    public void init() {
        // The content view must be set before binding, because the binding looks views up under
        // the window's decor view; every @BindView field stays null until bind returns.
        setContentView(R.layout.activity_book_introduction_infor);
        ButterKnife.bind(this);
    }

    @Override
    public void afterInitView() {
        // 从intent取出数据
        bookInfo = (BookVo) getIntent().getSerializableExtra("BookInfor");
        tvTitle.setText(bookInfo.getBookName());
        initBookInfo();
    }

    private void initBookInfo() {
        // Placeholder and error use the same drawable, and the image is requested at 110 x 146
        // pixels. Both listener methods return false, which lets Glide apply the loaded image or
        // the error drawable to the view as usual.
        Glide.with(this)
                .load(bookInfo.getCoverUrl())
                .error(R.drawable.bg_image_shape_fdfdfd_4_2)
                .placeholder(R.drawable.bg_image_shape_fdfdfd_4_2)// 在图片加载出来前，显示的图片
                .override(110, 146)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                }).into(bookCoverImg);
        bookIntroduction.setText(bookInfo.getContent());
        bookRecommendReason.setText(bookInfo.getRecommendReason());
        // The same icon, text and colour pairs are set again in the add and remove success
        // handlers, so a change to the button's look has to be made in all three places.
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
     * The binding class installs these listeners through DebouncingOnClickListener, so rapid
     * repeat taps are filtered before this method runs.
     */
    @OnClick({R.id.back_arrow, R.id.pass_btn, R.id.ll_add_book})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_arrow:
                finish();
                break;
            case R.id.ll_add_book:
                // 通过接口调用添加书架和移除书架
                if (bookInfo.isB_in_bookshelf()) {
                    removeBookList(bookInfo.getBookId());
                } else {
                    addBookList(bookInfo.getBookId());
                }
                break;
            case R.id.pass_btn:
                // The book's product link travels to WDContainerActivity under the
                // "vdianProductLink" key.
                Intent intent = new Intent(this, WDContainerActivity.class);
                intent.putExtra("vdianProductLink", bookInfo.getVdianProductLink());
                startActivity(intent);
                break;
        }
    }

    // 图书详情
    private void loadDetail(int bookId) {
        // The id is appended directly to the base URL with no separator or query key, unlike the
        // add and remove URLs.
        String url = Contance.URL_BOOK_DETAIL + bookId;
        HttpRequest request = new HttpRequest.Builder()
                .setUrl(url)
                .build();
        // The request runs on a pooled worker thread. Anything that touches views or shows a toast
        // is posted back with runOnUiThread.
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("图书详情--" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);
                                // A code of 0 means success; any other code shows the server's
                                // "message" instead.
                                if (jsonObject.getInteger("code") == 0) {
                                    String data = jsonObject.getJSONObject("data").toJSONString();
                                    // Only the field is replaced here; the views keep what
                                    // initBookInfo last put in them.
                                    bookInfo = JSON.parseObject(data, BookVo.class);
                                } else {
                                    Toast.makeText(BookIntroductionInforActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
            }
        });
    }

    private void addBookList(int bookId) {
        // The book id goes as the book_id query parameter of a POST.
        String url = Contance.URL_ADD_BOOK + "?book_id=" + bookId;
        HttpRequest request = new HttpRequest.Builder()
                .setUrl(url)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.post(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("加入书架" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);
                                if (jsonObject.getInteger("code") == 0) {
                                    Toast.makeText(BookIntroductionInforActivity.this, "已添加至我的书架", Toast.LENGTH_SHORT).show();
                                    // Setting the flag to true makes the next tap on the button
                                    // call removeBookList.
                                    bookInfo.setB_in_bookshelf(true);
                                    ivAddBook.setImageResource(R.drawable.icon_added_book);
                                    tvAddBook.setText("已加入书架");
                                    tvAddBook.setTextColor(getResources().getColor(R.color.textColorFour));
                                } else {
                                    Toast.makeText(BookIntroductionInforActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(final String error) {
                        // The error string from the callback is shown as a toast, posted to the UI
                        // thread because the callback may arrive on another thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookIntroductionInforActivity.this, error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Mirrors addBookList with the remove URL. On success the flag is set to false, so the next
     * tap adds the book again.
     */
    private void removeBookList(int bookId) {
        String url = Contance.URL_REMOVE_BOOK + "?book_id=" + bookId;
        HttpRequest request = new HttpRequest.Builder()
                .setUrl(url)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.post(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("取消收藏" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);
                                if (jsonObject.getInteger("code") == 0) {
                                    Toast.makeText(BookIntroductionInforActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                                    bookInfo.setB_in_bookshelf(false);
                                    ivAddBook.setImageResource(R.drawable.icon_add_book);
                                    tvAddBook.setText("加入书架");
                                    tvAddBook.setTextColor(getResources().getColor(R.color.textColorOne));
                                } else {
                                    Toast.makeText(BookIntroductionInforActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(final String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookIntroductionInforActivity.this, error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Collapses to three lines by default.
     */
    private void setTextExtend(TextView textExtendView, String content) {
        setTextExtend(textExtendView, content, 3);
    }

    /**
     * charsPerLine estimates how many characters fit on one line as width over text size. For example,
     * 600px / 30px gives 20 per line, so 60 for 3 lines. Longer content keeps 54 characters plus
     * the six-character "……展开全部" tail, which makes 60 in total.
     */
    private void setTextExtend(TextView textExtendView, String content, int lines) {
        // getMeasuredWidth returns 0 until the view has been measured, which gives a charsPerLine
        // of 0, so this must run after layout.
        int charsPerLine = (int) (textExtendView.getMeasuredWidth() / textExtendView.getTextSize());
        int length = content.length();
        if (length <= charsPerLine * lines) {
            textExtendView.setText(content);
        } else {
            String text = content;
            // If charsPerLine * lines is 6 or less, the content is kept whole and the span falls on
            // its last four characters.
            if (charsPerLine * lines - 6 > 0) {
                text = content.substring(0, charsPerLine * lines - 6) + "……展开全部";
            }
            // The last four characters are the label after the ellipsis; both spans cover exactly
            // them. For 60 characters of text, that is 56 to 60.
            int start = text.length() - 4;
            SpannableString spanString = new SpannableString(text);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#21BEA1"));// 字体颜色
            spanString.setSpan(span, start, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass taps on to a ClickableSpan.
            textExtendView.setMovementMethod(LinkMovementMethod.getInstance());
            // the clickable span keeps the full text so it can expand it
            spanString.setSpan(new ExtendClickableSpan(content, charsPerLine, lines), start, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textExtendView.setText(spanString);
        }
    }

    /**
     * Holds the full text and, on each tap, rebuilds the TextView as either the full text plus a
     * four-character collapse label or a shortened text with the expand tail. The tappable range
     * is always the last four characters.
     */
    class ExtendClickableSpan extends ClickableSpan {
        /**
         * Starts false because setTextExtend first shows the collapsed form; true means the full
         * text is on screen.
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

        @Override
        public void onClick(View widget) {
            TextView textView = (TextView) widget;
            String content = "";
            // A transparent highlight stops the tapped span from flashing the default selection
            // colour.
            textView.setHighlightColor(Color.TRANSPARENT);
            if (isShow) {
                // Collapsing keeps charsPerLine * lines - 8 characters, for example 52 for 20 x 3,
                // and then appends the six-character tail.
                content = text.substring(0, Math.max(0, charsPerLine * lines - 8)) + "……展开全部";
            } else {
                // For a 100-character text this gives 104 characters, with the collapse label
                // spanning 100 to 104.
                content = text + "收起全部";
            }
            // Toggled after the content is chosen, so the next tap builds the opposite form.
            isShow = !isShow;
            int start = content.length() - 4;
            SpannableString spanString = new SpannableString(content);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#21BEA1"));// 字体颜色
            spanString.setSpan(span, start, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The same span instance is attached again, so its isShow and stored text carry over.
            // A new span would start collapsed again and lose the toggle.
            spanString.setSpan(ExtendClickableSpan.this, start, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spanString);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // updateDrawState is overridden without calling super, so no link colour is applied;
            // the visible colour comes only from the ForegroundColorSpan.
            ds.setUnderlineText(false);// 不显示超链接的下划线
        }
    }
}
