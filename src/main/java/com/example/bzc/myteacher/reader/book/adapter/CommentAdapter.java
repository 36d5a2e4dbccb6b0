/*
 * Shows a book's reading reflections in a RecyclerView: onCreateViewHolder inflates item_comment
 * into a CommentHolder that caches its views, and onBindViewHolder fills them from the caller's
 * BookCommentVo at that position. The field holds the caller's list itself rather than a copy, so
 * getItemCount follows the caller's edits once they notify.
 */
package com.example.bzc.myteacher.reader.book.adapter;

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
import com.example.bzc.myteacher.reader.model.BookCommentVo;

import java.util.List;

/**
 * Reading reflections of a book: author, text, praise count, time and the replies. Keeps the
 * caller's list, which the caller changes in place and then notifies.
 */
public class CommentAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<BookCommentVo> commentVos;

    public CommentAdapter(Context context, int bookId, List<BookCommentVo> commentVos) {
        this.mContext = context;
        this.commentVos = commentVos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent so it gets the right layout params, but not attached;
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CommentHolder.
        CommentHolder viewHolder = (CommentHolder) holder;
        BookCommentVo commentVo = commentVos.get(position);

        // icon_head stands in while the avatar loads and stays if it is missing or fails.
        Glide.with(mContext).load(commentVo.getAvatar())
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into(viewHolder.ivAvatar);
        viewHolder.tvName.setText(commentVo.getUserName());
        viewHolder.tvComment.setText(commentVo.getComment());
        // Example: a praise count of 12 shows as 12赞.
        viewHolder.tvPraise.setText(commentVo.getPraise() + "赞");
        // A time written with T between the date and the clock part shows with a space there
        // instead.
        viewHolder.tvTime.setText(commentVo.getCreateTime().replace("T", " "));

        // Replies arrive after the list is shown; holders are recycled, so an empty list hides
        // what a previous bind showed.
        List<BookCommentVo.CommentReply> replyList = commentVo.getCommentReplyList();
        // Null and empty reply lists both take the GONE branch.
        if (replyList != null && replyList.size() > 0) {
            StringBuilder replies = new StringBuilder();
            for (BookCommentVo.CommentReply reply : replyList) {
                // Newlines go only between replies, so replies from A and B read A：text, newline,
                // B：text, with no trailing break.
                if (replies.length() > 0) {
                    replies.append("\n");
                }
                replies.append(reply.getUserName()).append("：").append(reply.getContent());
            }
            viewHolder.tvReplies.setText(replies.toString());
            viewHolder.tvReplies.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvReplies.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return commentVos.size();
    }

    /**
     * Looks up the row's six views once, so later binds reuse them.
     */
    class CommentHolder extends RecyclerView.ViewHolder {

        private ImageView ivAvatar;
        private TextView tvName;
        private TextView tvComment;
        private TextView tvPraise;
        private TextView tvTime;
        private TextView tvReplies;

        public CommentHolder(View itemView) {
            super(itemView);

            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvComment = itemView.findViewById(R.id.tv_comment);
            tvPraise = itemView.findViewById(R.id.tv_praise);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvReplies = itemView.findViewById(R.id.tv_replies);
        }
    }
}
