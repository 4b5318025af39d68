/*
 * Lazy singleton whose methods each post a ProxyEvent on the default EventBus, pairing
 * HttpUtils.pageUrl for a fixed key ("privacy", "agreement", "sdk", "share") with a page title.
 * Nothing opens unless a subscriber such as UserAgreeDialog is registered when the event is
 * posted, since the events are not sticky.
 */
package com.leon.base.utils;

import android.content.Context;

import com.leon.base.event.ProxyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 隐私政策、用户协议、第三方SDK列表、个人信息共享清单：以ProxyEvent打开网页
 */
public class AppUtils {
    private static AppUtils utils;

    public static AppUtils getInstance() {
        if (utils == null) {
            synchronized (AppUtils.class) {
                utils = new AppUtils();
            }
        }
        return utils;
    }

    public void yinSiZhengCe(Context context) {
        EventBus.getDefault().post(new ProxyEvent(HttpUtils.getInstance().pageUrl("privacy"), "隐私政策"));
    }

    public void yongHuXieYi(Context context) {
        EventBus.getDefault().post(new ProxyEvent(HttpUtils.getInstance().pageUrl("agreement"), "用户协议"));
    }

    public void sdkList(Context context) {
        EventBus.getDefault().post(new ProxyEvent(HttpUtils.getInstance().pageUrl("sdk"), "第三方SDK列表"));
    }

    public void gongXiangQingDan(Context context) {
        EventBus.getDefault().post(new ProxyEvent(HttpUtils.getInstance().pageUrl("share"), "个人信息共享清单"));
    }
}
