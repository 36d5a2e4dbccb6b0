package com.example.bzc.myteacher.reader.widget.adapter.slide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bzc.myteacher.reader.widget.adapter.BaseQuelyCallBack;
import com.example.bzc.myteacher.reader.widget.adapter.CourseHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each row holds the visible layout and the hidden layout; one of them shows at a time. A tap on a
 * row switches sides, and so does a swipe in a SlideRecyclerView (left shows the hidden side,
 * right the visible one).
 */
public class SlideViewAdapter<T> extends RecyclerView.Adapter<CourseHolder> {
    private final int itemLayout;
    private final int hiddenLayout;
    private final List<T> data = new ArrayList<>();
    private final BaseQuelyCallBack<T> callBack;
    /** Positions whose hidden side shows. */
    private final Set<Integer> hiddenShown = new HashSet<>();

    public SlideViewAdapter(int itemLayout, int hiddenLayout, List<T> data, BaseQuelyCallBack<T> callBack) {
        this.itemLayout = itemLayout;
        this.hiddenLayout = hiddenLayout;
        this.data.addAll(data);
        this.callBack = callBack;
    }

    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        hiddenShown.clear();
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /** Shows the hidden side of the row at position, or its visible side again. */
    public void showHidden(int position, boolean show) {
        if (show) {
            hiddenShown.add(position);
        } else {
            hiddenShown.remove(position);
        }
        notifyItemChanged(position);
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        inflater.inflate(itemLayout, row, true);
        inflater.inflate(hiddenLayout, row, true);
        return new CourseHolder(row);
    }

    @Override
    public void onBindViewHolder(final CourseHolder holder, int position) {
        ViewGroup row = (ViewGroup) holder.itemView;
        View visible = row.getChildAt(0);
        View hidden = row.getChildAt(1);
        boolean shown = hiddenShown.contains(position);
        visible.setVisibility(shown ? View.GONE : View.VISIBLE);
        hidden.setVisibility(shown ? View.VISIBLE : View.GONE);
        T item = data.get(position);
        callBack.onBindViewHolder(visible, holder, item, position);
        callBack.onBindHideViewHolder(hidden, holder, item, position);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                showHidden(pos, !hiddenShown.contains(pos));
                callBack.setOnItemClick(data.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
