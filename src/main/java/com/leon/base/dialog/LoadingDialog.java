/*
 * Centred loading dialog with only a layout and no views to set up; touching outside does not
 * close it, though back still can.
 */
package com.leon.base.dialog;

import android.content.Context;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends BaseCenterDialog {

    public LoadingDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void init() {
    }

    @Override
    protected int getViewId() {
        return R.layout.base_dialog_loading;
    }
}
