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

import android.app.Dialog;

import com.leon.base.model.Question;
import com.leon.base.utils.DBUtils;
import com.selmelix.szbkj.activity.ChapterActivity;
import com.selmelix.szbkj.activity.ExamActivity;
import com.selmelix.szbkj.activity.HomeActivity;
import com.selmelix.szbkj.dialog.SynQuestionDialog;
import com.selmelix.szbkj.utils.CountDownUtils;
import com.selmelix.szbkj.utils.ExamAdUtils;
import com.selmelix.szbkj.utils.PDFAdUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.youth.banner.Banner;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import questionbank.QuestionBankServer;

/**
 * Runs each test against the question-bank stand-in on 127.0.0.1, with fresh preferences and a
 * fresh EventBus; the app's own singletons are started by App as the program does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public abstract class AppTestBase {
    /**
     * The server starts once and is shared by every later test in the run. Port 0 takes any free
     * port, so the address is always read back through url().
     */
    protected static QuestionBankServer server;

    @Before
    public void setUpServerAndState() throws Exception {
        if (server == null) {
            server = new QuestionBankServer(new File("stubs/server"), 0);
            server.start();
        }
        // This is set on every test, not only the first, so a test that points the URL elsewhere
        // does not carry over into the next one. init runs after it.
        System.setProperty("question.bank.url", server.url());
        HttpUtils.getInstance().init(RuntimeEnvironment.getApplication());
        // timers a former test's screens left running would reach SPUtils with their own context
        CountDownUtils.getInstance().stop();
        ExamAdUtils.getInstance().destory();
        PDFAdUtils.getInstance().destory();
        // Nulling these statics drops the SPUtils instance and editor a former test built, so
        // preferences start fresh.
        for (String name : new String[]{"utils", "sp", "editor"}) {
            setStatic(SPUtils.class, name, null);
        }
        // With defaultInstance null, EventBus.getDefault() builds a new bus, and subscribers left
        // by a former test's activities are gone.
        setStatic(EventBus.class, "defaultInstance", null);
        // ButterKnife ignores taps until the main looper re-enables them; a test's end drops that
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * getDeclaredField looks only at cls itself, not its superclasses, and throws
     * NoSuchFieldException for any other name.
     */
    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper and waits for the background requests until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 10 s of wall time for the whole wait, not for each check.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first lets main-looper callbacks posted by background requests run before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Fails only once a false check lands past the deadline. The 20 ms sleep gives the
            // request threads time to move on.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Stores the server's levels and selects the first, as the level choice screen does. */
    protected static void chooseFirstLevel() throws Exception {
        HttpUtils.getInstance().level();
        // level() returns before the levels are stored, so the list is polled.
        waitFor(() -> !DBUtils.getInstance().getExaminationLevelList().isEmpty());
        // The first level in stored order stands for the user's choice.
        DBUtils.getInstance().setExaminationLevelSelected(DBUtils.getInstance().getExaminationLevelList().get(0));
        HttpUtils.getInstance().getSubject(DBUtils.getInstance().getExaminationLevelSelected().getId());
        waitFor(() -> !DBUtils.getInstance().getSubjectList().isEmpty());
    }

    /**
     * Keyed by the activity instance so comeBack can drive the same controller. Entries are never
     * removed.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    protected HomeActivity home() throws Exception {
        chooseFirstLevel();
        HomeActivity home = start(HomeActivity.class, new Intent());
        waitFor(() -> home.findViewById(R.id.shunxu_lianxi_iv) != null);
        return home;
    }

    protected ChapterActivity chapters(HomeActivity home) throws Exception {
        tap(home.findViewById(R.id.shunxu_lianxi_iv));
        ChapterActivity chapters = next(home, ChapterActivity.class);
        RecyclerView list = chapters.findViewById(R.id.recycler_view);
        // The test data gives the subject two chapters. Any other count stalls here until the
        // timeout.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        return chapters;
    }

    protected ExamActivity openChapter(ChapterActivity chapters, int index) throws Exception {
        RecyclerView list = chapters.findViewById(R.id.recycler_view);
        tap(row(list, index).findViewById(R.id.item_layout));
        // Opening a chapter shows SynQuestionDialog while its questions load. The exam is read
        // only after the dialog closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof SynQuestionDialog);
        waitFor(() -> !loading.isShowing());
        return next(chapters, ExamActivity.class);
    }

    protected static Question question(String id) {
        return DBUtils.getInstance().getQuestionById(id);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start, postCreate, resume and makes the window visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The user comes back to the activity from the one it started. */
    protected static void comeBack(Activity activity) {
        // Only activities built through start() are in the map; any other gives a
        // NullPointerException here. The order pause, stop, restart, start, resume is the return
        // path from a started activity.
        controllers.get(activity).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last, built and brought up. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the queue, so each started activity is built
        // once. peekNextStartedActivity leaves it there.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + cls.getSimpleName() + " but was " + intent, intent != null
                && cls.getName().equals(intent.getComponent().getClassName()));
        return start(cls, intent);
    }

    /** Lays the window out at the screen's size, as a frame would. */
    protected static void layout(View root) {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs make the root take the whole display, 360 by 720 dp as the config
        // qualifiers set.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pages the banner as a swipe does, letting the scroll run out. */
    protected static void swipeTo(Banner banner, int position) {
        banner.setCurrentItem(position, true);
        // Two seconds on the main looper's clock let the smooth scroll finish before the page is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The page the banner shows now. */
    protected static View page(Banner banner) {
        layout(banner.getRootView());
        // The first child of ViewPager2 is the RecyclerView holding its pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Gives null for a page that is not laid out, hence the layout call first.
        return pages.getLayoutManager().findViewByPosition(banner.getCurrentItem());
    }

    /** Taps the option row whose letter is given, on a page holding option_rv. */
    protected static void tapOption(View page, String letter) {
        RecyclerView options = page.findViewById(R.id.option_rv);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View row = row(options, i);
            if (letter.equals(text(row, R.id.option_tv))) {
                tap(row.findViewById(R.id.item_layout));
                return;
            }
        }
        throw new AssertionError("no option " + letter);
    }

    /** Row i of a list, laid out so its views can be read and tapped. */
    protected static View row(RecyclerView list, int i) {
        layout(list.getRootView());
        // Scrolling and laying out again binds rows that were off screen. Gives null when i is
        // past the last item.
        list.scrollToPosition(i);
        layout(list.getRootView());
        return list.getLayoutManager().findViewByPosition(i);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A user's tap: the click, then what the main looper has to do after it. */
    protected static void tap(View view) {
        // performClick returns false when the view has no click listener, so tapping such a view
        // fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Finds a view showing exactly the text. */
    protected static View withText(View root, String text) {
        // Searches depth first and returns the first match, or null when no view shows the text.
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
