/*
 * Plain title-bar page listing public classes, with fixed title 公开班级.
 */
package com.example.bzc.myteacher.reader.classes;

import com.example.bzc.myteacher.reader.base.PlainActivity;

/**
 * 公开班级
 */
public class PublicClassesActivity extends PlainActivity {

    public PublicClassesActivity() {
        super("公开班级");
    }
}
