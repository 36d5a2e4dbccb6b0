/*
 * Shows the user's exchange records between gold and points for a chosen time window, in a list
 * whose rows can slide to show a second layout. afterInitView reads the "action" extra, builds the
 * month options, wires the refresh and the adapter, then requests records. getExchangeRecords
 * turns the selected window into begin and end date strings and sends a GET on a ThreadUtil
 * worker. The response comes back on the UI thread, where it is parsed and either fills the
 * adapter or shows the empty view. Picking a different window in the month dialog updates
 * currentMonth and the option statuses, resets pageNum and fetches again.
 */
package com.example.bzc.myteacher.reader.main.exchange;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.example.bzc.myteacher.reader.main.entity.UserPointExchangeRecordResponse;
import com.example.bzc.myteacher.reader.util.Contance;
import com.example.bzc.myteacher.reader.util.ThreadUtil;
import com.example.bzc.myteacher.reader.util.TimeUtil;
import com.example.bzc.myteacher.reader.widget.SendTaskMoreGroupDialog;
import com.example.bzc.myteacher.reader.widget.adapter.BaseQuelyCallBack;
import com.example.bzc.myteacher.reader.widget.adapter.CourseHolder;
import com.example.bzc.myteacher.reader.widget.adapter.slide.SlideRecyclerView;
import com.example.bzc.myteacher.reader.widget.adapter.slide.SlideViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeReadingBudsActivity extends BaseActivity {

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.refreshLayout_recyclerView)
  SlideRecyclerView refreshLayoutRecyclerView;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  @BindView(R.id.iv_null)
  ImageView ivNull;
  @BindView(R.id.tv_null)
  TextView tvNull;
  @BindView(R.id.tv_time_type)
  TextView tvTimeType;
  @BindView(R.id.iv_type)
  ImageView ivType;
  private SendTaskMoreGroupDialog sendTaskDialog;
  /**
   * The four time-window options shown in the dialog; status 1 marks the selected option and
   * status 2 marks every other one.
   */
  private ArrayList<SendTaskMoreGroupDialog.SelectGrade> selectGrades = new ArrayList<>();
  SlideViewAdapter<UserPointExchangeRecordResponse> baseQuelyAdapter;
  /**
   * Initial backing list handed to the adapter; later results reach the adapter through setData or
   * addData, not through this field.
   */
  private List<UserPointExchangeRecordResponse> userPointExchangeRecordResponseList = new ArrayList<>();
  /**
   * When this is 1, the next response replaces the rows; any other value appends them. Refresh and
   * a window change both reset it to 1.
   */
  int pageNum = 1;
  int pageSize = 20;
  /**
   * The selected window; its gradeId holds the number of months used to compute the request's
   * begin time.
   */
  private SendTaskMoreGroupDialog.SelectGrade currentMonth = null;
  private int action;

  @Override
  public void init() {
    setContentView(R.layout.activity_exchange_reading_buds);
    // Binding must follow setContentView, because the bound views only exist once the layout is
    // inflated.
    ButterKnife.bind(this);
  }

  @Override
  public void afterInitView() {
    action = getIntent().getIntExtra("action",0);
    setTitle("兑换记录");
    // initMonth must run before getExchangeRecords so currentMonth is set. initView must also run
    // first, because the response handler writes to baseQuelyAdapter.
    initMonth();
    clickBack();
    initView();
    getExchangeRecords();

  }

  private void initMonth() {
    // The gradeId of each option is its month count (1, 3, 6, 12), which getDateLongLongAgo turns
    // into milliseconds.
    selectGrades.add(getSelectGrade("近一个月",1));
    selectGrades.add(getSelectGrade("近三个月",3));
    selectGrades.add(getSelectGrade("近六个月", 6));
    selectGrades.add(getSelectGrade("近十二个月", 12));
    // The first option, one month, starts selected and is the window for the first request.
    selectGrades.get(0).setStatus(1);
    currentMonth = selectGrades.get(0);
  }

  private void initView() {
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator closes after a 1000 ms delay regardless of whether the request
        // that follows succeeds.
        refreshLayout.finishRefresh(1000);
        pageNum = 1;
        getExchangeRecords();
      }
    });
    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
      }
    });

    refreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    refreshLayoutRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    // The adapter takes two item layouts: onBindViewHolder fills the main row and
    // onBindHideViewHolder fills the second one.
    baseQuelyAdapter = new SlideViewAdapter<UserPointExchangeRecordResponse>(R.layout.layout_item_inventroy, R.layout.layout_item_inventroy_hide, userPointExchangeRecordResponseList, new BaseQuelyCallBack<UserPointExchangeRecordResponse>() {
      @Override

      public void onBindViewHolder(View view, CourseHolder holder, UserPointExchangeRecordResponse inventoryResponse, int position) {
        // Action 1 means gold was exchanged for points, so the row shows the points gained and the
        // point balance in green. Any other action shows the gold gained and the gold balance.
        if (inventoryResponse.getAction() == 1) {
          holder.getTextView(R.id.tv_title).setTextColor(getResources().getColor(R.color.green_tv));
          holder.getTextView(R.id.tv_number).setTextColor(getResources().getColor(R.color.green_tv));
          holder.setTextView(R.id.tv_title, "金币兑换阅芽");
          holder.setTextView(R.id.tv_number, "+" + inventoryResponse.getPoint());
          holder.setTextView(R.id.tv_tools_num, "阅芽总计：" + inventoryResponse.getPointBalance());
        } else {
          holder.getTextView(R.id.tv_title).setTextColor(getResources().getColor(R.color.textColorOne));
          holder.getTextView(R.id.tv_number).setTextColor(getResources().getColor(R.color.textColorOne));
          holder.setTextView(R.id.tv_title, "阅芽兑换金币");
          holder.setTextView(R.id.tv_number, "+" + inventoryResponse.getGold());
          holder.setTextView(R.id.tv_tools_num, "金币总计：" + inventoryResponse.getGoldBalance());
        }

        if (!TextUtils.isEmpty(inventoryResponse.getCreateTime())){
          // Turns an ISO-style "yyyy-MM-ddTHH:mm:ss" into "yyyy-MM-dd HH:mm" by swapping T for a
          // space and dropping the last three characters, which are the seconds.
          String time = inventoryResponse.getCreateTime().replaceAll("T", " ");
          holder.setTextView(R.id.tv_time, time.substring(0, time.length() - 3 ));
        }else {
          // TextUtils.isEmpty covers both null and "", so either case shows this placeholder text.
          holder.setTextView(R.id.tv_time,"202X-00-00 00:00");
        }

      }

      @Override
      public void onBindHideViewHolder(View view, CourseHolder holder, UserPointExchangeRecordResponse inventoryResponse, int position) {
        // The second row shows the cost side of the same record. For action 1 that is the gold
        // spent and the gold balance; otherwise it is the points spent and the point balance.
        if (inventoryResponse.getAction() == 1) {
          holder.setTextView(R.id.tv_title_1, "兑换消耗金币");
          holder.setTextView(R.id.tv_number_1, inventoryResponse.getGold() + "");
          holder.setTextView(R.id.tv_tools_num_1, "金币余额：" + inventoryResponse.getGoldBalance());
        } else {
          holder.setTextView(R.id.tv_title_1, "兑换消耗阅芽");
          holder.setTextView(R.id.tv_number_1, inventoryResponse.getPoint() + "");
          holder.setTextView(R.id.tv_tools_num_1, "阅芽余额：" + inventoryResponse.getPointBalance());
        }
        if (!TextUtils.isEmpty(inventoryResponse.getCreateTime())) {
          String time = inventoryResponse.getCreateTime().replaceAll("T", " ");
          holder.setTextView(R.id.tv_time_1, time.substring(0, time.length() - 3));
        } else {
          holder.setTextView(R.id.tv_time_1, "202X-00-00 00:00");
        }

      }

      @Override
      public void setOnItemClick(UserPointExchangeRecordResponse inventoryResponse, int position) {

      }
    });
    refreshLayoutRecyclerView.setAdapter(baseQuelyAdapter);
  }

  private void getExchangeRecords() {
    Map<String, Object> params = new HashMap<>();
    // The range starts gradeId months of 30 days before now. currentMonth must be non-null here,
    // which initMonth guarantees by running before the first call.
    params.put("createTimeBegin", TimeUtil.timeToDateStr(new Date().getTime()-getDateLongLongAgo(currentMonth.gradeId)));
    params.put("createTimeEnd", TimeUtil.timeToDateStr(new Date().getTime()));
    HttpRequest request = new HttpRequest.Builder().setUrl(Contance.URL_EXCHANGE_RECORD).setParams(params).build();
    // The request runs off the main thread. Both callbacks switch back with runOnUiThread because
    // they touch views and the adapter.
    ThreadUtil.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        request.get(new RequestCallback() {
          @Override
          public void onSuccess(String result) {
            System.out.println("兑换记录" + result);
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                JSONObject jsonObject = JSON.parseObject(result);
                // A code of 0 means success; any other code shows the server's "message" field as
                // a toast and leaves the list untouched.
                if (jsonObject.getInteger("code") == 0) {
                  JSONArray dataJSON = jsonObject.getJSONArray("data");
                  if (pageNum == 1) {
                    // With no "data" array on the first page, only the empty view is shown, and
                    // the method returns before reaching the adapter.
                    if (dataJSON == null){
                      llEmpty.setVisibility(View.VISIBLE);
                      tvNull.setText("暂无兑换记录");
                      return;
                    }
                    // This local list shadows the field of the same name; the parsed rows go
                    // straight to the adapter.
                    List<UserPointExchangeRecordResponse> userPointExchangeRecordResponseList = JSON.parseArray(dataJSON.toJSONString(), UserPointExchangeRecordResponse.class);
                    if (userPointExchangeRecordResponseList != null && userPointExchangeRecordResponseList.size() > 0) {
                      llEmpty.setVisibility(View.GONE);
                    } else {
                      if (userPointExchangeRecordResponseList == null){
                        // A null parse result is replaced by an empty list, so setData clears the
                        // rows instead of receiving null.
                        userPointExchangeRecordResponseList = new ArrayList<>();
                      }
                      llEmpty.setVisibility(View.VISIBLE);
                      tvNull.setText("暂无兑换记录");
                    }

                    baseQuelyAdapter.setData(userPointExchangeRecordResponseList);
                  } else {
                    List<UserPointExchangeRecordResponse> userPointExchangeRecordResponseList = JSON.parseArray(dataJSON.toJSONString(), UserPointExchangeRecordResponse.class);
                    // Any page after the first is appended below the rows already shown.
                    baseQuelyAdapter.addData(userPointExchangeRecordResponseList);
                  }
                } else {
                  Toast.makeText(ExchangeReadingBudsActivity.this, jsonObject.get("message").toString(), Toast.LENGTH_SHORT).show();
                }
              }
            });
          }

          @Override
          public void onFailed(String message) {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                Toast.makeText(ExchangeReadingBudsActivity.this, message, Toast.LENGTH_SHORT).show();
              }
            });
          }
        });
      }
    });
  }

  @OnClick({R.id.ll_check_sign_in_list})
  public void onClick(View view){
    switch (view.getId()){
      case R.id.ll_check_sign_in_list:
        //弹出下拉框
        showDialog(tvTimeType.getText().toString());
        break;
    }
  }

  /**
   * Builds an unselected option (status 2) whose gradeId is the month count that
   * getExchangeRecords uses.
   */
  private SendTaskMoreGroupDialog.SelectGrade getSelectGrade(String text,int months) {
    SendTaskMoreGroupDialog.SelectGrade selectGrade = new SendTaskMoreGroupDialog.SelectGrade();
    selectGrade.setGradeText(text);
    selectGrade.setGradeId(months);
    selectGrade.setStatus(2);
    return selectGrade;
  }

  /**
   * The old dialog is dropped so initDialog builds a new one, which then receives the current
   * selection and option list.
   */
  private void showDialog(String typeName) {
    if (sendTaskDialog != null) {
      sendTaskDialog = null;
    }
    initDialog();
    sendTaskDialog.setDefoutName("");
    sendTaskDialog.setSpanCount(2);
    sendTaskDialog.setSelectGradeName(tvTimeType.getText().toString());
    sendTaskDialog.setData(selectGrades, typeName);
    sendTaskDialog.setCancelable(false);
    sendTaskDialog.showDialog();
  }

  private void initDialog() {
    // A dialog is only created when the field is null. Because showDialog clears the field first,
    // each opening builds a new dialog with a new callback.
    if (sendTaskDialog == null) {
      sendTaskDialog = new SendTaskMoreGroupDialog(ExchangeReadingBudsActivity.this, new SendTaskMoreGroupDialog.SelectCallback() {
        @Override
        public void selectCallback(SendTaskMoreGroupDialog.SelectGrade selectGrade) {
          // Options are compared by label. Choosing the window that is already active does nothing
          // and sends no request.
          if (!selectGrade.gradeText.equals(currentMonth.gradeText)) {
            currentMonth = selectGrade;
            tvTimeType.setText(selectGrade.gradeText);
            pageNum = 1;
            selectGrade.setStatus(1);
            // The request is sent before the loop, and the loop only changes statuses, so the
            // order has no effect on the fetch.
            getExchangeRecords();
            // Leaves exactly one option at status 1, the one matching currentMonth, and sets all
            // the others to 2.
            for (SendTaskMoreGroupDialog.SelectGrade option : selectGrades) {
              if (!option.gradeText.equals(currentMonth.gradeText)) {
                option.setStatus(2);
              } else {
                option.setStatus(1);
              }

            }
          }
        }

        @Override
        public void dismiss() {

        }
      });
    }
  }

  // a month is counted as 30 days
  private long getDateLongLongAgo(int month) {
    // 24*60*60*1000 = 86,400,000 fits in an int, but ×30 (2,592,000,000) would not. The 30L makes
    // the product long; for example, 12 months is 31,104,000,000 ms.
    return (24 * 60 * 60 * 1000 * 30L * month);
  }
}
