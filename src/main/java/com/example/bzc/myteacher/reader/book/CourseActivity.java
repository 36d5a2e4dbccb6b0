/*
 * Plain title-bar page for course categories, with fixed title 课程分类.
 */
package com.example.bzc.myteacher.reader.book;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 课程分类
 */
public class CourseActivity extends PlainActivity {

    public CourseActivity() {
        super("课程分类");
    }
}
