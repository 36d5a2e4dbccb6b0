/*
 * Hosts three tab fragments in one container and switches them by hide and show rather than
 * replace, so each fragment keeps its views. init builds the tab array, which afterInitView needs,
 * so init must run first. afterInitView adds all three fragments in one transaction with the last
 * two hidden, then selects tab 0. Field current records the shown tab, and showTab keeps fragment
 * visibility and tab colors in step with it.
 */
package com.example.bzc.myteacher.reader.main;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.base.BaseActivity;

/**
 * 主页：首页、班级、我的三个 tab，用 show/hide 切换（fragment 会收到 onHiddenChanged）
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Order matches tabs, so tab i shows fragments[i].
     */
    private final Fragment[] fragments = {new HomeFragment(), new ClassFragment(), new MineFragment()};
    private TextView[] tabs;
    /**
     * -1 means nothing is selected yet, so the first showTab hides nothing.
     */
    private int current = -1;

    @Override
    public void init() {
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_class), findViewById(R.id.tab_mine)};
    }

    @Override
    public void afterInitView() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragments[0])
                .add(R.id.main_container, fragments[1]).hide(fragments[1])
                .add(R.id.main_container, fragments[2]).hide(fragments[2]).commit();
        showTab(0);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Tapping the tab already shown commits no transaction.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        transaction.show(fragments[index]).commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.green_tv : R.color.grey_tv));
        }
        current = index;
    }
}
