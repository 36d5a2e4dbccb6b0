/*
 * Turns a list of JSON button objects into icon-and-title rows and opens WebViewActivity on the
 * button's link when a row is tapped. Each object is read by key: "icon" for the image, "title"
 * for both the label and the page title, and "link" for the URL.
 */
package com.example.bzc.myteacher.reader.main.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.example.bzc.myteacher.reader.WebViewActivity;

import java.util.List;

/**
 * 首页导航按钮（v1/home 的 navButtions：title、icon、link），点一个在网页里打开它的 link。
 */
public class FuctionBlockAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Held as given; null counts as empty in getItemCount.
     */
    private List<JSONObject> buttons;

    public FuctionBlockAdapter(Context context, List<JSONObject> buttons) {
        this.mContext = context;
        this.buttons = buttons;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_function, parent, false);
        return new FunctionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FunctionHolder viewHolder = (FunctionHolder) holder;
        final JSONObject button = buttons.get(position);
        // fastjson's getString returns null for a missing key, and that null is what gets passed
        // on here and below.
        Glide.with(mContext).load(button.getString("icon")).into(viewHolder.ivIcon);
        viewHolder.tvTitle.setText(button.getString("title"));
        // A new listener replaces the old one on every bind, so a reused row opens the button it
        // now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // Both extras are read at click time from the same captured object, so the page
                // gets that button's link and title.
                intent.putExtra("url", button.getString("link"));
                intent.putExtra("title", button.getString("title"));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return buttons == null ? 0 : buttons.size();
    }

    class FunctionHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvTitle;

        public FunctionHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_function_icon);
            tvTitle = itemView.findViewById(R.id.tv_function_title);
        }
    }
}
