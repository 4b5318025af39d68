package com.selmelix.szbkj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.utils.DBUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import questionbank.QuestionBankServer;

/**
 * Runs each test against the question-bank stand-in on 127.0.0.1, with fresh preferences and a
 * fresh EventBus; the app's own singletons are started by App as the program does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public abstract class AppTestBase {
    protected static QuestionBankServer server;

    @Before
    public void setUpServerAndState() throws Exception {
        if (server == null) {
            server = new QuestionBankServer(new File("stubs/server"), 0);
            server.start();
        }
        System.setProperty("question.bank.url", server.url());
        HttpUtils.getInstance().init(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"utils", "sp", "editor"}) {
            setStatic(SPUtils.class, name, null);
        }
        setStatic(EventBus.class, "defaultInstance", null);
    }

    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper and waits for the background requests until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Stores the server's levels and selects the first, as the level choice screen does. */
    protected static void chooseFirstLevel() throws Exception {
        HttpUtils.getInstance().level();
        waitFor(() -> !DBUtils.getInstance().getExaminationLevelList().isEmpty());
        DBUtils.getInstance().setExaminationLevelSelected(DBUtils.getInstance().getExaminationLevelList().get(0));
        HttpUtils.getInstance().getSubject(DBUtils.getInstance().getExaminationLevelSelected().getId());
        waitFor(() -> !DBUtils.getInstance().getSubjectList().isEmpty());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the given one started last, built and brought up. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + cls.getSimpleName() + " but was " + intent, intent != null
                && cls.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
    }

    /** Row i of a list, laid out so its views can be read and tapped. */
    protected static View row(RecyclerView list, int i) {
        layout(list.getRootView());
        list.scrollToPosition(i);
        layout(list.getRootView());
        return list.getLayoutManager().findViewByPosition(i);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Finds a view showing exactly the text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
