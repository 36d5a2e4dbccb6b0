package com.example.bzc.myteacher.reader.model;

/**
 * 登录用户，以 JSON 存于 user_info（fastjson 读写，改年级时以 Gson 写，字段名即 JSON 键）
 */
public class UserInfo {
    private int gradeId;
    private String gradeValue;
    private Integer unionId;
    private String avatar;
    private String username;
    private String mobile;
    private int studentPassCount;
    private int studentBookCount;
    private double studentWordsCount;
    private String schoolValue;

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeValue() {
        return gradeValue;
    }

    public void setGradeValue(String gradeValue) {
        this.gradeValue = gradeValue;
    }

    public Integer getUnionId() {
        return unionId;
    }

    public void setUnionId(Integer unionId) {
        this.unionId = unionId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getStudentPassCount() {
        return studentPassCount;
    }

    public void setStudentPassCount(int studentPassCount) {
        this.studentPassCount = studentPassCount;
    }

    public int getStudentBookCount() {
        return studentBookCount;
    }

    public void setStudentBookCount(int studentBookCount) {
        this.studentBookCount = studentBookCount;
    }

    public double getStudentWordsCount() {
        return studentWordsCount;
    }

    public void setStudentWordsCount(double studentWordsCount) {
        this.studentWordsCount = studentWordsCount;
    }

    public String getSchoolValue() {
        return schoolValue;
    }

    public void setSchoolValue(String schoolValue) {
        this.schoolValue = schoolValue;
    }
}
