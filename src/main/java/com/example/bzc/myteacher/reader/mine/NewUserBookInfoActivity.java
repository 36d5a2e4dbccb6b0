/*
 * Shows one guide entry as pages of step images in a ViewPager, with previous/next/again buttons.
 * The Serializable "bookEntity" extra supplies the entry. When the "title" extra equals the list
 * screen's title string, the demo_steps list is used and a status update is posted for the entry's
 * id. Otherwise the steps list is used. getTotalNum and the page-change listener read the step
 * list chosen by the same title check. onClick uses the next button's current text to decide
 * between paging forward and closing the screen.
 */
package com.example.bzc.myteacher.reader.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.base.BaseActivity;
import com.example.bzc.myteacher.reader.http.HttpRequest;
import com.example.bzc.myteacher.reader.http.RequestCallback;
import com.example.bzc.myteacher.reader.model.NewUseBookGuide;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

//新手必备宝典
public class NewUserBookInfoActivity extends BaseActivity {
    /**
     * Read once in afterInitView and used afterwards only for reading step lists, texts and the
     * title.
     */
    private NewUseBookGuide newUseBookGuide;
    @BindView(R.id.tab_name)
    TextView tabName;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.rl_up)
    RelativeLayout rlUp;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    private String title;

    /**
     * One ImageView for each step, in step order, created once. The pager adapter shows these same
     * instances.
     */
    private List<ImageView> views;

    @Override
    public void init() {
        setContentView(R.layout.activity_new_user_book_info);
        ButterKnife.bind(this);
    }

    @Override
    public void afterInitView() {
        title = getIntent().getStringExtra("title");
        setTitle(title);
        clickBack();
        newUseBookGuide = (NewUseBookGuide) getIntent().getSerializableExtra("bookEntity");

        // Title equality is the only switch between the two kinds of entry. It is repeated in
        // initVp, the page listener and getTotalNum.
        if (TextUtils.equals(title,"新手必备宝典")){
            updateUserBookStatus(newUseBookGuide.getId()); //更新宝典状态
        }

        views = new ArrayList<>();
        if (TextUtils.equals(title,"新手必备宝典")){
            for (NewUseBookGuide.Step step:newUseBookGuide.getDemo_steps()){
                ImageView imageView = new ImageView(this);
                // Glide fills the image asynchronously, so a page can appear before its picture
                // does.
                Glide.with(this).load(step.getImg()).into(imageView);
                views.add(imageView);
            }
        }else{
            for (NewUseBookGuide.Step step:newUseBookGuide.getSteps()){
                ImageView imageView = new ImageView(this);
                Glide.with(this).load(step.getImg()).into(imageView);
                views.add(imageView);
            }
        }
        initVp();
    }

    private void initVp() {
        if (TextUtils.equals(title,"新手必备宝典")){
            // With exactly one step, all navigation buttons, including "again", are hidden. The
            // listener below changes button visibility only when there is more than one step.
            if (newUseBookGuide.getDemo_steps().size() == 1) {
                rlUp.setVisibility(View.GONE);
                rlNext.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
            }
        }else{
            if (newUseBookGuide.getSteps().size() == 1) {
                rlUp.setVisibility(View.GONE);
                rlNext.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
            }
        }



        vpView.setAdapter(new ViewPagerAdatper(views));
        vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the index of the leftmost visible page, so the header and
                // buttons follow that page while it is dragged. For demo steps, the header is the
                // step's text. Otherwise it is the entry's title.
                if (TextUtils.equals(title,"新手必备宝典")){
                    tabName.setText(newUseBookGuide.getDemo_steps().get(position).getText());
                }else{
                    tabName.setText(newUseBookGuide.getTitle());
                }

                 // Example with 3 steps: at position 0 the previous area is hidden and next shows
                 // "下一步". At position 1 both areas are shown. At position 2 the next text changes
                 // to "明白了".
                 if (position == 0 && getTotalNum() > 1) {
                    rlUp.setVisibility(View.GONE);
                    rlNext.setVisibility(View.VISIBLE);
                    tvNext.setText("下一步");
                } else if (position > 0 && getTotalNum() > 1 && position < (getTotalNum() - 1)) {
                    rlUp.setVisibility(View.VISIBLE);
                    rlNext.setVisibility(View.VISIBLE);
                    tvNext.setText("下一步");
                } else if (getTotalNum() > 1) {
                    rlUp.setVisibility(View.VISIBLE);
                    rlNext.setVisibility(View.VISIBLE);
                     tvNext.setText("明白了");
                 }
                

            }

            @Override
            public void onPageSelected(int position) {
                
                
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Counts the same step list that afterInitView built the views from, so it equals the
     * adapter's page count.
     */
    private int getTotalNum() {
        if (TextUtils.equals(title,"新手必备宝典")){
            return newUseBookGuide.getDemo_steps().size();
        }else{
            return newUseBookGuide.getSteps().size();
        }
    }

    @OnClick({R.id.tv_previous, R.id.tv_next,R.id.tv_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                int current = vpView.getCurrentItem();
                vpView.setCurrentItem(current - 1);
                break;
            case R.id.tv_next:
                // The label set by the page listener acts as state. On the last page the label has
                // changed, so the click finishes the activity.
                if (tvNext.getText().toString().equals("下一步")){
                    vpView.setCurrentItem(vpView.getCurrentItem() + 1);
                }else{
                    finish();
                }
                break;
            case R.id.tv_again:
                // Jumps back to the first step.
                vpView.setCurrentItem(0);
                break;
        }
    }

    /**
     * Serves the prebuilt ImageViews. Each view is its own key, which is why isViewFromObject
     * compares by identity.
     */
    public class ViewPagerAdatper extends PagerAdapter {
        private List<ImageView> mViewList;

        public ViewPagerAdatper(List<ImageView> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the existing instance instead of creating one, so the view must have been
            // removed by destroyItem before it is added again.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(mViewList.get(position));
        }
    }
    /**
     * Posts to the status-update URL with the entry id put into the format. It runs on a
     * ThreadUtil worker, and the reply is handled on the UI thread.
     */
    private void updateUserBookStatus(int id) {
        String url = String.format(Contance.URL_UPDATE_BOOK_STATUS, id);
        HttpRequest request = new HttpRequest.Builder()
                .setUrl(url)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.post(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("更新宝典状态---"+result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);
                                // Only a non-zero code is surfaced, as a toast of the server's
                                // message. Success is silent.
                                if (jsonObject.getInteger("code") != 0) {
                                    Toast.makeText(NewUserBookInfoActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                                }
                            }


                        });
                    }

                    @Override
                    public void onFailed(String message) {

                    }
                });
            }
        });

    }

}
