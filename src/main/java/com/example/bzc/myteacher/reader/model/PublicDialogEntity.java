package com.example.bzc.myteacher.reader.model;

/**
 * 首页共读弹窗配置（v1/popupsReadTogether）
 */
public class PublicDialogEntity {
    private int id;
    private int gradeId;
    /** yyyy-MM-ddTHH:mm:ss */
    private String time_online;
    /** yyyy-MM-ddTHH:mm:ss */
    private String time_offline;
    private String img;
    private int semesterId;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getTime_online() {
        return time_online;
    }

    public void setTime_online(String time_online) {
        this.time_online = time_online;
    }

    public String getTime_offline() {
        return time_offline;
    }

    public void setTime_offline(String time_offline) {
        this.time_offline = time_offline;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSemesterId() {
        return semesterId;
    }

    public void setSemesterId(int semesterId) {
        this.semesterId = semesterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
