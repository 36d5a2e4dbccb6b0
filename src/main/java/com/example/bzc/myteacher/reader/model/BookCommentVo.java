package com.example.bzc.myteacher.reader.model;

import java.util.List;

/**
 * A reading reflection (读后感) of a book (fastjson-parsed). commentReplyList is filled on the client
 * from the replies endpoint.
 */
public class BookCommentVo {

    private long commendId;
    private String userName;
    private String avatar;
    private String comment;
    private int praise;
    /** yyyy-MM-ddTHH:mm:ss */
    private String createTime;
    private boolean hasReply;
    /** 1 = not reviewed, 2 = reviewed */
    private int officialReplyStatus;
    /** 1 = can invite, 2 = invited */
    private int inviteOfficialReply;
    private List<CommentReply> commentReplyList;

    public long getCommendId() {
        return commendId;
    }

    public void setCommendId(long commendId) {
        this.commendId = commendId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isHasReply() {
        return hasReply;
    }

    public void setHasReply(boolean hasReply) {
        this.hasReply = hasReply;
    }

    public int getOfficialReplyStatus() {
        return officialReplyStatus;
    }

    public void setOfficialReplyStatus(int officialReplyStatus) {
        this.officialReplyStatus = officialReplyStatus;
    }

    public int getInviteOfficialReply() {
        return inviteOfficialReply;
    }

    public void setInviteOfficialReply(int inviteOfficialReply) {
        this.inviteOfficialReply = inviteOfficialReply;
    }

    public List<CommentReply> getCommentReplyList() {
        return commentReplyList;
    }

    public void setCommentReplyList(List<CommentReply> commentReplyList) {
        this.commentReplyList = commentReplyList;
    }

    /** A reply to a comment. */
    public static class CommentReply {

        private String userName;
        private String content;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
