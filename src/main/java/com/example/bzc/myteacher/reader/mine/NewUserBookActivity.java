/*
 * Shows a paged list of new-user guide entries that can be filtered by the "priority" request
 * value through two tabs. Every load goes through loadHandsBook. Tab clicks, onStart and
 * pull-to-refresh reset pageNum to 1 before calling it, and load-more raises pageNum first. Each
 * request records its page and type, and the UI-thread reply checks them against the current
 * fields to decide whether to drop, replace or append. The list, pageNum and type are shared
 * between the listeners and the reply handlers. All of these run on the UI thread, so they never
 * touch that state at the same time.
 */
package com.example.bzc.myteacher.reader.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.base.BaseActivity;
import com.example.bzc.myteacher.reader.http.HttpRequest;
import com.example.bzc.myteacher.reader.http.RequestCallback;
import com.example.bzc.myteacher.reader.mine.adapter.UserBookAdapter;
import com.example.bzc.myteacher.reader.model.NewUseBookGuide;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.ThreadUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List screen for new-user guides. Two tabs filter by "priority", and pull-to-refresh and
 * load-more page through the results.
 */
//新手必备宝典
public class NewUserBookActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in init. The ll_new and ll_all layouts are the tab click targets,
     * and each tv/view_line pair shows which tab is active.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.refreshLayout_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.view_line_all)
    View viewLineAll;

    @BindView(R.id.view_line_new)
    View viewLineNew;
    /**
     * The 1-based page the next request asks for. It is sent as "page", with pageSize sent as
     * "limit".
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * The adapter holds this same list by reference, so every clear or addAll here is followed by
     * notifyDataSetChanged.
     */
    private List<NewUseBookGuide> userHandsBooks = new ArrayList<>();

    /**
     * Sent as "priority": 1 for the ll_new tab and 0 for the ll_all tab. The starting value 1
     * matches the ll_new tab.
     */
    private int type = 1;
    private UserBookAdapter userBookAdapter;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Read from the "from" intent extra, with 1 when the extra is absent. It is sent unchanged as
     * "category" on every page.
     */
    private int from;


    @Override
    public void init() {
        setContentView(R.layout.activity_new_user_book);
        // Binding must come after setContentView, because it looks the views up in the window's
        // decor view and throws if a required id is not found there.
        ButterKnife.bind(this);

    }

    @Override
    public void afterInitView() {

        from = getIntent().getIntExtra("from",1);
        setTitle("新手必备宝典");
        clickBack();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.column_grey_color_f9));
        // The third argument is the same string that NewUserBookInfoActivity compares its "title"
        // extra against to pick demo_steps and to post the status update.
        userBookAdapter = new UserBookAdapter(this, userHandsBooks, "新手必备宝典");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(userBookAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1500 ms, whether or not the reply has arrived
                // by then.
                refreshLayout.finishRefresh(1500);
                pageNum = 1;
                // Empties the screen at once. The page-1 reply then replaces the list again, which
                // is harmless because it clears first.
                userHandsBooks.clear();
                userBookAdapter.notifyDataSetChanged();
                loadHandsBook(type);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that loadHandsBook sends the new page. If that
                // page fails, onFailed steps pageNum back.
                pageNum++;
                loadHandsBook(type);
                refreshLayout.finishLoadMore(1500);
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible, including on return from a detail screen,
        // and reloads page 1 of the current type.
        pageNum = 1;
        loadHandsBook(type);
    }

    /**
     * Switching tabs resets to page 1 and swaps the highlight. The list is cleared and the adapter
     * told at once; the page-1 response then fills it.
     */
    @OnClick({R.id.ll_new, R.id.ll_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_new:
                type = 1;
                pageNum = 1;
                tvNew.setTextColor(getResources().getColor(R.color.green_tv));
                viewLineNew.setVisibility(View.VISIBLE);
                tvAll.setTextColor(getResources().getColor(R.color.black_tv));
                viewLineAll.setVisibility(View.INVISIBLE);
                userHandsBooks.clear();
                userBookAdapter.notifyDataSetChanged();
                loadHandsBook(type);
                break;
            case R.id.ll_all:
                type = 0;
                pageNum = 1;
                tvAll.setTextColor(getResources().getColor(R.color.green_tv));
                viewLineAll.setVisibility(View.VISIBLE);
                tvNew.setTextColor(getResources().getColor(R.color.black_tv));
                viewLineNew.setVisibility(View.INVISIBLE);
                userHandsBooks.clear();
                userBookAdapter.notifyDataSetChanged();
                loadHandsBook(type);
                break;
        }
    }

    /**
     * Requests one page using the current pageNum and pageSize. The network call runs on a
     * ThreadUtil worker, and parsing and view changes are posted to the UI thread. A reply is
     * judged by its own page; one that a refresh or a tab switch has overtaken is dropped.
     */
    private void loadHandsBook(final int type) {
        // Captures the page this request is for. pageNum may change before the reply arrives, and
        // both the stale check and onFailed compare against this copy.
        final int page = pageNum;

        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("limit", pageSize);
        params.put("category",from);
        params.put("priority", type);
        HttpRequest request = new HttpRequest.Builder()
                .setParams(params)
                .setUrl(Contance.URL_USE_BOOK)
                .build();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                request.get(new RequestCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        System.out.println("新手引导列表---" + result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The parameter type is this request's type, and the field is the
                                // current tab. Example: load-more asks for page 3, then a refresh
                                // sets pageNum to 1. The page-3 reply has 3 > 1 and is dropped, so
                                // it is not appended after the new page 1. A reply for the other
                                // tab is dropped the same way.
                                if (page > pageNum || type != NewUserBookActivity.this.type) {
                                    return;
                                }
                                JSONObject jsonObject = JSON.parseObject(result);
                                // A "code" of 0 means success. Any other code shows the server's
                                // "message" as a toast.
                                if (jsonObject.getInteger("code") == 0) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    if (jsonArray!=null) {
                                        List<NewUseBookGuide> guides = JSON.parseArray(jsonArray.toJSONString(), NewUseBookGuide.class);
                                        if (guides!=null&&guides.size()>0) {
                                            for (NewUseBookGuide guide : guides) {
                                                // Entries whose status_read is 0 get the update flag
                                                // set before they reach the adapter.
                                                if (guide.getStatus_read() == 0) {
                                                    guide.setUpdate(true);
                                                }
                                            }


                                        }

                                        // Page 1 replaces the whole list. When page 1 is empty,
                                        // the refresh layout and the list are hidden and llEmpty
                                        // is shown instead.
                                        if (page == 1) {
                                            if (guides.size() == 0) {
                                                smartRefreshLayout.setVisibility(View.GONE);
                                                recyclerView.setVisibility(View.GONE);
                                                llEmpty.setVisibility(View.VISIBLE);
                                            } else {
                                                llEmpty.setVisibility(View.GONE);
                                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.VISIBLE);
                                            }
                                            userHandsBooks.clear();
                                            userHandsBooks.addAll(guides);
                                            userBookAdapter.notifyDataSetChanged();
                                        } else {
                                            // A later page always restores the list views. An
                                            // empty later page adds nothing but still notifies the
                                            // adapter.
                                            llEmpty.setVisibility(View.GONE);
                                            smartRefreshLayout.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            userHandsBooks.addAll(guides);
                                            userBookAdapter.notifyDataSetChanged();
                                        }
                                    }else {
                                        // This branch is reached when the reply has no "data"
                                        // array. The list is left as it was.
                                        Toast.makeText(NewUserBookActivity.this,"没有更多宝典了",Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    Toast.makeText(NewUserBookActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }

                    // A failed page is asked for again by the next load-more.
                    @Override
                    public void onFailed(final String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the newest page is stepped back, and only past page 1.
                                // Example: pageNum 3 fails and becomes 2, so the next load-more
                                // asks for 3 again. A failure overtaken by another load, or a
                                // failure of page 1, leaves pageNum alone.
                                if (page == pageNum && page > 1) {
                                    pageNum--;
                                }
                                Toast.makeText(NewUserBookActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }
}
