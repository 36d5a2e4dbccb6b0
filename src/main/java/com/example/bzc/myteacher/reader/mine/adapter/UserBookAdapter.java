/*
 * Shows a list of guide entries as cards in a RecyclerView, filling each card's title, name and
 * update badge and giving it one of five background drawables by position. Behaviour depends on
 * the constructor's title: for one fixed title, the badge follows each entry's update flag and a
 * tap opens NewUserBookInfoActivity with the entry. For any other title, the badge stays hidden
 * and a tap passes the entry's id to the callback registered through setCallBackOnClick.
 */
package com.example.bzc.myteacher.reader.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.mine.NewUserBookInfoActivity;
import com.example.bzc.myteacher.reader.model.NewUseBookGuide;

import java.util.List;

public class UserBookAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<NewUseBookGuide> userHandsBooks;

    public CallBackOnClick callBackOnClick;

    /**
     * Compared with a fixed string to choose the badge and click behaviour; a null title never
     * matches, so it takes the callback path.
     */
    private String title;

    /**
     * Backgrounds cycled across the cards in onBindViewHolder.
     */
    private Integer[] itemBgs = new Integer[]{R.drawable.user_book_one, R.drawable.user_book_two,
                                                R.drawable.user_book_three, R.drawable.user_book_four,
                                                R.drawable.user_book_five};

    public UserBookAdapter(Context context, List<NewUseBookGuide> userHandsBooks, String title) {
        this.mContext = context;
        this.userHandsBooks = userHandsBooks;
        this.title = title;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_book, parent, false);
        return new BookHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BookHolder viewHolder = (BookHolder) holder;

        // A null or empty title shows as empty text instead of passing null to setText.
        viewHolder.tvTitle.setText(TextUtils.isEmpty(userHandsBooks.get(position).getTitle())? "":userHandsBooks.get(position).getTitle());
        viewHolder.tvName.setText(userHandsBooks.get(position).getName());

        // Visibility is set in every branch because holders are recycled, so no card keeps a
        // previous item's badge state.
        if(TextUtils.equals(title, "新手必备宝典")){
            if(userHandsBooks.get(position).isUpdate()){
                viewHolder.tvUpdate.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tvUpdate.setVisibility(View.GONE);
            }
        }else {
            viewHolder.tvUpdate.setVisibility(View.GONE);
        }

        // The first five cards take the backgrounds in order; later cards shift by one, e.g.
        // position 5 gives (5+1)%5 = 1, the second drawable, and position 9 gives 10%5 = 0, the
        // first.
        if(position < 5) {
            viewHolder.rlItemBg.setBackgroundResource(itemBgs[position]);
        } else {
            viewHolder.rlItemBg.setBackgroundResource(itemBgs[(position+1)%5]);
        }

        // Each bind sets a new listener, replacing the recycled holder's old one; it uses the
        // position captured at bind time.
        viewHolder.llUserBookItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.equals(title, "新手必备宝典")){
                    Intent intent = new Intent(mContext,NewUserBookInfoActivity.class);
                    // This putExtra call compiles only if the entry is Serializable or Parcelable.
                    intent.putExtra("bookEntity", userHandsBooks.get(position));
                    intent.putExtra("title", title);
                    mContext.startActivity(intent);
                }else {
                    if(callBackOnClick != null){
                        // The id becomes a string by concatenation; nothing happens while no
                        // callback is registered.
                        callBackOnClick.onClick(userHandsBooks.get(position).getId()+"");
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of throwing.
        return userHandsBooks == null ? 0 : userHandsBooks.size();
    }

    public void setCallBackOnClick(CallBackOnClick callBackOnClick) {
        this.callBackOnClick = callBackOnClick;
    }

    public interface CallBackOnClick{
        void onClick(String id);
    }

    /**
     * Holds the five views found in item_user_book so binding needs no lookups.
     */
    class BookHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvName;
        private TextView tvUpdate;
        private LinearLayout llUserBookItem;
        private RelativeLayout rlItemBg;

        public BookHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvName =  itemView.findViewById(R.id.tv_name);
            tvUpdate = itemView.findViewById(R.id.tv_update);
            llUserBookItem = itemView.findViewById(R.id.ll_user_book_item);
            rlItemBg = itemView.findViewById(R.id.rl_item_bg);
        }
    }
}
