/*
 * Builds the student profile page: it fills the header from a user JSON cached in shared
 * preferences and refreshes that cache, the reading counters, sign-in state, coin and point
 * balances, exchange quota and mall banner from the server. onStart and onResume start the network
 * requests; each runs on ThreadUtil's executor, and its reply is posted back to the main thread
 * before it touches a view. The bound views become null after onDestroyView, so each UI callback
 * checks its view first. Logout, navigation and image sharing are driven from the ButterKnife
 * click handler and the share dialog's callback.
 */
package com.example.bzc.myteacher.reader.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.SoftApplication;
import com.example.bzc.myteacher.reader.WebViewActivity;
import com.example.bzc.myteacher.reader.http.HttpRequest;
import com.example.bzc.myteacher.reader.http.RequestCallback;
import com.example.bzc.myteacher.reader.login.LoginActivity;
import com.example.bzc.myteacher.reader.main.entity.CustomerCoinInformationEntity;
import com.example.bzc.myteacher.reader.main.exchange.RedemptionInterfaceActivity;
import com.example.bzc.myteacher.reader.main.exchange.WDContainerActivity;
import com.example.bzc.myteacher.reader.member.newmember.MemberHomeActivity;
import com.example.bzc.myteacher.reader.mine.ExchangePointActivity;
import com.example.bzc.myteacher.reader.mine.MyBookshelfActivity;
import com.example.bzc.myteacher.reader.mine.MyCourseActivity;
import com.example.bzc.myteacher.reader.mine.MyLevelActivity;
import com.example.bzc.myteacher.reader.mine.MyPassActivity;
import com.example.bzc.myteacher.reader.mine.MySignInActivity;
import com.example.bzc.myteacher.reader.mine.PointDetailActivity;
import com.example.bzc.myteacher.reader.mine.NewUserBookActivity;
import com.example.bzc.myteacher.reader.mine.entity.ExchangeLimitEntity;
import com.example.bzc.myteacher.reader.model.NewUseBookGuide;
import com.example.bzc.myteacher.reader.model.UserInfo;
import com.example.bzc.myteacher.reader.setting.ModifyPersonalInfoActivity;
import com.example.bzc.myteacher.reader.setting.SettingActivity;
import com.example.bzc.myteacher.reader.share.ShareView;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.SharePreferenceUtil;
import com.example.bzc.myteacher.reader.util.ThreadUtil;
import com.example.bzc.myteacher.reader.view.CustomizationDialogUtils;
import com.example.bzc.myteacher.reader.widget.CustomDialog;
import com.example.bzc.myteacher.reader.widget.ExchangeInstructionsDialog;
import com.example.bzc.myteacher.reader.widget.ShareDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.weidian.open.lib.WDCloudMallSDK;
import com.weidian.open.lib.callback.WDListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Student "mine" page. It registers itself as the share dialog's listener, so choosing a platform
 * in that dialog lands in onShare.
 */
public class MineFragment extends Fragment implements ShareDialog.OnShareListener {
    /**
     * Holds the ButterKnife binding made in onCreateView; unbinding it in onDestroyView sets the
     * bound view fields to null, which is why the network callbacks test a view for null before
     * using it.
     */
    private Unbinder binder;
    @BindView(R.id.user_head_img)
    ImageView headImg;
    @BindView(R.id.mine_name)
    TextView myName;
    @BindView(R.id.mine_id)
    TextView myId;
    @BindView(R.id.mine_publish_num)
    TextView myPublishNum;
    @BindView(R.id.mine_students_num)
    TextView myStudentsNum;
    @BindView(R.id.mine_read_words_num)
    TextView studentsReadWordsNum;
    @BindView(R.id.mine_grade)
    TextView myGrade;
    @BindView(R.id.mine_school)
    TextView mySchool;
    @BindView(R.id.tv_update_icon)
    TextView tvUpdateIcon;
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;
    @BindView(R.id.tv_point_number)
    TextView tvPointNumber;
    @BindView(R.id.tv_coin_number)
    TextView tvCoinNumber;
    @BindView(R.id.tv_exchange_limit)
    TextView tvExchangeLimit;
    @BindView(R.id.share_tv)
    TextView tvShare;
    @BindView(R.id.iv_mine_mall_ent)
    ImageView ivMineMallEnt;

