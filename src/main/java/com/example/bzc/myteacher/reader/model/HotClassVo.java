package com.example.bzc.myteacher.reader.model;

/**
 * 班级热榜一项（v1/home/class/ranking_read_limited）
 */
public class HotClassVo {
    private String className;
    /** 万字 */
    private double classReadWord;
    private String classIcon;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public double getClassReadWord() {
        return classReadWord;
    }

    public void setClassReadWord(double classReadWord) {
        this.classReadWord = classReadWord;
    }

    public String getClassIcon() {
        return classIcon;
    }

    public void setClassIcon(String classIcon) {
        this.classIcon = classIcon;
    }
}
