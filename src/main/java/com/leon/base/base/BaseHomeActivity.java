package com.leon.base.base;

import android.widget.FrameLayout;

import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页基础Activity：注册EventBus，并在底部广告位显示广告
 */
public abstract class BaseHomeActivity extends BaseActivity {

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
