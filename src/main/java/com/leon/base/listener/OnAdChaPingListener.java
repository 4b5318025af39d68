/*
 * Callbacks for an ad's three outcomes: shown, failed, closed.
 */
package com.leon.base.listener;

/**
 * 插屏广告：展示 / 出错 / 关闭
 */
public interface OnAdChaPingListener {
    void onAdShow();

    void onAdError();

    void onAdClose();
}
