/*
 * Centered loading dialog that back presses and outside taps cannot close, so only a call to
 * dismiss removes it. init binds the loading view and starts its animation.
 */
package com.selmelix.szbkj.dialog;

import android.content.Context;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmelix.szbkj.R;
import com.leon.base.base.BaseCenterDialog;

import scut.carson_ho.kawaii_loadingview.Kawaii_LoadingView;

public class SynQuestionDialog extends BaseCenterDialog {

    @BindView(R.id.loading_view)
    Kawaii_LoadingView loading_view;

    public SynQuestionDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        loading_view.startMoving();
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_syn_question;
    }

}
