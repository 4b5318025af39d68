/*
 * Entry screen that gates startup on a user agreement. When SPUtils reports no agreement,
 * initViews shows the agreement dialog and waits. Otherwise, or once the user agrees, it calls
 * splashInit with the app instance, the ad container and the app name, then starts the progress
 * bar. Refusing closes the activity. goHome then routes to level selection when no examination
 * level is stored, and to the home screen otherwise.
 */
package com.selmelix.szbkj.activity;

import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmelix.szbkj.App;
import com.selmelix.szbkj.R;
import com.leon.base.base.BaseSplashActivity;
import com.leon.base.dialog.UserAgreeDialog;
import com.leon.base.listener.OnUserAgreeListener;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.SplashProgressBarView;

public class SplashActivity extends BaseSplashActivity {

    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    @BindView(R.id.splash_pb_view)
    SplashProgressBarView splash_pb_view;

    private UserAgreeDialog userAgreeDialog;

    /**
     * Builds the dialog that initViews may show, so initViews relies on this having run first. The
     * agree path repeats the start steps of initViews' else branch.
     */
    @Override
    protected void initDialogs() {
        userAgreeDialog = new UserAgreeDialog(this, new OnUserAgreeListener() {
            @Override
            public void onRefuse() {
                finish();
            }

            @Override
            public void onAgreen() {
                splashInit(App.app, ad_layout, getResources().getString(R.string.app_name));
                splash_pb_view.start();
            }
        });


    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        if (!SPUtils.getInstance(this).getUserAgree()) {
            userAgreeDialog.show();
        } else {
            splashInit(App.app, ad_layout, getResources().getString(R.string.app_name));
            splash_pb_view.start();
        }
    }

    @Override
    protected void goHome() {
        if (DBUtils.getInstance().getExaminationLevelSelected() == null) {
            startActivity(ChoiceExaminationLevelActivity.class);
        } else {
            startActivity(HomeActivity.class);
        }
        // Finishing keeps the splash screen out of the back stack after routing.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splash_pb_view.stop();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }
}
