/*
 * Receives the consent dialog's outcome; UserAgreeDialog calls it after dismissing itself.
 */
package com.leon.base.listener;

/**
 * 用户协议弹窗：拒绝 / 同意
 */
public interface OnUserAgreeListener {
    void onRefuse();

    void onAgreen();
}
