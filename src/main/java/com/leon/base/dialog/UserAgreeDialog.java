/*
 * Consent dialog: the two link views post ProxyEvents through AppUtils, and while the dialog is
 * started it is subscribed to EventBus, so proxyEvent opens each page in WebActivity above it.
 * Refuse and agree both dismiss the dialog first and then report to the listener. Back and outside
 * taps are disabled, so those two buttons are the only exits.
 */
package com.leon.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.leon.base.R;
import com.leon.base.activity.WebActivity;
import com.leon.base.base.BaseCenterDialog;
import com.leon.base.event.ProxyEvent;
import com.leon.base.listener.OnUserAgreeListener;
import com.leon.base.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户协议与隐私政策弹窗，不可取消：只能同意或拒绝；显示期间协议链接以WebActivity打开，返回后弹窗仍在
 */
public class UserAgreeDialog extends BaseCenterDialog {

    private final OnUserAgreeListener onUserAgreeListener;

    public UserAgreeDialog(Context context, OnUserAgreeListener onUserAgreeListener) {
        super(context);
        this.onUserAgreeListener = onUserAgreeListener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void init() {
        findViewById(R.id.yhxy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance().yongHuXieYi(getContext());
            }
        });
        findViewById(R.id.yszc_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance().yinSiZhengCe(getContext());
            }
        });
        findViewById(R.id.refuse_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the listener finish the host activity
                // without the dialog still showing.
                dismiss();
                onUserAgreeListener.onRefuse();
            }
        });
        findViewById(R.id.agree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onUserAgreeListener.onAgreen();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribing only between onStart and onStop means ProxyEvents posted while the dialog is
        // not shown go unhandled here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent proxyEvent) {
        // Builds the Intent with the same "url" and "title" extras that WebActivity reads.
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url", proxyEvent.getUrl());
        intent.putExtra("title", proxyEvent.getTitle());
        getContext().startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.base_dialog_user_agree;
    }
}
