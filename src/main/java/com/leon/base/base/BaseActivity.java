package com.leon.base.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * 基础Activity：先设置布局，再创建弹窗，最后初始化控件
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewId());
        initDialogs();
        initViews();
    }

    protected abstract int getViewId();

    protected abstract void initViews();

    protected void initDialogs() {
    }

    /**
     * 打开页面
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
