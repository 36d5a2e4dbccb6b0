/*
 * Shows a list of BookVo items as rows of cover, name and author, and opens BookInfoActivity for
 * the tapped book. BookHolder finds its three views once per inflated row. onBindViewHolder fills
 * them and sets the row click each time a row is bound.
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

import com.bumptech.glide.Glide;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.book.BookInfoActivity;
import com.example.bzc.myteacher.reader.model.BookVo;

import java.util.List;

/**
 * 首页新书推荐：封面、书名、作者，点一行打开书籍详情。
 */
public class BookAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Stored as given, not copied here; it may be null, which getItemCount treats as an empty
     * list.
     */
    private List<BookVo> books;

    public BookAdapter(Context context, List<BookVo> books) {
        this.mContext = context;
        this.books = books;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_book, parent, false);
        return new BookHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BookHolder viewHolder = (BookHolder) holder;
        // Final so the anonymous listener can capture it. Each bind installs a fresh listener, so
        // a recycled row opens the book it currently shows.
        final BookVo book = books.get(position);
        Glide.with(mContext).load(book.getCoverUrl()).into(viewHolder.ivCover);
        viewHolder.tvName.setText(book.getBookName());
        viewHolder.tvAuthor.setText(book.getAuthor());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BookInfoActivity.class);
                // The extra key "bookId" must match the key the receiving screen reads.
                intent.putExtra("bookId", book.getBookId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    class BookHolder extends RecyclerView.ViewHolder {

        private ImageView ivCover;
        private TextView tvName;
        private TextView tvAuthor;

        public BookHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_book_cover);
            tvName = itemView.findViewById(R.id.tv_book_name);
            tvAuthor = itemView.findViewById(R.id.tv_book_author);
        }
    }
}
