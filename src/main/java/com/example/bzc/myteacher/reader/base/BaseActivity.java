/*
 * Base for the app's pages: onCreate calls init, where a subclass sets its layout and finds its
 * views, then afterInitView, where it fills them, so views found in init are ready in
 * afterInitView. The shared helpers act on the title-bar views tv_title and back_arrow.
 */
package com.example.bzc.myteacher.reader.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.bzc.myteacher.reader.R;

/**
 * 页面基类：onCreate 中先 init()（设置布局、绑定控件），再 afterInitView()
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        afterInitView();
    }

    public abstract void init();

    public abstract void afterInitView();

    /**
     * 标题栏标题
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * 标题栏返回
     */
    public void clickBack() {
        // Needs back_arrow in the current layout; otherwise findViewById returns null and this
        // call throws NullPointerException.
        findViewById(R.id.back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
