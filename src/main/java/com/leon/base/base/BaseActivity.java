/*
 * Template for the app's activities: onCreate sets the layout from getViewId, then calls
 * initDialogs, then initViews, so subclasses can build dialogs before the views that may show
 * them. It also offers a title-bar helper and a class-based startActivity shortcut.
 */
package com.leon.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.leon.base.R;

/**
 * 基础Activity：先设置布局，再创建弹窗，最后初始化控件
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews runs; otherwise findViewById in subclasses
        // returns null.
        setContentView(getViewId());
        initDialogs();
        initViews();
    }

    protected abstract int getViewId();

    protected abstract void initViews();

    protected void initDialogs() {
    }

    /**
     * 标题栏（base_title_bar）：显示标题，返回键关闭页面
     */
    protected void initTitleBar(String title) {
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        // Along with title_tv above, back_iv must exist in the layout or this line throws; the
        // back icon simply finishes the activity.
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 打开页面
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
