package com.example.bzc.myteacher.reader.widget.adapter;

import android.view.View;

/**
 * Fills the rows of a SlideViewAdapter: the visible side, the hidden side, and a tap on a row.
 */
public interface BaseQuelyCallBack<T> {

    void onBindViewHolder(View view, CourseHolder holder, T item, int position);

    void onBindHideViewHolder(View view, CourseHolder holder, T item, int position);

    void setOnItemClick(T item, int position);
}
