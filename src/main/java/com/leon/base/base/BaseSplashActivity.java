/*
 * Splash base: splashInit stores the user's consent and asks HttpUtils to load the app settings.
 * When that Runnable fires, it calls the subclass goHome, but only while the activity is still
 * alive.
 */
package com.leon.base.base;

import android.app.Application;
import android.widget.FrameLayout;

import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;

/**
 * 启动页基础Activity：同意协议后拉取应用配置，配置返回后进入首页
 */
public abstract class BaseSplashActivity extends BaseActivity {

    protected abstract void goHome();

    /**
     * 记录用户已同意，拉取应用配置（备案号、广告开关等）存入SPUtils，完成后调用goHome
     */
    protected void splashInit(Application app, FrameLayout adLayout, String appName) {
        SPUtils.getInstance(app).setUserAgree(true);
        HttpUtils.getInstance().appSettings(app, new Runnable() {
            @Override
            public void run() {
                // Skips navigation if the user left the splash screen while the settings were
                // loading.
                if (!isFinishing() && !isDestroyed()) {
                    goHome();
                }
            }
        });
    }
}
