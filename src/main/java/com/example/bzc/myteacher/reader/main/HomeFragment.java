/*
 * Builds the student home screen and refills its sections from the server. onCreateView binds the
 * views, reads the grade from stored user info (grade 1 when none is stored), builds the
 * grade-change, grade-picker and release dialogs, and asks once for a grade-matched popup. Each
 * onStart then sends ten independent GET requests from ThreadUtil workers. Their handlers check
 * for code 0, parse with fastjson and update views on the main thread, so sections appear in
 * whatever order the responses arrive. Several paths share state: gradeId and gradeName, the
 * taskId taken from the change-status reply and used by changeClass, and togetherBanner, which is
 * filled on load and indexed by clicks.
 */
package com.example.bzc.myteacher.reader.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.SoftApplication;
import com.example.bzc.myteacher.reader.WebViewActivity;
import com.example.bzc.myteacher.reader.book.BookListActivity;
import com.example.bzc.myteacher.reader.book.CourseActivity;
import com.example.bzc.myteacher.reader.book.ReadTogetherListActivity;
import com.example.bzc.myteacher.reader.book.TotalBookListActivity;
import com.example.bzc.myteacher.reader.http.HttpRequest;
import com.example.bzc.myteacher.reader.http.RequestCallback;
import com.example.bzc.myteacher.reader.login.LoginActivity;
import com.example.bzc.myteacher.reader.main.adapter.BookAdapter;
import com.example.bzc.myteacher.reader.main.adapter.FuctionBlockAdapter;
import com.example.bzc.myteacher.reader.main.adapter.HotAdapter;
import com.example.bzc.myteacher.reader.main.adapter.MyClassAdapter;
import com.example.bzc.myteacher.reader.main.adapter.PassRecentlyAdapter;
import com.example.bzc.myteacher.reader.main.exchange.WDContainerActivity;
import com.example.bzc.myteacher.reader.main.message.MessageCenterActivity;
import com.example.bzc.myteacher.reader.main.rank.RankActivity;
import com.example.bzc.myteacher.reader.main.rank.RankListActivity;
import com.example.bzc.myteacher.reader.model.BannerVo;
import com.example.bzc.myteacher.reader.model.BookVo;
import com.example.bzc.myteacher.reader.model.HomeClassVo;
import com.example.bzc.myteacher.reader.model.HotClassVo;
import com.example.bzc.myteacher.reader.model.HotVo;
import com.example.bzc.myteacher.reader.model.MasterVo;
import com.example.bzc.myteacher.reader.model.PublicDialogEntity;
import com.example.bzc.myteacher.reader.model.UserInfo;
import com.example.bzc.myteacher.reader.search.SearchActivity;
import com.example.bzc.myteacher.reader.util.AppUtil;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.GlideImageLoader;
import com.example.bzc.myteacher.reader.util.SharePreferenceUtil;
import com.example.bzc.myteacher.reader.util.ThreadUtil;
import com.example.bzc.myteacher.reader.util.Util;
import com.example.bzc.myteacher.reader.view.CustomizationDialogUtils;
import com.example.bzc.myteacher.reader.widget.CustomTegerDialog;
import com.example.bzc.myteacher.reader.widget.HomeQueryClassDialog;
import com.example.bzc.myteacher.reader.widget.NewTipDialog;
import com.example.bzc.myteacher.reader.widget.ReleaseTipDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host must be an Activity: onAttach casts the context to one, and mActivity is then used to
 * start screens and to post callback work to the main thread.
 */
