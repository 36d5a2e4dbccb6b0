package com.example.bzc.myteacher.reader.model;

import java.io.Serializable;
import java.util.List;

/**
 * 新手宝典（v1/tutorialDemo 列表项；v1/tutorialDemo/overview 的 unread_count）
 */
public class NewUseBookGuide implements Serializable {
    private int id;
    private String title;
    private String name;
    private int status_read;
    private int unread_count;
    private List<Step> demo_steps;
    private List<Step> steps;
    /**
     * 客户端标记：未读时列表显示“更新”
     */
    private boolean update;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus_read() {
        return status_read;
    }

    public void setStatus_read(int status_read) {
        this.status_read = status_read;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public List<Step> getDemo_steps() {
        return demo_steps;
    }

    public void setDemo_steps(List<Step> demo_steps) {
        this.demo_steps = demo_steps;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    /**
     * 宝典的一步：图片和说明文字
     */
    public static class Step implements Serializable {
        private String img;
        private String text;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
