package com.example.bzc.myteacher.reader.model;

/**
 * 阅读达人榜一项（v1/home/ranking_read_limited）
 */
public class MasterVo {
    private String name;
    /** 万字 */
    private double readWords;
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getReadWords() {
        return readWords;
    }

    public void setReadWords(double readWords) {
        this.readWords = readWords;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
