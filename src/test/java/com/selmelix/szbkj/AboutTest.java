/*
 * Robolectric tests for the About tab of HomeActivity. Each test first stores the server's app
 * settings and picks the first exam level, then opens the tab and waits for its views. The tests
 * check that each policy link opens WebActivity with the right title and server page, that
 * feedback reaches the test server, that rating, the filing-number link and the recommendation
 * switch work and the switch state persists, and that rating is hidden for one channel value.
 */
package com.selmelix.szbkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.leon.base.activity.FeedbackActivity;
import com.leon.base.activity.WebActivity;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.selmelix.szbkj.activity.HomeActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The About page, the second tab of HomeActivity, with the server's app settings stored.
 */
public class AboutTest extends AppTestBase {

    /**
     * Waits for the settings callback so the stored settings exist before HomeActivity starts,
     * then taps the About tab.
     */
    private HomeActivity about() throws Exception {
        AtomicBoolean stored = new AtomicBoolean();
        HttpUtils.getInstance().appSettings(RuntimeEnvironment.getApplication(), () -> stored.set(true));
        waitFor(stored::get);
        chooseFirstLevel();
        HomeActivity home = start(HomeActivity.class, new Intent());
        tap(home.findViewById(R.id.guan_yu_layout));
        // The tab's views appear later, so the test polls for a known view instead of asserting at
        // once.
        waitFor(() -> home.findViewById(R.id.yszc_tv) != null);
        return home;
    }

    /**
     * Returns the resource id the switch drawable was created from, which tells the open and
     * closed images apart.
     */
    private static int switchIcon(HomeActivity home) {
        return shadowOf(((ImageView) home.findViewById(R.id.switch_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void policyPagesOpenInWebActivity() throws Exception {
        HomeActivity home = about();
        // Each row holds the view id prefix, the expected title and the page path; e.g. the first
        // row taps yszc_tv and expects server.url() followed by page/privacy.
        String[][] pages = {{"yszc", "隐私政策", "privacy"}, {"yhxy", "用户协议", "agreement"},
                {"sdk", "第三方SDK列表", "sdk"}, {"xinxi", "个人信息共享清单", "share"}};
        for (String[] page : pages) {
            // Looks the view id up by name so one loop covers all four links.
            int id = home.getResources().getIdentifier(page[0] + "_tv", "id", home.getPackageName());
            tap(home.findViewById(id));
            WebActivity web = next(home, WebActivity.class);
            assertEquals(page[1], text(web.getWindow().getDecorView(), R.id.title_tv));
            WebView view = web.findViewById(com.leon.base.R.id.web_view);
            assertEquals(server.url() + "page/" + page[2], shadowOf(view).getLastLoadedUrl());
        }
    }

    @Test
    public void feedbackIsSentToTheServer() throws Exception {
        HomeActivity home = about();
        tap(home.findViewById(R.id.fankui_tv));
        FeedbackActivity feedback = next(home, FeedbackActivity.class);
        ((EditText) feedback.findViewById(com.leon.base.R.id.feedback_et)).setText("希望增加错题本");
        tap(feedback.findViewById(com.leon.base.R.id.submit_tv));
        // The feedback screen finishes after a submit, so waiting for that comes before checking
        // the toast and what the server received.
        waitFor(feedback::isFinishing);
        assertEquals("反馈已提交，感谢您的建议", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getFeedback().contains("希望增加错题本"));
    }

    @Test
    public void ratingFilingNumberSwitchAndAd() throws Exception {
        HomeActivity home = about();
        assertTrue(ShadowLog.getLogsForTag("ad").stream().anyMatch(l -> l.msg.equals("feed bottom_1: no ad")));

        tap(home.findViewById(R.id.pingjia_tv));
        // The rating tap must fire a view intent on the market details URI of this package.
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.selmelix.szbkj"), market.getData());

        assertEquals("京ICP备2024000000号-1", text(home.getWindow().getDecorView(), R.id.bei_an_hao_tv));
        tap(home.findViewById(R.id.bei_an_hao_tv));
        assertEquals("beian.miit.gov.cn", shadowOf(home).getNextStartedActivity().getData().getHost());

        assertEquals(R.mipmap.switch_close, switchIcon(home));
        tap(home.findViewById(R.id.switch_iv));
        assertEquals(R.mipmap.switch_open, switchIcon(home));
        assertTrue(SPUtils.getInstance(home).getRecommendSwitch());
        // the state survives a restart
        home.finish();
        // Clearing the static SPUtils instance makes the next getInstance build a new one, so the
        // switch value is read again from storage.
        setStatic(SPUtils.class, "sp", null);
        HomeActivity again = start(HomeActivity.class, new Intent());
        tap(again.findViewById(R.id.guan_yu_layout));
        waitFor(() -> again.findViewById(R.id.switch_iv) != null);
        assertTrue(SPUtils.getInstance(again).getRecommendSwitch());
        assertEquals(R.mipmap.switch_open, switchIcon(again));
    }

    @Test
    public void ratingIsHiddenForTheRongyaoChannel() throws Exception {
        // Edits the package's meta-data in the shadow package manager, which is where
        // Utils.getChannelName looks for CHANNEL.
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.selmelix.szbkj").applicationInfo.metaData;
        metaData.putString("CHANNEL", "rongyao");
        HomeActivity home = about();
        assertEquals(View.GONE, home.findViewById(R.id.pingjia_tv).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.pingjia_line).getVisibility());
        // Resets CHANNEL afterwards so the edited value does not carry over to other tests using
        // this package info.
        metaData.putString("CHANNEL", "official");
    }
}
