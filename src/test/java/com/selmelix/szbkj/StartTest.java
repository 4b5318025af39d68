/*
 * Starts the app the way the launcher does and walks from the splash's agreement dialog through
 * the level choice to the home screen. It then starts again to check that a stored agreement and
 * level skip both. launch finds the entry activity from the launcher query rather than naming
 * SplashActivity, so the test also checks which activity the app declares as its start. Native
 * graphics mode lets save draw the home screen into target/start.png, and the refusal test checks
 * that saying no stores nothing and starts nothing.
 */
package com.selmelix.szbkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.activity.WebActivity;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.selmelix.szbkj.activity.ChoiceExaminationLevelActivity;
import com.selmelix.szbkj.activity.HomeActivity;
import com.selmelix.szbkj.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the launcher entry, the agreement, the level choice and the home screen. Run alone
 * (see README) it is the app's start and leaves target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    private static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers MAIN with LAUNCHER in the app's package; get(0)
        // throws if none is declared.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<?> cls = Class.forName(info.activityInfo.name);
        // setup() takes the activity through create, start and resume, so the agreement dialog is
        // already showing when launch returns.
        return Robolectric.buildActivity(cls.asSubclass(Activity.class), main.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
    }

    @Test
    public void launcherAgreementLevelChoiceAndHome() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree.isShowing());
        // its links open their pages over the splash, and the dialog stays for the answer
        for (String[] link : new String[][]{{"yhxy_tv", "用户协议", "agreement"}, {"yszc_tv", "隐私政策", "privacy"}}) {
            tap(agree.findViewById(splash.getResources().getIdentifier(link[0], "id", splash.getPackageName())));
            WebActivity web = next(splash, WebActivity.class);
            assertEquals(link[1], text(web.getWindow().getDecorView(), R.id.title_tv));
            assertEquals(server.url() + "page/" + link[2], shadowOf((WebView) web.findViewById(com.leon.base.R.id.web_view)).getLastLoadedUrl());
            web.finish();
            // Closing a linked page returns to the dialog, which is still waiting for an answer.
            assertTrue(agree.isShowing());
        }
        tap(agree.findViewById(com.leon.base.R.id.agree_tv));
        assertTrue(SPUtils.getInstance(splash).getUserAgree());

        // the app settings arrive and the splash goes on: no level stored yet
        waitFor(() -> splash.isFinishing());
        assertEquals("京ICP备2024000000号-1", SPUtils.getInstance(splash).getBeiAnHao());
        assertTrue(SPUtils.getInstance(splash).getBottomAdShow());
        assertEquals(3, SPUtils.getInstance(splash).getSubjectChangeAdCount());
        ChoiceExaminationLevelActivity choice = next(splash, ChoiceExaminationLevelActivity.class);
        RecyclerView levels = choice.findViewById(R.id.recycler_view);
        waitFor(() -> levels.getAdapter().getItemCount() == 2);
        View second = row(levels, 1);
        assertEquals("中级", text(second, R.id.level_tv));
        tap(second.findViewById(R.id.level_tv));
        // Tapping a level stores its id, l2 for 中级, before the choice screen finishes.
        assertEquals("l2", DBUtils.getInstance().getExaminationLevelSelected().getId());
        assertTrue(choice.isFinishing());

        HomeActivity home = next(choice, HomeActivity.class);
        waitFor(() -> withText(home.getWindow().getDecorView(), "申论") != null);
        assertEquals("中级", text(home.getWindow().getDecorView(), R.id.level_tv));
        save(home, new File("target/start.png"));

        // a second start shows no dialog and goes straight home
        ShadowDialog.reset();
        Activity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        waitFor(() -> again.isFinishing());
        assertNotNull(next(again, HomeActivity.class));
    }

    @Test
    public void refusingTheAgreementClosesTheApp() throws Exception {
        Activity splash = launch();
        tap(ShadowDialog.getLatestDialog().findViewById(com.leon.base.R.id.refuse_tv));
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance(splash).getUserAgree());
        // After refusal no activity is started, neither the level choice nor home.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Lays the views out first; without that the size can be zero, and Bitmap.createBitmap
        // throws for a zero width or height.
        layout(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
