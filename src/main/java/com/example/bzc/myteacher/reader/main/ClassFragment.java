/*
 * Shows the student's class list with a banner above it. Each time the fragment starts, and each
 * time it is shown again after being hidden, it asks the server for the classes on a pool thread
 * and updates the shared list and its adapter on the UI thread. On start it also fetches the
 * banner image URL and loads it with Glide. The list field is created once and handed to the
 * adapter, so refreshes change it in place rather than replacing it. Buttons open class search,
 * public classes, a help web page or the banner's target screen.
 */
package com.example.bzc.myteacher.reader.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.example.bzc.myteacher.reader.WebViewActivity;
import com.example.bzc.myteacher.reader.classes.PublicClassesActivity;
import com.example.bzc.myteacher.reader.classes.SearchClassActivity;
import com.example.bzc.myteacher.reader.classes.adapter.ClassAdapter;
import com.example.bzc.myteacher.reader.http.HttpRequest;
import com.example.bzc.myteacher.reader.http.RequestCallback;
import com.example.bzc.myteacher.reader.main.exchange.WDContainerActivity;
import com.example.bzc.myteacher.reader.model.ClassVo;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.ThreadUtil;
import com.example.bzc.myteacher.reader.view.CustomizationDialogUtils;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班级fragment
 */

public class ClassFragment extends Fragment {
    private Activity mActivity;
    @BindView(R.id.class_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.no_class_layout)
    FrameLayout noClassLayout;
    private ClassAdapter classAdapter;
    private List<ClassVo> classVos = new ArrayList<>();
    private Unbinder binder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as an Activity for intents, the adapter and runOnUiThread; a context
        // that is not an Activity makes this cast throw.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class, container, false);
        // The Unbinder is kept so that onDestroyView can clear the view fields.
        binder = ButterKnife.bind(this, view);
        // Runs after binding because it uses recyclerView.
        initRecycle();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the screens opened here reloads both the list
        // and the banner.
        loadClasses();
        getConfigs();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged fires when the fragment is hidden or shown without being stopped, so
        // onStart does not cover this case. Only showing triggers a reload and the popup lookup
        // for key p.student.class.
        if (!hidden) {
            loadClasses();
            new CustomizationDialogUtils(getActivity()).loadPopupsreadtogether("p.student.class");
        }
    }

    /**
     * 初始化班级列表
     */
    private void initRecycle() {
        // classVos is passed to the adapter here; loadClasses later refills this same list in
        // place and then notifies the adapter.
        classAdapter = new ClassAdapter(mActivity, classVos);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(classAdapter);
    }

    @OnClick({R.id.search_layout, R.id.public_clsss_tv, R.id.join_class_btn, R.id.iv_banner})
    public void onClick(View view) {
        // All four bound views route here and are told apart by id; the help page gets its title
        // and URL through intent extras.
        switch (view.getId()) {
            case R.id.search_layout://搜索班级
                startActivity(new Intent(mActivity, SearchClassActivity.class));
                break;
            case R.id.public_clsss_tv://公开班级
                startActivity(new Intent(mActivity, PublicClassesActivity.class));
                break;
            case R.id.join_class_btn://如何加入班级
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("title", "如何加入班级");
                intent.putExtra("url", Contance.WEB_URL_CLASS);
                startActivity(intent);
                break;
            case R.id.iv_banner:
                startActivity(new Intent(mActivity, WDContainerActivity.class));
                break;
        }
    }

    /**
     * 加载班级列表
     */
    private void loadClasses() {
        final HttpRequest request = new HttpRequest.Builder()
                .setUrl(Contance.URL_CLASSES)
                .build();

        // The request runs on a pool thread, but views may only be touched on the UI thread, so
        // parsing and view updates are posted back with runOnUiThread.
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("班级--" + result);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSON.parseObject(result);
                                // Only code 0 counts as success; any other code shows the server's
                                // message in a toast and leaves the list as it was.
                                int code = jsonObject.getInteger("code");
                                if (code == 0) {
                                    try {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        // A missing or empty data array shows the no-class layout
                                        // and hides the list; the old items stay in classVos but
                                        // are not visible.
                                        if (jsonArray != null && jsonArray.size() > 0) {
                                            noClassLayout.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            List<ClassVo> vos = new ArrayList<>();
                                            for (int i = 0; i < jsonArray.size(); i++) {
                                                // Each element wraps its fields in a classInfo
                                                // object; that object is turned back into text and
                                                // parsed into a ClassVo.
                                                JSONObject jsonClassInfo = jsonArray.getJSONObject(i).getJSONObject("classInfo");
                                                ClassVo vo = JSON.parseObject(jsonClassInfo.toJSONString(), ClassVo.class);
                                                vos.add(vo);
                                            }
                                            // New items are collected first and swapped in
                                            // together, so an error inside the loop leaves the
                                            // previous items untouched.
                                            classVos.clear();
                                            classVos.addAll(vos);
                                            classAdapter.notifyDataSetChanged();
                                        } else {//没有班级
                                            noClassLayout.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        // Parse failures are only logged, and this happens after
                                        // the visibility switch above has already taken place.
                                        Log.e(this.getClass().toString() + "班级--", e.toString());
                                    }
                                } else {
                                    Toast.makeText(mActivity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so callbacks that arrive later see null fields; getConfigs
        // checks ivBanner for this reason.
        binder.unbind();
    }


    private void getConfigs() {
        Map<String, Object> params = new HashMap<>();
        // Asks the config endpoint for the single entry stored under this key.
        params.put("key", "VDIAN_ENTRY_BANNER");
        final HttpRequest request = new HttpRequest.Builder()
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
                        // Unlike loadClasses, the response is parsed here on the pool thread, and
                        // only the Glide call is posted to the UI thread.
                        JSONObject jsonObject = JSON.parseObject(result);
                        // When the code is not zero or data holds no URL, the banner keeps
                        // whatever it currently shows.
                        if (jsonObject.getInteger("code") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray == null || jsonArray.isEmpty()) {
                                return;
                            }
                            // The first element of data is taken as the banner image URL.
                            final String bannerUrl = (String) jsonArray.get(0);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // ivBanner is null once the view has been destroyed and
                                    // unbound, so a late response is dropped instead of loading
                                    // into nothing.
                                    if (ivBanner == null) {
                                        return;
                                    }
                                    // If the load fails, the bundled drawable is shown; the image
                                    // is cut to rounded corners with a radius of 32 pixels.
                                    Glide.with(getActivity())
                                            .load(bannerUrl)
                                            .error(getResources().getDrawable(R.mipmap.mine_mall_ent))
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(32)))
                                            .into(ivBanner);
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
}
