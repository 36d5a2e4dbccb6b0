package com.example.bzc.myteacher.reader.model;

/**
 * 首页轮播图，也用作千班共读的一格（v1/home 的 banners，v1/home/book_list 的 template01.bannerResponses）
 */
public class BannerVo {
    private int id;
    private String bannerUrl;
    private String link;
    private String title;
    private boolean release;
    /** yyyy-MM-ddTHH:mm:ss */
    private String releaseTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getRelease() {
        return release;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }
}
