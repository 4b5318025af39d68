/*
 * Home-screen base: registers with the default EventBus after BaseActivity's setup and unregisters
 * on destroy. setAdLayout fills a given container with an ad, using the stored ad id, only when
 * SPUtils reports the bottom ad as enabled.
 */
package com.leon.base.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页基础Activity：注册EventBus，并在底部广告位显示广告
 */
public abstract class BaseHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a subscriber without @Subscribe methods, so each subclass needs at
        // least one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 底部广告
     */
    protected void setAdLayout(FrameLayout adLayout) {
        if (SPUtils.getInstance(this).getBottomAdShow()) {
            AdXinXiLiuUtils.getInstance().showAd(this, SPUtils.getInstance(this).getBottomAdId(), adLayout);
        }
    }
}
