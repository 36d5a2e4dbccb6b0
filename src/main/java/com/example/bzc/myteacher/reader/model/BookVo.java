package com.example.bzc.myteacher.reader.model;

import java.io.Serializable;
import java.util.List;

/**
 * A book as the detail endpoint sends it (fastjson-parsed). Serializable only, because the
 * screens hand it on as an intent extra.
 */
public class BookVo implements Serializable {

    private int bookId;
    private String bookName;
    private String coverUrl;
    /** Hex colour without '#'. */
    private String backColor;
    private String country;
    private String author;
    /** 万字 */
    private double words;
    private String isbn;
    private String publish;
    private int favoriteCount;
    /** 0-10 */
    private String recommendRating;
    private int personDidTotalCount;
    private List<String> personDidAvatars;
    private String content;
    /** "0" or empty = no video course. */
    private String courseId;
    private List<String> promotions;
    private boolean b_in_bookshelf;
    private String vdianProductLink;
    private String recommendReason;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public double getWords() {
        return words;
    }

    public void setWords(double words) {
        this.words = words;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    /** Takes a String, as BookInfoActivity passes String.valueOf(count ± 1). */
    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = Integer.parseInt(favoriteCount);
    }

    public String getRecommendRating() {
        return recommendRating;
    }

    public void setRecommendRating(String recommendRating) {
        this.recommendRating = recommendRating;
    }

    public int getPersonDidTotalCount() {
        return personDidTotalCount;
    }

    public void setPersonDidTotalCount(int personDidTotalCount) {
        this.personDidTotalCount = personDidTotalCount;
    }

    public List<String> getPersonDidAvatars() {
        return personDidAvatars;
    }

    public void setPersonDidAvatars(List<String> personDidAvatars) {
        this.personDidAvatars = personDidAvatars;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<String> promotions) {
        this.promotions = promotions;
    }

    public boolean isB_in_bookshelf() {
        return b_in_bookshelf;
    }

    public void setB_in_bookshelf(boolean b_in_bookshelf) {
        this.b_in_bookshelf = b_in_bookshelf;
    }

    public String getVdianProductLink() {
        return vdianProductLink;
    }

    public void setVdianProductLink(String vdianProductLink) {
        this.vdianProductLink = vdianProductLink;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }
}
