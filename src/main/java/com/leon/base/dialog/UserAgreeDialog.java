package com.leon.base.dialog;

import android.content.Context;
import android.view.View;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;
import com.leon.base.listener.OnUserAgreeListener;
import com.leon.base.utils.AppUtils;

/**
 * 用户协议与隐私政策弹窗，不可取消：只能同意或拒绝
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
    protected int getViewId() {
        return R.layout.base_dialog_user_agree;
    }
}
