/*
 * Ad close callback with a completion flag, plus an error callback.
 */
package com.leon.base.listener;

/**
 * 激励视频：关闭时是否看完 / 出错
 */
public interface OnIncentiveAdListener {
    void onIncentiveAdClose(boolean isFinish);

    void onError();
}
