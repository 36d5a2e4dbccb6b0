/*
 * Fills rows of image, name and word count from a list of HotVo; the rows have no click handling.
 * HotHolder looks up its three views once, and onBindViewHolder sets them on every bind.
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

import com.bumptech.glide.Glide;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.model.HotVo;

import java.util.List;

/**
 * 首页热榜（达人榜、班级榜共用）：头像或班级图标、名称、阅读字数。
 */
public class HotAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Kept as passed in; null gives zero items.
     */
    private List<HotVo> hots;

    public HotAdapter(Context context, List<HotVo> hots) {
        this.mContext = context;
        this.hots = hots;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot, parent, false);
        return new HotHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotHolder viewHolder = (HotHolder) holder;
        HotVo hot = hots.get(position);
        // Loading through the adapter's context ties the image request to that context's lifecycle
        // in Glide.
        Glide.with(mContext).load(hot.getImgUrl()).into(viewHolder.ivImg);
        viewHolder.tvName.setText(hot.getName());
        // The count is appended unchanged before the 万字 unit, so a value of 12 displays as 12万字;
        // no scaling happens here.
        viewHolder.tvWords.setText(hot.getWordsNum() + "万字");
    }

    @Override
    public int getItemCount() {
        return hots == null ? 0 : hots.size();
    }

    class HotHolder extends RecyclerView.ViewHolder {

        private ImageView ivImg;
        private TextView tvName;
        private TextView tvWords;

        public HotHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_hot_img);
            tvName = itemView.findViewById(R.id.tv_hot_name);
            tvWords = itemView.findViewById(R.id.tv_hot_words);
        }
    }
}
