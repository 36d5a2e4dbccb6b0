package com.example.bzc.myteacher.reader.widget.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that finds its text views by id anywhere in the row.
 */
public class CourseHolder extends RecyclerView.ViewHolder {

    public CourseHolder(View itemView) {
        super(itemView);
    }

    public TextView getTextView(int id) {
        return itemView.findViewById(id);
    }

    public void setTextView(int id, String text) {
        getTextView(id).setText(text);
    }
}
