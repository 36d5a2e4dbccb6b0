package com.example.bzc.myteacher.reader.model;

/**
 * 热榜一行（达人榜与班级榜共用），由代码填充
 */
public class HotVo {
    private String name;
    /** 万字 */
    private double wordsNum;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getWordsNum() {
        return wordsNum;
    }

    public void setWordsNum(double wordsNum) {
        this.wordsNum = wordsNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
