/*
 * Starts the app: keeps the application in a static field and initialises the database and HTTP
 * helpers with it before any activity is created.
 */
package com.selmelix.szbkj;

import android.app.Application;

import com.leon.base.utils.DBUtils;
import com.leon.base.utils.HttpUtils;

/**
 * 应用入口：初始化数据库与服务器地址
 */
public class App extends Application {
    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        DBUtils.getInstance().init(this);
        HttpUtils.getInstance().init(this);
    }
}