public class HomeFragment extends Fragment {
    /**
     * ButterKnife fills these fields in onCreateView and unbind in onDestroyView releases them.
     * The null checks on views inside callbacks guard against responses that arrive after the view
     * is gone.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_function_block)
    RecyclerView rvFunctionBlock;
    @BindView(R.id.my_class_layout)
    LinearLayout myClassLayout;
    @BindView(R.id.my_class_recycle)
    RecyclerView myClassRecycle;
    @BindView(R.id.recently_pass_layout)
    LinearLayout recentlyPassLayout;
    @BindView(R.id.pass_recycle)
    RecyclerView passRecentlyRecycle;
    @BindView(R.id.hot_recycle)
    RecyclerView hotRecycle;
    @BindView(R.id.hot_list_layout)
    LinearLayout hotListLayout;
    @BindView(R.id.hot_radio)
    RadioButton hotRadio;
    @BindView(R.id.hot_class_radio)
    RadioButton hotClassRadio;
    @BindView(R.id.hot_radio_group)
    RadioGroup hotRadioGroup;
    @BindView(R.id.class_recycle)
    RecyclerView hotClassRecycle;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.read_title_tv)
    TextView readTitleTv;
    @BindView(R.id.recommend_read_together_tv)
    TextView readTogetherTv1;
    @BindView(R.id.left_read_together_tv)
    TextView readTogetherTv2;
    @BindView(R.id.middle_read_together_tv)
    TextView readTogetherTv3;
    @BindView(R.id.right_read_together_tv)
    TextView readTogetherTv4;
    @BindView(R.id.recommend_read_together_img)
    ImageView readTogetherImg1;
    @BindView(R.id.left_read_together_img)
    ImageView readTogetherImg2;
    @BindView(R.id.middle_read_together_img)
    ImageView readTogetherImg3;
    @BindView(R.id.right_read_together_img)
    ImageView readTogetherImg4;
    @BindView(R.id.read_together_des_tv)
    TextView readTogetherDesTv;
    @BindView(R.id.read_together_layout)
    LinearLayout readTogetherLayout;
    @BindView(R.id.new_book_layout)
    LinearLayout newBookLayout;
    @BindView(R.id.new_book_recycle)
    RecyclerView bookRecycle;
    @BindView(R.id.point_factory_tv)
    TextView pointFactoryTv;
    @BindView(R.id.point_factory_img)
    ImageView pointFactoryImg;
    @BindView(R.id.yueban_guide_tv)
    TextView pointGuidetv;
    @BindView(R.id.yueban_guide_img)
    ImageView pointGuideImg;
    @BindView(R.id.rank_list_tv)
    TextView rankListTv;
    @BindView(R.id.rank_list_img)
    ImageView rankListImg;
    @BindView(R.id.book_category_tv)
    TextView bookCategoryTv;
    @BindView(R.id.book_category_img)
    ImageView bookCategoryImg;
    @BindView(R.id.course_category_tv)
    TextView courseCategoryTv;
    @BindView(R.id.course_category_img)
    ImageView courseCategoryImg;
    @BindView(R.id.factory_layout)
    FrameLayout factoryLayout;
    @BindView(R.id.iv_daka)
    ImageView ivDaka;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    /**
     * Returned by ButterKnife.bind. It is kept only so that onDestroyView can release the bound
     * views.
     */
    private Unbinder binder;
    /**
     * Set in onAttach. Network callbacks use it for runOnUiThread and for intents, so a callback
     * that runs after detach still reaches this Activity reference.
     */
    private Activity mActivity;
    /**
     * Filled from stored user info in onCreateView. readTogetherClick puts it in front of the list
     * title, and setReadTogetherTitle shortens slot titles with it.
     */
    private String gradeName = "";
    /**
     * Sent as a request parameter by loadReadTogether, matched against popup entries, and used as
     * the picker's initial selection. changeClass saves the new grade to storage but does not
     * touch this field, so the field changes only when the view is created again.
     */
    private int gradeId;
    private NewTipDialog editClassDialog;
    private HomeQueryClassDialog queryClassDialog;
    /**
     * Assigned from the change-status reply with String.valueOf, so a missing taskId becomes the
     * text "null". changeClass sends it, and the edit dialog's second button passes it to
     * ChangeClassInfoActivity.
     */
    private String taskId;
    /**
     * Each load method that calls setAdapter creates a new adapter. These fields hold the newest
     * adapter for each list.
     */
    HotAdapter hotAdapter;
    MyClassAdapter myClassAdapter;
    PassRecentlyAdapter passRecentlyAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen before anything below that touches the bound fields.
        // initHotRadioGroup, for example, sets a listener on hotRadioGroup straight away.
        binder = ButterKnife.bind(this, view);
        // Login stores user_info as JSON; without it the grade is taken as not set.
        UserInfo info = JSON.parseObject(SharePreferenceUtil.getStringValue(SoftApplication.getInstance(), "user_info"), UserInfo.class);
        // A value of -1 means no usable grade. The stored JSON may be missing, or it may itself
        // carry -1, and both cases reach the fallback below.
        gradeId = info == null ? -1 : info.getGradeId();
        gradeName = info == null ? null : info.getGradeValue();
        // The fallback only applies when gradeId is -1. If user info exists but has no grade
        // value, gradeId stays as stored and gradeName stays null.
        if (gradeId == -1) {
            gradeId = 1;
            gradeName = "一年级";
        }
        // Created once per view. readTogetherClick fills in its title and time before showing it
        // for slots that are not yet released.
        releaseTipDialog = new ReleaseTipDialog(mActivity);
        // The edit dialog's first button calls queryClassDialog only when clicked. By that time
        // the next line has built the picker, so the order of these two calls does not matter.
        initEditClassDialog();
        // Must run after the grade lines above, because the picker stores the current gradeId as
        // its preselected value when it is built.
        initQueryGradeDialog();
        initHotRadioGroup();
        // The popup request is sent once per view creation. It is not part of the onStart refresh
        // below, so returning to this screen does not ask for it again.
        loadPopupsreadtogether();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every call here starts its own background request and returns at once, so nothing
        // depends on this order. Because they run on each onStart, the sections are refilled with
        // new adapters every time the screen becomes visible.
        loadHome();
        getChangeClass();
        loadMyClass();
        loadRecentlyPass();
        loadRanking();
        loadClassRanking();
        loadReadTogether();
        loadNewBook();
        // This is the only synchronous step. It sizes the two side-by-side entry images from the
        // current screen width.
        setWidthAndHeight();
        getVdianConfigs();
        getCheckinConfigs();
    }

    /**
     * width is half of the screen width after subtracting 45dp converted to pixels, and height is
     * 0.57 of that width. For example, on a 1080px screen with density 3: 45*3+0.5 truncates to
     * 135, (1080-135)/2 = 472 in integer division, and the height is round(472*0.57) =
     * round(269.04) = 269.
     */
    private void setWidthAndHeight() {
        int width = (getActivity().getWindowManager().getDefaultDisplay().getWidth() - (int) (45 * (getActivity().getResources().getDisplayMetrics().density) + 0.5f)) / 2;
        int height = (int) Math.round(width * 0.57);
        // Casting to LinearLayout.LayoutParams assumes both images sit directly inside a
        // LinearLayout. Any other parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivDaka.getLayoutParams();
        LinearLayout.LayoutParams shopLayoutParams = (LinearLayout.LayoutParams) ivShop.getLayoutParams();
        layoutParams.height = height;
        shopLayoutParams.height = height;
        layoutParams.width = width;
        shopLayoutParams.width = width;
        ivDaka.setLayoutParams(layoutParams);
        ivShop.setLayoutParams(shopLayoutParams);
    }

    /**
     * This dialog is shown when the change-status reply says an update is required. The first
     * button opens the grade picker, the second opens ChangeClassInfoActivity, and cancelling logs
     * the user out.
     */
    private void initEditClassDialog() {
        editClassDialog = new NewTipDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setContent("Hi，亲爱的同学，新学年开\n始啦！请修改为你当前就读\n的年级哦~")
                .setBtnStr("去修改年级")
                .setBtnTwoStr("了解详情")
                .setCancleBtn(true)
                .setTwoButtonVisible(View.VISIBLE)
                .setImgUrl(R.drawable.icon_edit_class)
                .setListener(new NewTipDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        queryClassDialog.showDialog();
                    }

                    @Override
                    public void onClickTwo() {
                        Intent intent = new Intent(getActivity(), ChangeClassInfoActivity.class);
                        // The dialog is only shown from getChangeClass, after taskId has been set
                        // from the same reply, so this extra carries that reply's task.
                        intent.putExtra("taskId", taskId);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancle() {
                        // Declining the grade change ends the session. logout clears stored user
                        // info and opens the login screen.
                        logout();
                    }
                })
                .build();
    }

    /**
     * The grade picker. Its positive button passes the selected grade id straight to changeClass,
     * which posts it with the current taskId.
     */
    private void initQueryGradeDialog() {
        queryClassDialog = new HomeQueryClassDialog.Builder(getActivity())
                .setPositiveListener(new HomeQueryClassDialog.onPositiveListener() {
                    @Override
                    public void onPositiveClick(int id, String currentCheckBox) {
                        changeClass(id);
                    }
                })
                .build();
        // Uses the gradeId that onCreateView settled before this call, including the fallback to
        // 1.
        queryClassDialog.setCurrentGradeId(gradeId);
    }

    /**
     * Receives the home payload's data object as a JSON string. It shows the unread-message count,
     * then builds the banner and the horizontal navigation row from two arrays in the same object.
     */
    private void initTopFunction(String result) {
        if (result == null) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(result);
        // JSON.parseObject returns null for empty text, so an empty payload is skipped here as
        // well as a null one.
        if (jsonObject == null) {
            return;
        }
        int messageCount = jsonObject.getInteger("userMessageCount");
        // The text view becomes null after onDestroyView unbinds. A late response therefore stops
        // here before any view is touched.
        if (messageTv == null) {
            return;
        }
        messageTv.setText("你有" + messageCount + "条未读消息，请查看");
        // Re-serialising the JSONArray and parsing it again turns the untyped array into a list of
        // BannerVo.
        initBanner(JSON.parseArray(jsonObject.getJSONArray("banners").toJSONString(), BannerVo.class));
        List<JSONObject> navJsonObjs = JSON.parseArray(jsonObject.getJSONArray("navButtions").toJSONString(), JSONObject.class);
        initNavFunction(navJsonObjs);
    }


    /**
     * The image URL list is built in the same order as banners, so the click position from the
     * banner widget indexes straight back into banners for its link and title.
     */
    private void initBanner(final List<BannerVo> banners) {
        List<String> banImages = new ArrayList<>();
        for (BannerVo vo : banners) {
            banImages.add(vo.getBannerUrl());
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(banImages);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // An empty link makes the tap do nothing. Otherwise the link text is checked for
                // two substrings in turn: the first match opens AppUtil.linkTaobao, the second
                // opens WDContainerActivity. Any other link opens in WebViewActivity with the
                // banner's URL and title.
                if (!TextUtils.isEmpty(banners.get(position).getLink())) {
                    if (banners.get(position).getLink().contains("taobao")) {
                        AppUtil.linkTaobao(mActivity);
                    } else if (banners.get(position).getLink().contains("weidianshop")) {
                        Intent intent = new Intent(getActivity(), WDContainerActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, WebViewActivity.class);
                        intent.putExtra("url", banners.get(position).getLink());
                        intent.putExtra("title", banners.get(position).getTitle());
                        startActivity(intent);
                    }
                }
            }
        });
        // Called after the loader, images and listener are set, so that the widget starts with its
        // complete configuration.
        banner.start();
    }

    /**
     * The rows are passed to FuctionBlockAdapter as raw JSONObjects, so the adapter decides which
     * fields it reads. A new adapter replaces the old one on every home load.
     */
    private void initNavFunction(List<JSONObject> navJsonObjs) {
        FuctionBlockAdapter fuctionBlockAdapter = new FuctionBlockAdapter(mActivity, navJsonObjs);
        rvFunctionBlock.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvFunctionBlock.setAdapter(fuctionBlockAdapter);
    }

    /**
     * Shows the class list and saves the class ids as a comma-separated string under "class_id".
     * Ids 12 and 34, for example, build "12,34," and the trailing comma is dropped to give
     * "12,34". Any exception is logged and swallowed, which can leave the layout visible with a
     * partial setup.
     */
    private void initMyClass(List<HomeClassVo> list) {
        try {
            myClassLayout.setVisibility(View.VISIBLE);
            myClassAdapter = new MyClassAdapter(mActivity, list);
            myClassRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            myClassRecycle.setAdapter(myClassAdapter);

            StringBuilder classId = new StringBuilder();
            for (HomeClassVo classVo : list) {
                classId.append(classVo.getClassId() + ",");
            }
            // An empty list leaves the builder empty. The section is then hidden again, and the
            // earlier "class_id" value stays in storage unchanged.
            if (!TextUtils.isEmpty(classId.toString())) {
                SharePreferenceUtil.setStringValue(SoftApplication.getInstance(), "class_id", classId.toString().substring(0, classId.length() - 1));
            } else {
                myClassLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(getClass().toString(), e.toString());
        }

    }

    //    最近通关
    private void initRecentlyPass(List<JSONObject> result) {
        try {
            passRecentlyAdapter = new PassRecentlyAdapter(mActivity, result);
            passRecentlyRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            passRecentlyRecycle.setAdapter(passRecentlyAdapter);
            recentlyPassLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e(getClass().toString() + "initRecentlyPass", e.toString());
        }

    }

    /**
     * Fills the first ranking tab. Nested scrolling is turned off so that this horizontal list
     * does not take part in the parent's nested scroll. loadRanking only calls this when at least
     * one row was mapped.
     */
    private void initHotRecycle(List<HotVo> list) {
        try {
            hotListLayout.setVisibility(View.VISIBLE);
            hotAdapter = new HotAdapter(mActivity, list);
            hotRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            hotRecycle.setNestedScrollingEnabled(false);
            hotRecycle.setAdapter(hotAdapter);
        } catch (Exception e) {
            Log.e(getClass().toString() + "initHotRecycle", e.toString());
        }
    }

    /**
     * Shared between initTogetherRead, which fills it, and onClick, which looks up the four image
     * slots by index. A tap on a slot checks the size first, so slots without an entry are
     * ignored.
     */
    List<BannerVo> togetherBanner = new ArrayList<>();

    /**
     * Fills up to four fixed slots from bannerResponses in order, and ignores any entries after
     * the fourth. A null entry leaves its slot showing whatever it showed before.
     */
    private void initTogetherRead(JSONObject readJson) {
        // The list is cleared before the empty check below. A response with no entries therefore
        // disables every slot click, while the images and titles from an earlier load stay on
        // screen.
        togetherBanner.clear();
        JSONArray jsonArray = readJson.getJSONArray("bannerResponses");
        if (jsonArray == null || jsonArray.size() == 0) {
            return;
        }
        togetherBanner.addAll(JSON.parseArray(jsonArray.toJSONString(), BannerVo.class));
        // The size check above guarantees at least one element, so index 0 needs no bounds check.
        // The later slots check the size themselves.
        if (togetherBanner.get(0) != null) {
            Glide.with(this).load(togetherBanner.get(0).getBannerUrl()).into(readTogetherImg1);
            String title = togetherBanner.get(0).getTitle();
            setReadTogetherTitle(readTogetherTv1, title);
        }
        if (togetherBanner.size() > 1 && togetherBanner.get(1) != null) {
            Glide.with(this).load(togetherBanner.get(1).getBannerUrl()).into(readTogetherImg2);
            String title = togetherBanner.get(1).getTitle();
            setReadTogetherTitle(readTogetherTv2, title);
        }
        if (togetherBanner.size() > 2 && togetherBanner.get(2) != null) {
            Glide.with(this).load(togetherBanner.get(2).getBannerUrl()).into(readTogetherImg3);
            String title = togetherBanner.get(2).getTitle();
            setReadTogetherTitle(readTogetherTv3, title);
        }
        if (togetherBanner.size() > 3 && togetherBanner.get(3) != null) {
            Glide.with(this).load(togetherBanner.get(3).getBannerUrl()).into(readTogetherImg4);
            String title = togetherBanner.get(3).getTitle();
            setReadTogetherTitle(readTogetherTv4, title);
        }
    }

    /**
     * When the title contains "学期" and a grade name is known, the label becomes the grade name's
     * first character plus the title's first character in parentheses. A title of "上学期" with
     * gradeName "一年级", for example, shows "一 (上)". All other titles are shown unchanged.
     */
    private void setReadTogetherTitle(TextView tv, String title) {
        if (title.contains("学期") && !TextUtils.isEmpty(gradeName)) {
            tv.setText(gradeName.substring(0, 1) + " (" + title.substring(0, 1) + ")");
        } else {
            tv.setText(title);
        }
    }

    /**
     * The adapter for the class-ranking tab. It uses the same HotAdapter class as the personal
     * tab, because loadClassRanking maps its rows into HotVo.
     */
    HotAdapter hotClassAdapter;
    /**
     * Set to 1 when the first tab is checked and to 2 when the second tab is checked.
     */
    private int hotType = 1;

    /**
     * Switches between the two ranking lists. The checked radio becomes green at 18sp and the
     * other grey at 16sp, and only the matching RecyclerView stays visible. Both lists are loaded
     * independently in onStart, so switching tabs sends no request.
     */
    private void initHotRadioGroup() {
        hotRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.hot_radio:
                        hotType = 1;
                        hotRadio.setTextColor(getResources().getColor(R.color.green_tv));
                        hotRadio.setTextSize(18);
                        hotClassRadio.setTextColor(getResources().getColor(R.color.grey_tv));
                        hotClassRadio.setTextSize(16);
                        hotRecycle.setVisibility(View.VISIBLE);
                        hotClassRecycle.setVisibility(View.GONE);
                        break;
                    case R.id.hot_class_radio:
                        try {
                            hotType = 2;
                            hotClassRadio.setTextColor(getResources().getColor(R.color.green_tv));
                            hotClassRadio.setTextSize(18);
                            hotRadio.setTextColor(getResources().getColor(R.color.grey_tv));
                            hotRadio.setTextSize(16);
                            hotRecycle.setVisibility(View.GONE);
                            hotClassRecycle.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            Log.e(getClass().toString(), "onCheckedChanged: " + e.toString());
                        }

                        break;
                }
            }
        });
    }

    /**
     * Either ranking tab's data makes the shared ranking section visible. Whichever of the two
     * responses arrives first reveals it.
     */
    private void initHotClass(List<HotVo> list) {
        // Returns if the views were released by onDestroyView before this response arrived.
        if (hotClassRecycle == null || hotListLayout == null) {
            return;
        }
        hotListLayout.setVisibility(View.VISIBLE);
        hotClassAdapter = new HotAdapter(mActivity, list);
        hotClassRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        hotClassRecycle.setNestedScrollingEnabled(false);
        hotClassRecycle.setAdapter(hotClassAdapter);
    }

    BookAdapter bookAdapter;

    /**
     * The new-book list scrolls vertically, unlike the other horizontal lists. The section is only
     * made visible once its adapter is set.
     */
    private void initBookRecycle(List<BookVo> list) {
        if (bookRecycle == null || newBookLayout == null) {
            return;
        }
        bookAdapter = new BookAdapter(mActivity, list);
        bookRecycle.setLayoutManager(new LinearLayoutManager(mActivity));
        bookRecycle.setAdapter(bookAdapter);
        newBookLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the picked grade together with the current taskId. On code 0 it rewrites the stored
     * user info with the new grade id and name, shows a toast and closes both dialogs. On any
     * other code it toasts the server message. The network failure callback does nothing.
     */
    private void changeClass(int gradeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("gradeId", gradeType);
        params.put("taskId", taskId);
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_CHANGE_CLASS)
                .setParams(params)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.post(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("更换修改年级--" + result);
                        // The reply is handled on the main thread through PictureThreadUtils
                        // rather than mActivity, so that the toast and dialog dismissals run
                        // there.
                        PictureThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject json = JSON.parseObject(result);
                                if (json.getInteger("code") == 0) {
                                    // The stored user info is read with fastjson and written back
                                    // below with Gson. Its fields must therefore serialise under
                                    // the same names in both libraries, or values will be lost on
                                    // the round trip.
                                    UserInfo info = JSON.parseObject(SharePreferenceUtil.getStringValue(SoftApplication.getInstance(), "user_info"), UserInfo.class);
                                    info.setGradeId(gradeType);

                                    // The switch covers grade ids 1 to 6. Any other id keeps this
                                    // default name, while setGradeId above still stores the id as
                                    // given.
                                    String gradeValue = "一年级";
                                    switch (gradeType) {
                                        case 1:
                                            gradeValue = "一年级";
                                            break;
                                        case 2:
                                            gradeValue = "二年级";
                                            break;
                                        case 3:
                                            gradeValue = "三年级";
                                            break;
                                        case 4:
                                            gradeValue = "四年级";
                                            break;
                                        case 5:
                                            gradeValue = "五年级";
                                            break;
                                        case 6:
                                            gradeValue = "六年级";
                                            break;
                                    }
                                    info.setGradeValue(gradeValue);
                                    String userInfo = new Gson().toJson(info);
                                    SharePreferenceUtil.setStringValue(SoftApplication.getInstance(), "user_info", userInfo);
                                    Toast.makeText(getActivity(), "年级修改成功", Toast.LENGTH_SHORT).show();
                                    queryClassDialog.dismiss();
                                    editClassDialog.dismiss();
                                } else {
                                    Toast.makeText(getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                                // Runs after both a success and an error code. After every reply
                                // the screen asks for the read-together popup through
                                // CustomizationDialogUtils.
                                new CustomizationDialogUtils(getActivity()).loadPopupsreadtogether("p.student.home");
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            }
        });
    }

    /**
     * Parses dateString with a new SimpleDateFormat in the default time zone and returns epoch
     * milliseconds. On a ParseException the stack trace is printed and the time of the call is
     * returned instead, which places an unparsable bound at "now".
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    //首页
    private void loadHome() {
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_HOME)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("首页--" + result);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject json = JSON.parseObject(result);
                                if (json.getInteger("code") == 0) {
                                    // A reply with code 0 but no data object leaves the top
                                    // section as it was.
                                    if (json.getJSONObject("data") == null) {
                                        return;
                                    }
                                    initTopFunction(json.getJSONObject("data").toJSONString());
                                } else {
                                    Toast.makeText(mActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            }
        });
    }

    //新书推荐
    private void loadNewBook() {
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_HOME_NEW_BOOKS)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("新书推荐--" + result);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject json = JSON.parseObject(result);
                                if (json.getInteger("code") == 0) {
                                    JSONArray data = json.getJSONArray("data");
                                    if (data != null && data.size() > 0) {
                                        List<BookVo> list = JSON.parseArray(data.toJSONString(), BookVo.class);
                                        initBookRecycle(list);
                                    }
                                } else {
                                    Toast.makeText(mActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            }
        });
    }

    //修改班级状态
    private void getChangeClass() {
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_CHANGE_CLASS_STATUS)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("修改班级--" + result);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject json = JSON.parseObject(result);
                                if (json.getInteger("code") == 0) {
                                    JSONObject dataJson = json.getJSONObject("data");
                                    // The reply must contain a data object with a boolean
                                    // "required". The cast unboxes it, so if the field is missing
                                    // this line throws inside the main-thread task.
                                    boolean required = (boolean) dataJson.get("required");
                                    // Stored before the dialog is shown, so both dialog buttons
                                    // and changeClass use the task from this reply.
                                    taskId = String.valueOf(dataJson.get("taskId"));
                                    if (required) {
                                        editClassDialog.showDialog();
                                    } else {
                                        editClassDialog.dismiss();
                                        new CustomizationDialogUtils(getActivity()).loadPopupsreadtogether("p.student.home");
                                    }
                                } else {
                                    Toast.makeText(mActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            }
        });
    }

    //获取班级热榜
    private void loadClassRanking() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_HOME_HOT_CLASS)
                .setParams(params)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("班级热榜--" + result);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject json = JSON.parseObject(result);
                                if (json.getInteger("code") == 0) {
                                    JSONArray data = json.getJSONArray("data");
                                    // Class rankings are mapped into HotVo so that one HotAdapter
                                    // renders both tabs. A missing or empty result leaves the tab
                                    // unchanged.
                                    List<HotClassVo> list = data == null ? null : JSON.parseArray(data.toJSONString(), HotClassVo.class);
                                    List<HotVo> voList = new ArrayList<>();
                                    if (list != null) {
                                        for (HotClassVo vo : list) {
                                            HotVo hotVo = new HotVo();
                                            hotVo.setName(vo.getClassName());
                                            hotVo.setWordsNum(vo.getClassReadWord());
                                            hotVo.setImgUrl(vo.getClassIcon());
                                            voList.add(hotVo);
                                        }
                                    }
                                    if (voList.size() > 0) {
                                        initHotClass(voList);
                                    }
                                } else {
                                    Toast.makeText(mActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            }
        });
    }

    //获取达人热榜
    private void loadRanking() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_HOME_RANKING)
                .setParams(params)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("达人--" + result);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject json = JSON.parseObject(result);
                                if (json.getInteger("code") == 0) {
                                    JSONArray data = json.getJSONArray("data");
                                    List<MasterVo> list = data == null ? null : JSON.parseArray(data.toJSONString(), MasterVo.class);
                                    List<HotVo> voList = new ArrayList<>();
                                    if (list != null) {
                                        for (MasterVo vo : list) {
                                            HotVo hotVo = new HotVo();
                                            hotVo.setName(vo.getName());
                                            hotVo.setWordsNum(vo.getReadWords());
                                            hotVo.setImgUrl(vo.getAvatar());
                                            voList.add(hotVo);
                                        }
                                    }
                                    // An empty or missing result leaves the first tab as it was
                                    // and does not reveal the ranking section.
                                    if (voList.size() > 0) {
                                        initHotRecycle(voList);
                                    }
                                } else {
                                    Toast.makeText(mActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            }
        });
    }

    //我的班级
    private void loadMyClass() {
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_HOME_MY_CLASS)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("我的班级--" + result);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject json = JSON.parseObject(result);
                                if (json.getInteger("code") == 0) {
                                    JSONArray data = json.getJSONArray("data");
                                    if (data != null) {
                                        List<HomeClassVo> list = JSON.parseArray(data.toJSONString(), HomeClassVo.class);
                                        initMyClass(list);
                                    }
                                } else {
                                    Toast.makeText(mActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            }
        });
    }

    //千般共读
    private void loadReadTogether() {
        Map<String, Object> params = new HashMap<>();
        params.put("gradeId", gradeId);
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_TOTAL_BOOK)
                .setParams(params)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("千般共读列表成功---" + result);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The try block covers the whole handler. A reply with code 0 but
                                // without a data object throws at getJSONObject, and the exception
                                // is logged rather than crashing the main thread.
                                try {
                                    JSONObject json = JSON.parseObject(result);
                                    if (json.getInteger("code") == 0) {
                                        JSONObject dataJson = json.getJSONObject("data");
                                        JSONObject child = dataJson.getJSONObject("template01");
                                        if (child != null) {
                                            readTogetherLayout.setVisibility(View.VISIBLE);
                                            initTogetherRead(child);
                                        } else {
                                            readTogetherLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Uses the application context for the toast, so it does
                                        // not depend on the fragment still being attached.
                                        Toast.makeText(SoftApplication.getInstance(), json.getString("message"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    Log.e(getClass().toString() + "请求书目列表等", e.toString());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {
                        System.out.println("千般共读列表失败");
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views. Requests still running keep their callbacks, which
        // is why several handlers test their views for null before using them.
        binder.unbind();
    }

    /**
     * Posts the logout request from a worker and clears the stored user info whether the request
     * succeeds or fails. The login screen opens right away, without waiting for the reply.
     */
    private void logout() {
        HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_LOGOUT)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.post(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        SharePreferenceUtil.clearUserInfo();
                    }

                    @Override
                    public void onFailed(String msg) {
                        SharePreferenceUtil.clearUserInfo();
                    }
                });
            }
        });
        // Runs on the calling thread immediately after the request is queued, so navigation does
        // not depend on the server answering.
        startActivity(new Intent(mActivity, LoginActivity.class));
    }

    /**
     * Loads recently passed levels. Only a non-empty data array reaches initRecentlyPass, and the
     * rows are passed to the adapter as raw JSONObjects.
     */
    private void loadRecentlyPass() {
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_HOME_RECENTLY_PASS)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("最近闯关--" + result);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject json = JSON.parseObject(result);
                                if (json.getInteger("code") == 0) {
                                    JSONArray data = json.getJSONArray("data");
                                    if (data != null && data.size() > 0) {
                                        List<JSONObject> list = JSON.parseArray(data.toJSONString(), JSONObject.class);
                                        initRecentlyPass(list);
                                    }
                                } else {
                                    Toast.makeText(mActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            }
        });
    }

    /**
     * The four read-together images index togetherBanner by slot, so a tap on a slot without its
     * entry does nothing.
     */
    @OnClick({R.id.more_book_tv, R.id.hot_look_more, R.id.rank_list_layout, R.id.book_category_layout, R.id.course_category_layout, R.id.read_together_more, R.id.recommend_read_together_img, R.id.left_read_together_img, R.id.middle_read_together_img,
            R.id.right_read_together_img, R.id.point_factory_layout, R.id.yueban_guide_layout, R.id.message_tv, R.id.search_layout, R.id.iv_daka, R.id.iv_shop, R.id.iv_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.book_category_layout:
                // Opened through mActivity.startActivity, whereas several other cases call the
                // fragment's own startActivity. Both paths start the screen from the hosting
                // Activity.
                Intent intent = new Intent(mActivity, TotalBookListActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.course_category_layout:
                Intent courseIntent = new Intent(mActivity, CourseActivity.class);
                mActivity.startActivity(courseIntent);
                break;
            case R.id.more_book_tv:
                Intent moreIntent = new Intent(mActivity, BookListActivity.class);
                mActivity.startActivity(moreIntent);
                break;
            case R.id.hot_look_more:
                startActivity(new Intent(getActivity(), RankListActivity.class));
                break;
            case R.id.rank_list_layout:
                startActivity(new Intent(mActivity,RankActivity.class));
                break;
            case R.id.read_together_more:
                startActivity(new Intent(mActivity, TotalBookListActivity.class));
                break;
            case R.id.recommend_read_together_img:
                if (togetherBanner.size() > 0) {
                    // The slot's shown label is passed along, but readTogetherClick builds its own
                    // title from the BannerVo.
                    readTogetherClick(togetherBanner.get(0), readTogetherTv1.getText().toString().trim());
                }
                break;
            case R.id.left_read_together_img:
                if (togetherBanner.size() > 1) {
                    readTogetherClick(togetherBanner.get(1), readTogetherTv2.getText().toString().trim());
                }
                break;
            case R.id.middle_read_together_img:
                if (togetherBanner.size() > 2) {
                    readTogetherClick(togetherBanner.get(2), readTogetherTv3.getText().toString().trim());
                }
                break;
            case R.id.right_read_together_img:
                if (togetherBanner.size() > 3) {
                    readTogetherClick(togetherBanner.get(3), readTogetherTv4.getText().toString().trim());
                }
                break;
            case R.id.point_factory_layout:
                // The farm page URL is the configured base with the stored access token appended
                // as plain text.
                String farmUrl = Contance.FARMWE_BASE_URL + SharePreferenceUtil.getStringValue(SoftApplication.getInstance(), "access_token");
                Intent webviewIntent = new Intent(mActivity, WebViewActivity.class);
                webviewIntent.putExtra("url", farmUrl);
                webviewIntent.putExtra("title", "阅伴农场");
                mActivity.startActivity(webviewIntent);
                break;
            case R.id.yueban_guide_layout:
                Intent guideIntent = new Intent(mActivity, WebViewActivity.class);
                guideIntent.putExtra("url", Contance.WEB_URL_GUIDE);
                guideIntent.putExtra("title", "阅伴指南");
                startActivity(guideIntent);
                break;
            case R.id.message_tv:
                startActivity(new Intent(mActivity, MessageCenterActivity.class));
                break;
            case R.id.search_layout:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            // The card and check-in images share one action, Util.openWechat.
            case R.id.iv_card:
            case R.id.iv_daka:
                Util.openWechat();
                break;
            case R.id.iv_shop:
                startActivity(new Intent(mActivity, WDContainerActivity.class));
                break;
        }
    }

    ReleaseTipDialog releaseTipDialog;

    /**
     * A released entry opens its reading list, titled with gradeName, the entry title and a fixed
     * suffix. An entry that is not released shows releaseTipDialog with the entry's title and its
     * release date.
     */
    private void readTogetherClick(BannerVo vo, String title) {
        if (vo.getRelease()) {
            Intent intent = new Intent(mActivity, ReadTogetherListActivity.class);
            intent.putExtra("id", vo.getId());
            intent.putExtra("title", gradeName + vo.getTitle() + "共读推荐");
            startActivity(intent);
        } else {
            releaseTipDialog.setReleaseTitle(vo.getTitle());
            // releaseTime must have the form date "T" time, where the date part has at least three
            // dash-separated fields. Otherwise the indexing below throws. A value shaped
            // "a-b-cT..." is shown as a年b月c日.
            String[] times = vo.getReleaseTime().split("T");
            String[] start = times[0].split("-");
            releaseTipDialog.setReleaseTime(start[0] + "年" + start[1] + "月" + start[2] + "日");
            releaseTipDialog.showDialog();
        }
    }

    /**
     * Rebuilt each time the popup is shown. parsePopupsreadtogetherData dismisses the previous
     * instance first, so at most one copy stays open.
     */
    private CustomTegerDialog tegerCustomDialog;

    /**
     * Chooses a popup for the current grade and shows it a limited number of times. Parsing, the
     * time-window check and the count update run on the worker thread, and only building and
     * showing the dialog moves to the main thread.
     */
    private void loadPopupsreadtogether() {
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_POPUPSREADTOGETHER)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.i("共读弹窗", response);
                        JSONObject json = JSON.parseObject(response);
                        if (json.getInteger("code") == 0) {
                            if (json.getJSONArray("data") != null && json.getJSONArray("data").size() > 0) {
                                PublicDialogEntity returnEntity = null;
                                List<PublicDialogEntity> publicDialogEntities = JSON.parseArray(json.getJSONArray("data").toJSONString(), PublicDialogEntity.class);
                                // The loop keeps overwriting returnEntity, so when several entries
                                // share the grade, the last matching entry wins.
                                for (PublicDialogEntity entity : publicDialogEntities) {
                                    if (entity.getGradeId() == gradeId) {
                                        returnEntity = entity;
                                    }
                                }
                                if (returnEntity == null) {
                                    return;
                                }
                                // Both bounds are parsed in the ISO-like pattern with a literal T.
                                // If either fails to parse, it becomes the current time, which
                                // usually closes the window.
                                long publicReadBegin = getStringToDate(returnEntity.getTime_online(), "yyyy-MM-dd'T'HH:mm:ss");//开始时间
                                long publicReadEnd = getStringToDate(returnEntity.getTime_offline(), "yyyy-MM-dd'T'HH:mm:ss");//结束时间
                                // The window includes both ends. The popup is skipped only when
                                // the current time is strictly before the online time or strictly
                                // after the offline time.
                                if (System.currentTimeMillis() < publicReadBegin || System.currentTimeMillis() > publicReadEnd) {
                                    return;
                                }
                                // The show limit is read from the "times" field of the matched
                                // entry in data (PublicDialogEntity has no such field), and must
                                // be a numeric string.
                                JSONObject entryJson = json.getJSONArray("data").getObject(publicDialogEntities.indexOf(returnEntity), JSONObject.class);
                                // The stored count is kept per entry id and per grade, under
                                // "home_public_read" + id + "-" + gradeId. Changing grade
                                // therefore starts a fresh count.
                                int shownCount = SharePreferenceUtil.getIntegerValue(mActivity, "home_public_read" + returnEntity.getId() + "-" + gradeId);
                                // With times "2", for example, the counts 0 and 1 each pass and
                                // show the popup, the counter reaches 2, and later loads stop
                                // here.
                                if (shownCount < Integer.parseInt(entryJson.getString("times"))) {
                                    // count this showing of the popup
                                    SharePreferenceUtil.setIntegerValue(mActivity, "home_public_read" + returnEntity.getId() + "-" + gradeId, shownCount + 1);
                                    parsePopupsreadtogetherData(returnEntity);
                                }
                            }
                        } else {
                            // An error code is shown from the main thread, because this handler
                            // runs on the worker that made the request.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(SoftApplication.getInstance(), json.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                    @Override
                    public void onFailed(String msg) {
                        // The failure message is also posted to the main thread before the toast
                        // is shown.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SoftApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Called from the network worker. The old dialog is dismissed there, and the new one is built
     * and shown inside the posted task.
     */
    private void parsePopupsreadtogetherData(PublicDialogEntity returnEntity) {
        if (tegerCustomDialog != null) {
            tegerCustomDialog.dismiss();
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the popup if the fragment is no longer attached. getActivity(), which the
                // builder needs, would not return the host by then.
                if (!isAdded()) {
                    return;
                }
                initTegerDialog(returnEntity);
                tegerCustomDialog.showDialog(false);
            }
        });
    }

    /**
     * Builds the popup with the entry's image as background. The negative button opens the entry's
     * reading list by semester id and name, the bottom button opens ReviseGradeActivity, and the
     * positive button opens TotalBookListActivity.
     */
    private void initTegerDialog(final PublicDialogEntity publicDialogEntity) {
        String img = publicDialogEntity.getImg();
        // The semester id and name are copied into final locals so the click listeners below can
        // capture them.
        final int id = publicDialogEntity.getSemesterId();
        final String name = publicDialogEntity.getName();
        tegerCustomDialog = new CustomTegerDialog.Builder(getActivity())
                .setBgUrl(img)
                .setNegativeListener(new CustomTegerDialog.onNegativeListener() {
                    @Override
                    public void onNegativeClick() {
                        Intent intent = new Intent(getActivity(), ReadTogetherListActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("title",  name);
                        getActivity().startActivity(intent);
                    }
                })
                .setBottomnegativeListener(new CustomTegerDialog.onBottomNegativeListener() {
                    @Override
                    public void onBottomNegativeClick() {
                        Intent intent = new Intent(getActivity(), ReviseGradeActivity.class);
                        getActivity().startActivity(intent);
                    }
                })
                .setPositiveListener(new CustomTegerDialog.onPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        Intent intent = new Intent(getActivity(), TotalBookListActivity.class);
                        getActivity().startActivity(intent);
                    }
                })
                .build();
    }

    /**
     * Reads a config entry by key and uses the first string in data as the image URL for ivShop. A
     * missing or empty array keeps the current image.
     */
    private void getVdianConfigs() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "VDIAN_ENTRY_BANNER_HOME");
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_CONFIGS)
                .setParams(params)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String response) {
                        System.out.println("用户中心配置项--" + response);
                        JSONObject json = JSON.parseObject(response);
                        if (json.getInteger("code") == 0) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            if (jsonArray == null || jsonArray.isEmpty()) {
                                return;
                            }
                            // The first element must be a string. Any other type throws
                            // ClassCastException inside the worker callback.
                            final String bannerUrl = (String) jsonArray.get(0);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // ivShop is null once the view has been unbound. This check
                                    // also stops getActivity() and getResources() below from
                                    // running after the view has been destroyed.
                                    if (ivShop == null) {
                                        return;
                                    }
                                    // The image gets rounded corners of radius 32 pixels. If the
                                    // load fails, the R.mipmap.mine_mall_ent drawable is shown
                                    // instead.
                                    Glide
                                            .with(getActivity())
                                            .load(bannerUrl)
                                            .error(getResources().getDrawable(R.mipmap.mine_mall_ent))
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(32)))
                                            .into(ivShop);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
            }
        });
    }

    /**
     * Works the same way as getVdianConfigs for the check-in entry key. The result goes into
     * ivDaka, with the same fallback drawable and the same rounded corners.
     */
    private void getCheckinConfigs() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "CHECKIN_ENTRY_BANNER_HOME");
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_CONFIGS)
                .setParams(params)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String response) {
                        System.out.println("用户中心配置项--" + response);
                        JSONObject json = JSON.parseObject(response);
                        if (json.getInteger("code") == 0) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            if (jsonArray == null || jsonArray.isEmpty()) {
                                return;
                            }
                            final String bannerUrl = (String) jsonArray.get(0);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Stops if the view was destroyed while the request was in
                                    // flight, before Glide or getResources is called.
                                    if (ivDaka == null) {
                                        return;
                                    }
                                    Glide.with(getActivity())
                                            .load(bannerUrl)
                                            .error(getResources().getDrawable(R.mipmap.mine_mall_ent))
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(32)))
                                            .into(ivDaka);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
            }
        });
    }
}