    /**
     * Host activity saved in onAttach. Requests, dialogs and UI posts use it, and the reply
     * callbacks keep referring to it after the fragment's views are gone.
     */
    private Activity mActivity;
    /**
     * Built once in onCreateView by initLogoutDialog; its positive button runs logout, and its
     * listeners dismiss it through this field.
     */
    CustomDialog logoutDialog;
    /**
     * Tracks whether any book-guide category reported unread items. onStart resets it to false.
     * Once one reply sets it to true, later replies keep the update badge visible and later calls
     * to getUserBookStatus send no request.
     */
    private boolean haveUpdate;

    /**
     * Created in onCreateView with this fragment as its listener, so a platform chosen in the
     * dialog is passed to onShare; every share callback dismisses it.
     */
    ShareDialog shareDialog;
    /**
     * Rebuilt on each onStart; onShare renders it to the bitmap that gets shared, so onStart must
     * have run before a share is chosen.
     */
    ShareView shareView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        binder = ButterKnife.bind(this, view);

        // The dialog needs mActivity, which is only set once onAttach has run, and onAttach comes
        // before onCreateView.
        shareDialog = new ShareDialog(mActivity);
        shareDialog.setContentHidden();
        shareDialog.setListener(this);
        initLogoutDialog();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the badge flag before the five category requests, so the top check in
        // getUserBookStatus lets all five through. The replies come back later and may set it
        // again.
        haveUpdate = false;
        // getUserInfo refreshes the cached profile and redraws it when it arrives. initInfo draws
        // whatever is cached right away, so the header is filled before the network replies.
        getUserInfo();
        initInfo();
        // Asks for the book-guide status of categories 0 to 4 one at a time; the update badge
        // shows if any of them has unread items.
        getUserBookStatus(0);
        getUserBookStatus(1);
        getUserBookStatus(2);
        getUserBookStatus(3);
        getUserBookStatus(4);
        getMySignin();

