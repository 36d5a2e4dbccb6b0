/*
 * Shows recently passed books from a list of JSON objects as rows of cover, book name and pass
 * date, with no click handling. Values are read by the keys "coverUrl", "bookName" and "passTime".
 * For the date, passTime is split on T and only the first piece is kept before the 通关 suffix. A
 * value with no T stays whole, since split then returns the full string.
 */
package com.example.bzc.myteacher.reader.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.bzc.myteacher.reader.R;

import java.util.List;

/**
 * 首页最近通关（bookId、bookName、coverUrl、passTime）：封面、书名、通关时间。
 */
public class PassRecentlyAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Stored as given; getItemCount reports 0 when it is null.
     */
    private List<JSONObject> passes;

    public PassRecentlyAdapter(Context context, List<JSONObject> passes) {
        this.mContext = context;
        this.passes = passes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pass, parent, false);
        // attachToRoot is false so RecyclerView, not the inflater, attaches the row.
        return new PassHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PassHolder viewHolder = (PassHolder) holder;
        JSONObject pass = passes.get(position);
        Glide.with(mContext).load(pass.getString("coverUrl")).into(viewHolder.ivCover);
        // fastjson's getString gives null for a missing key, and setText then shows an empty
        // label.
        viewHolder.tvName.setText(pass.getString("bookName"));
        // passTime 为 yyyy-MM-ddTHH:mm:ss，只显示日期
        viewHolder.tvTime.setText(pass.getString("passTime").split("T")[0] + " 通关");
    }

    @Override
    public int getItemCount() {
        return passes == null ? 0 : passes.size();
    }

    class PassHolder extends RecyclerView.ViewHolder {

        private ImageView ivCover;
        private TextView tvName;
        private TextView tvTime;

        public PassHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_pass_cover);
            tvName = itemView.findViewById(R.id.tv_pass_name);
            tvTime = itemView.findViewById(R.id.tv_pass_time);
        }
    }
}