        shareView = new ShareView(mActivity);
        shareView.setPersonalShare();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These four refresh on every resume, so balances and quota change after returning from
        // the exchange or detail screens. The profile and sign-in status refresh only in onStart.
        getCoinNumber();
        getPointNumber();
        getExchangeLimit();
        getConfigs();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only runs when the fragment becomes visible again through a hide/show transaction. It
        // refreshes the profile and asks CustomizationDialogUtils to load its popup for the given
        // key.
        if (!hidden) {
            getUserInfo();
            new CustomizationDialogUtils(getActivity()).loadPopupsreadtogether("p.student.i");
        }
    }

    private void initLogoutDialog() {
        // Confirm reads the cached user JSON again at click time and passes its unionId to logout.
        // Cancel only closes the dialog.
        logoutDialog = new CustomDialog.Builder(mActivity).setTitle("温馨提示")
                .setContent("确定退出吗").setPositiveStr("确定")
                .setPositiveListener(new CustomDialog.onPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        logoutDialog.dismiss();
                        UserInfo userInfo = JSON.parseObject(SharePreferenceUtil.getStringValue(SoftApplication.getInstance(), "user_info"), UserInfo.class);
                        logout(userInfo.getUnionId());

                    }
                }).setNegativeListener(new CustomDialog.onNegativeListener() {
                    @Override
                    public void onNegativeClick() {
                        logoutDialog.dismiss();
                    }
                }).build();
    }

    private void initInfo() {
        // Reads the profile that getUserInfo stores under "user_info"; parseObject gives null when
        // nothing is cached.
        UserInfo userInfo = JSON.parseObject(SharePreferenceUtil.getStringValue(SoftApplication.getInstance(), "user_info"), UserInfo.class);
        String path = "";
        if (null != userInfo && !TextUtils.isEmpty(userInfo.getAvatar())) {
            path = userInfo.getAvatar();
        }
        // The avatar load runs before the null check, so with no cached user or no avatar the head
        // image still gets a load of the empty path.
        Glide.with(this).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headImg);
        if (userInfo == null) {
            return;
        }

        myName.setText(userInfo.getUsername());
        myId.setText(userInfo.getMobile());
        // The counters are prefixed with an empty string so that numbers reach setText as text
        // rather than as resource ids.
        myPublishNum.setText("" + userInfo.getStudentPassCount());
        myStudentsNum.setText("" + userInfo.getStudentBookCount());
        studentsReadWordsNum.setText("" + userInfo.getStudentWordsCount());
        // An empty or null grade or school clears the label instead of leaving a value from an
        // earlier user.
        if (TextUtils.isEmpty(userInfo.getGradeValue())) {
            myGrade.setText("");
        } else {
            myGrade.setText(userInfo.getGradeValue());
        }
        if (TextUtils.isEmpty(userInfo.getSchoolValue())) {
            mySchool.setText("");
        } else {
            mySchool.setText(userInfo.getSchoolValue());
        }
  }

    /**
     * ButterKnife routes clicks on each listed view id to this method; a view id added to the
     * layout needs its id added here as well as a case below.
     */
    @OnClick({R.id.logout_btn, R.id.my_bookshelf_layout, R.id.my_level_layout, R.id.my_course_layout, R.id.exchange_point_layout,
                R.id.my_sign_in_layout, R.id.tv_edit_data, R.id.use_book, R.id.point_detail_layout,
            R.id.member_layout, R.id.tv_detail, R.id.ll_jinbi_to_yueya, R.id.ll_yueya_to_jinbi, R.id.mine_visit_layout
        ,R.id.iv_duihuan_sm,R.id.my_pass_layout,R.id.mine_help_layout,R.id.mine_feedback_layout,R.id.mine_setting_layout, R.id.iv_mine_mall_ent,R.id.share_tv})
    public void onClick(View v) {
        Intent intent ;
        switch (v.getId()) {
            // Only opens the confirm dialog; the logout work runs from its positive button.
            case R.id.logout_btn:
                logoutDialog.showDialog();
                break;

            case R.id.my_bookshelf_layout:
                startActivity(new Intent(mActivity, MyBookshelfActivity.class));
                break;

            case R.id.my_level_layout:
                startActivity(new Intent(mActivity, MyLevelActivity.class));
                break;

            case R.id.my_course_layout:
                startActivity(new Intent(mActivity, MyCourseActivity.class));
                break;
            case R.id.my_pass_layout:
                startActivity(new Intent(mActivity, MyPassActivity.class));
                break;

            case R.id.tv_edit_data:
                startActivity(new Intent(mActivity, ModifyPersonalInfoActivity.class));
                break;
            case R.id.use_book:
                startActivity(new Intent(mActivity, NewUserBookActivity.class));
                break;
            case R.id.point_detail_layout:
                intent = new Intent(mActivity, PointDetailActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.my_sign_in_layout:
                startActivity(new Intent(mActivity, MySignInActivity.class));
                break;
            case R.id.exchange_point_layout:
                startActivity(new Intent(mActivity, ExchangePointActivity.class));
                break;
            case R.id.member_layout:
                intent = new Intent(mActivity, MemberHomeActivity.class);
                mActivity.startActivity(intent);
                break;
            // RedemptionInterfaceActivity picks its mode from the "TYPE" extra: this entry passes
            // 1, while the two cases below share mode 0.
            case R.id.ll_jinbi_to_yueya:
                intent = new Intent(getActivity(), RedemptionInterfaceActivity.class);
                intent.putExtra("TYPE", 1);
                startActivity(intent);
                break;
            case R.id.ll_yueya_to_jinbi:
            case R.id.tv_detail:
                intent = new Intent(mActivity, RedemptionInterfaceActivity.class);
                intent.putExtra("TYPE", 0);
                startActivity(intent);
                break;
            case R.id.iv_duihuan_sm:
                showExchangeInstructions();
                break;
            case R.id.mine_visit_layout:
                intent = new Intent(mActivity, WebViewActivity.class);
                // The web page address is the invite-record URL constant with the stored access
                // token appended directly after it.
                intent.putExtra("url", Contance.WEB_URL_INVISITE_STUDENT_RECORD + SharePreferenceUtil.getStringValue(getContext(), "access_token"));
                intent.putExtra("title", "邀请记录");
                mActivity.startActivity(intent);
                break;
            case R.id.mine_help_layout:
                intent = new Intent(mActivity, HelpAndFeedbackActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.mine_setting_layout:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.mine_feedback_layout:
                intent = new Intent(mActivity, FeedbackActivity.class);
                mActivity.startActivity(intent);
                break;

            case R.id.iv_mine_mall_ent:
                intent = new Intent(mActivity, WDContainerActivity.class);
                startActivity(intent);
                break;

            // The dialog's platform choice comes back through onShare.
            case R.id.share_tv:
                shareDialog.showDialog();
                break;


            default:
                break;
        }
    }

    /**
     * 显示兑换说明
     */
    private void showExchangeInstructions() {
        // The content view must be set before initView, and initView must run before showDiloag,
        // so this order is needed.
        ExchangeInstructionsDialog instructionsDialog = new ExchangeInstructionsDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_exchange_instructions, null, false);
        instructionsDialog.setCountView(view);
        instructionsDialog.setTitleNmae("兑换说明");
        instructionsDialog.initView();
        instructionsDialog.showDiloag();
    }

    /**
     * Requests the unread status of one book-guide category. The shared haveUpdate flag joins the
     * five replies: a reply that finds any guide with unread_count above zero sets it, and each
     * reply then shows or hides the badge from the flag. For example, category 2 reporting
     * unread_count 3 shows the badge, and a later category with all zeros leaves it shown because
     * the flag stays true.
     */
    private void getUserBookStatus(int type) {
        if (haveUpdate) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("category", type);
        HttpRequest request = new HttpRequest.Builder().setParams(map).setUrl(Contance.URL_USE_BOOK_STATUS).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("列表状态---" + result);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The views are unbound when the reply comes after onDestroyView.
                                if (tvUpdateIcon == null) {
                                    return;
                                }
                                JSONObject jsonObject = JSON.parseObject(result);
                                // A non-zero code, a missing data array or an empty list leaves
                                // the badge as it was.
                                if (jsonObject.getInteger("code") == 0) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    if (jsonArray != null) {
                                        List<NewUseBookGuide> guides = JSON.parseArray(jsonArray.toJSONString(), NewUseBookGuide.class);
                                        if (guides != null && guides.size() > 0) {
                                            for (NewUseBookGuide guide : guides) {
                                                if (guide.getUnread_count() > 0) {
                                                    haveUpdate = true;
                                                }
                                            }
                                            if (haveUpdate) {
                                                tvUpdateIcon.setVisibility(View.VISIBLE);
                                            } else {
                                                tvUpdateIcon.setVisibility(View.GONE);
                                            }
                                        }
                                    }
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

    /**
     * Fetches the current profile and, on code 0, replaces the cached "user_info" JSON with the
     * reply's data object. initInfo then redraws the header from that cache. Failures are ignored,
     * so the header keeps the cached values.
     */
    private void getUserInfo() {
        HttpRequest request = new HttpRequest.Builder().setUrl(Contance.URL_MODIFY_USER_INFO).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("用户信息--" + result);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);
                                if (jsonObject.getInteger("code") == 0) {
                                    // The cache is written before the view check, so the stored
                                    // profile is refreshed even when the views are already
                                    // unbound.
                                    SharePreferenceUtil.setStringValue(SoftApplication.getInstance(), "user_info", jsonObject.getJSONObject("data").toJSONString());
                                    if (headImg == null) {
                                        return;
                                    }
                                    initInfo();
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

    /**
     * Posts the logout request in the background and at once opens LoginActivity and finishes the
     * host. The screen switch does not wait for the reply. Success and failure both clear the
     * stored user info; only success also logs out of WDCloudMallSDK with the given id.
     */
    private void logout(final Integer userId) {
        HttpRequest request = new HttpRequest.Builder().setUrl(Contance.URL_LOGOUT).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.post(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                       logoutWD(userId);
                        System.out.println("退出成功" + result);
                        SharePreferenceUtil.clearUserInfo();
                    }

                    @Override
                    public void onFailed(String error) {
                        System.out.println("退出失败");
                        SharePreferenceUtil.clearUserInfo();
                    }
                });
            }
        });
        // Runs on the calling thread right after the request is queued, so it happens before
        // either callback.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        startActivity(intent);
        mActivity.finish();
    }

    /**
     * 微店退出登录
     *
     * @param userId
     */
    private void logoutWD(Integer userId) {
        // A null id skips the mall logout entirely, and no toast is shown.
        if (userId == null) return;
        // The SDK takes the id as a string. The toasts use the application context because logout
        // has already finished the activity by the time this callback runs.
        WDCloudMallSDK.getInstance().logout(userId + "", null, new WDListener.IHttpStatusListener() {
            @Override
            public void httpStart() {
            }

            @Override
            public void httpSuccess() {
                Toast.makeText(SoftApplication.getInstance(), "退出成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void httpFail(String error) {
                Toast.makeText(SoftApplication.getInstance(), "退出失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void httpEnd() {
            }

        });
    }

    /**
     * Fetches the sign-in record, whose data is a map from "yyyy-MM-dd" dates to a status, and
     * shows today's status. Status 1 shows the signed-in text in green and status 2 shows the
     * not-signed-in text in orange. A missing date or any other value leaves the label unchanged,
     * and a non-zero code shows the server message as a toast.
     */
    private void getMySignin() {
        HttpRequest request = new HttpRequest.Builder().setUrl(Contance.URL_MY_SIGNIN).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("我的签到--" + result);
                        PictureThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tvSignStatus == null) {
                                    return;
                                }
                                Gson gson = new Gson();
                                JSONObject jsonObject = gson.fromJson(result, JSONObject.class);
                                if (jsonObject.getInteger("code") == 0) {
                                    // The data map is parsed with Gson, which reads JSON numbers
                                    // as doubles.
                                    LinkedHashMap<String, Object> map = gson.fromJson(jsonObject.get("data").toString(), LinkedHashMap.class);
                                    Date date = new Date();
                                    // Today's key is built from the device clock and default time
                                    // zone, so it must match the server's date format exactly for
                                    // the lookup to hit.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    String today = sdf.format(date);
                                    if (map.get(today) != null) {
                                        // Keeps the part before the first dot, so a value printed
                                        // as "1.0" becomes 1 and a plain "2" stays 2.
                                        int signStatus = Integer.parseInt(map.get(today).toString().split("[.]")[0]);
                                        if (signStatus == 1) {
                                            tvSignStatus.setText("今日已签到");
                                            tvSignStatus.setTextColor(getResources().getColor(R.color.green_tv));
                                        } else if (signStatus == 2) {
                                            tvSignStatus.setText("今日未签到");
                                            tvSignStatus.setTextColor(getResources().getColor(R.color.text_ff8f1f));
                                        }
                                    }
                                } else {
                                    Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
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


    /**
     * Asks for the first page of point records (page 1, 10 per page, pointType 0) but shows only
     * the usablePoint total from the reply's data object.
     */
    private void getPointNumber() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("limit", 10);
        params.put("pointType", 0);
        HttpRequest request = new HttpRequest.Builder().setUrl(Contance.URL_TEACHER_POINTS).setParams(params).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("阅芽明细--" + result);
                        PictureThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tvPointNumber == null) {
                                    return;
                                }
                                JSONObject jsonObject = JSONObject.parseObject(result);
                                if (jsonObject.getInteger("code") == 0) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // The empty-string prefix makes this a text value; a missing
                                    // usablePoint shows as "null".
                                    tvPointNumber.setText("" + data.getInteger("usablePoint"));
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

    /**
     * Shows the total coin count from the reply's data, mapped to CustomerCoinInformationEntity; a
     * non-zero code or a failure leaves the label as it was.
     */
    private void getCoinNumber() {
        HttpRequest request = new HttpRequest.Builder().setUrl(Contance.URL_VDIAN_COIN).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("获取金币数量" + result);
                        PictureThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tvCoinNumber == null) {
                                    return;
                                }
                                JSONObject jsonObject = JSON.parseObject(result);
                                if (jsonObject.getInteger("code") == 0) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    CustomerCoinInformationEntity informationEntity = JSON.parseObject(data.toJSONString(), CustomerCoinInformationEntity.class);
                                    tvCoinNumber.setText("" + informationEntity.getTotalCoinNum());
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

    /**
     * Shows today's exchange quota as used over limit; for example countToday 2 and
     * countLimitPerDay 6 give "今日可兑换：2/6". A data object that maps to null falls back to the fixed
     * "0/6" text, and a non-zero code shows the server message as a toast.
     */
    private void getExchangeLimit() {
        HttpRequest request = new HttpRequest.Builder().setUrl(Contance.URL_EXCHANGE_LIMIT).build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("获取兑换限制次数" + result);
                        PictureThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tvExchangeLimit == null) {
                                    return;
                                }
                                JSONObject jsonObject = JSON.parseObject(result);
                                if (jsonObject.getInteger("code") == 0) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    ExchangeLimitEntity limitEntity = JSON.parseObject(data.toJSONString(), ExchangeLimitEntity.class);
                                    if (limitEntity != null) {
                                        tvExchangeLimit.setText("今日可兑换：" + limitEntity.getCountToday() + "/" + limitEntity.getCountLimitPerDay());
                                    } else {
                                        tvExchangeLimit.setText("今日可兑换：0/6");
                                    }

                                } else {
                                    Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(String error) {
                        System.out.println("获取兑换数量:  异常" + error);
                    }
                });
            }
        });
    }

    /**
     * 获取用户中心配置项
     */
    private void getConfigs() {
        // Asks the config endpoint for the value under the VDIAN_ENTRY_BANNER key; the reply's
        // data array holds image URLs.
        Map<String, Object> params = new HashMap<>();
        params.put("key", "VDIAN_ENTRY_BANNER");
        HttpRequest request = new HttpRequest
                .Builder()
                .setUrl(Contance.URL_CONFIGS)
                .setParams(params)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        System.out.println("用户中心配置项--" + result);
                        // Unlike the other requests, parsing happens on the request thread, and
                        // only the final image load is posted to the main thread.
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (jsonObject.getInteger("code") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // A null or empty array returns early, so the mall entry keeps the
                            // image set in its layout.
                            if (jsonArray == null || jsonArray.isEmpty()) {
                                return;
                            }
                            // Only the first URL is used; the cast assumes the element is a JSON
                            // string.
                            String imgUrl = (String) jsonArray.get(0);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ivMineMallEnt == null) {
                                        return;
                                    }
                                    // If the URL fails to load, Glide falls back to the bundled
                                    // mall entry drawable. Corners are rounded with a radius of 22
                                    // pixels.
                                    Glide.with(getActivity()).load(imgUrl).error(getResources().getDrawable(R.mipmap.mine_mall_ent)).apply(RequestOptions.bitmapTransform(new RoundedCorners(22))).into(ivMineMallEnt);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, and network replies that arrive later return
        // at their null checks.
        binder.unbind();
    }

    @Override
    public void onShare(int type) {
        // The bitmap is rendered from the shareView built in onStart before the platform is
        // checked, so it is made even for a type that matches no case.
        Bitmap bitmap = shareView.createImage();
        UMImage umImage = new UMImage(mActivity, bitmap);
        // Types 1 to 4 map to WEIXIN, WEIXIN_CIRCLE, QQ and QZONE; any other value shares nothing
        // and leaves the dialog open.
        switch (type) {
            case 1://微信

                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).withText("分享").withMedia(umImage).share();
                break;
            case 2://朋友圈
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).withText("分享").withMedia(umImage).share();
                break;
            case 3://QQ
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener).withText("分享").withMedia(umImage).share();

                break;
            case 4://QQ空间
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener).withText("分享").withMedia(umImage).share();
                break;
        }
    }

    /**
     * Shared by every ShareAction started in onShare. Each callback shows a short toast and
     * dismisses the share dialog, so the dialog closes as soon as sharing starts as well as on
     * success, error or cancel.
     */
    UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "分享开始", Toast.LENGTH_SHORT).show();
            shareDialog.dismiss();
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
            shareDialog.dismiss();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // On error the dialog is dismissed before the toast, the reverse of the other
            // callbacks; the throwable is not shown.
            shareDialog.dismiss();
            Toast.makeText(mActivity, "失败，请重新", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
            shareDialog.dismiss();
        }
    };
}
