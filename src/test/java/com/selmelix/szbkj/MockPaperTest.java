/*
 * Covers mock papers from the list through the summary, the timed ExamActivity in topic_type 3 and
 * the hand-in report, and also tests CountDownUtils on its own. The countdown tests call
 * CountDownUtils in the order ExamActivity uses: clear the stored count in SPUtils, call
 * setPause(false), start with minutes and a callback taking the shown text and the minutes left,
 * then resume. Checks that depend on background fetches or timer ticks use waitFor.
 */
package com.selmelix.szbkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.dialog.LoadingDialog;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.selmelix.szbkj.activity.ExamActivity;
import com.selmelix.szbkj.activity.HomeActivity;
import com.selmelix.szbkj.activity.TestPaperActivity;
import com.selmelix.szbkj.activity.TestPaperInfoActivity;
import com.selmelix.szbkj.dialog.PaperReportDialog;
import com.selmelix.szbkj.utils.CountDownUtils;
import com.selmelix.szbkj.utils.ExamAdUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Mock papers: the list, the summary, the timed exam and the hand-in report.
 */
public class MockPaperTest extends AppTestBase {

    /**
     * On top of the base class's destory() call, nulling the singleton field makes getInstance
     * build a fresh ad helper for each test.
     */
    @Before
    public void freshExamAd() throws Exception {
        setStatic(ExamAdUtils.class, "utils", null);
    }

    private TestPaperActivity papers() throws Exception {
        HomeActivity home = home();
        tap(home.findViewById(R.id.moni_shijuan_layout));
        TestPaperActivity papers = next(home, TestPaperActivity.class);
        // The list shows a LoadingDialog while the papers load; seeing two rows and then a closed
        // dialog shows it is dismissed on success.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        RecyclerView list = papers.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return papers;
    }

    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void paperListSummaryExamAndHandIn() throws Exception {
        TestPaperActivity papers = papers();
        RecyclerView list = papers.findViewById(R.id.recycler_view);
        assertEquals("2024年模拟试卷（一）", text(row(list, 0), R.id.name_tv));

        // a paper with no questions
        tap(row(list, 1).findViewById(R.id.go_to_tv));
        // Paper 1 has no questions: its tap fetches them in the background and shows this toast
        // instead of opening the summary.
        waitFor(() -> "题库正在补充个中...".equals(ShadowToast.getTextOfLatestToast()));

        tap(row(list, 0).findViewById(R.id.go_to_tv));
        // Paper 0's questions are fetched before the summary starts, so the test waits for its
        // intent before reading the summary.
        waitFor(() -> shadowOf(papers).peekNextStartedActivity() != null);
        TestPaperInfoActivity info = next(papers, TestPaperInfoActivity.class);
        View root = info.getWindow().getDecorView();
        assertEquals("2024年模拟试卷（一）", shown(root, R.id.title_tv));
        // The summary shows the paper's time in minutes, the per-type counts and scores, and the
        // total score, all taken from the server's data for this paper.
        assertEquals("90", shown(root, R.id.time_tv));
        assertEquals("1", shown(root, R.id.danxuan_count_tv));
        assertEquals("3", shown(root, R.id.duoxuan_score_tv));
        assertEquals("5", shown(root, R.id.jianda_score_tv));
        assertEquals("1", shown(root, R.id.multi_count_tv));
        assertEquals("2", shown(root, R.id.multi_question_count_tv));
        assertEquals("4", shown(root, R.id.multi_score_tv));
        assertEquals("19", shown(root, R.id.score_tv));

        tap(info.findViewById(R.id.start_tv));
        ExamActivity exam = next(info, ExamActivity.class);
        // topic_type 3 puts ExamActivity in paper mode, which shows the hand-in button and a
        // countdown from the paper's 90 minutes, reading 01:29:xx after the first tick.
        assertEquals(3, exam.getIntent().getIntExtra("topic_type", 0));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.hand_paper_tv).getVisibility());
        TextView countDown = exam.findViewById(R.id.count_down_tv);
        waitFor(() -> countDown.getText().toString().startsWith("01:29:"));

        Banner banner = exam.findViewById(R.id.banner_view);
        tapOption(page(banner), "A");
        // In paper mode the answer is stored in test_paper_answer_status only; chapter status
        // stays 0, so paper and chapter progress are kept apart.
        assertEquals(1, question("s1_p1_q1").getTest_paper_answer_status());
        assertEquals(0, question("s1_p1_q1").getChapter_answer_status());
        swipeTo(banner, 1);
        tapOption(page(banner), "A");

        tap(exam.findViewById(R.id.hand_paper_tv));
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof PaperReportDialog);
        // Two answers leave 4 unanswered, and the report's time is the countdown's text at the
        // moment the report opened.
        assertEquals("4", shown(report.getWindow().getDecorView(), R.id.unanswer_count_tv));
        assertEquals("2", shown(report.getWindow().getDecorView(), R.id.score_tv));
        String time = shown(report.getWindow().getDecorView(), R.id.time_tv);
        assertEquals(countDown.getText().toString(), time);
        // the countdown stands while the report is open
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(time, countDown.getText().toString());
        // Continuing closes the report and restarts the count, so the text moves on from the
        // frozen value.
        tap(report.findViewById(R.id.continue_paper_tv));
        assertFalse(report.isShowing());
        waitFor(() -> !time.equals(countDown.getText().toString()));

        tap(exam.findViewById(R.id.hand_paper_tv));
        // The second hand-in is confirmed with the report's own button, which finishes the exam.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.hand_paper_tv));
        assertTrue(exam.isFinishing());

        // back on the list the paper's answers are reset
        comeBack(papers);
        assertEquals(0, question("s1_p1_q1").getTest_paper_answer_status());

        // a second paper in the same session counts down again and reports its time
        tap(row(list, 0).findViewById(R.id.go_to_tv));
        waitFor(() -> shadowOf(papers).peekNextStartedActivity() != null);
        TestPaperInfoActivity again = next(papers, TestPaperInfoActivity.class);
        tap(again.findViewById(R.id.start_tv));
        ExamActivity second = next(again, ExamActivity.class);
        TextView secondCountDown = second.findViewById(R.id.count_down_tv);
        // The second exam counts from the full 90 minutes again, and its report takes its time
        // from the new count.
        waitFor(() -> secondCountDown.getText().toString().startsWith("01:29:"));
        tap(second.findViewById(R.id.hand_paper_tv));
        assertEquals(secondCountDown.getText().toString(), shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.time_tv));
    }

    @Test
    public void paperListErrorShowsTheMessage() throws Exception {
        chooseFirstLevel();
        // Points requests at port 1 of the loopback address so the paper fetch fails; HttpUtils is
        // initialised again so it reads the changed property.
        System.setProperty("question.bank.url", "http://127.0.0.1:1/");
        HttpUtils.getInstance().init(RuntimeEnvironment.getApplication());
        TestPaperActivity papers = start(TestPaperActivity.class, new Intent());
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed fetch still closes the loading dialog and leaves the list empty.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) papers.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void countDownFormatsHoursMinutesAndSeconds() throws Exception {
        int[] minutes = {1, 2, 90};
        // a tick of the timer the first start() set going may land after resume() restarts the
        // count and show the full duration first, so the first value in the expected minute is read
        String[] expected = {"00:00:5\\d", "00:01:5\\d", "01:29:5\\d"};
        // These are the minutes reported with the first tick in the expected minute: 1 for a
        // 1-minute count, 1 for 2 minutes and 89 for 90; for example, 90 minutes first shows
        // 01:29:5x with 89 left.
        long[] expectedMinutes = {1, 1, 89};
        for (int i = 0; i < minutes.length; i++) {
            List<String> shown = new ArrayList<>();
            List<Long> left = new ArrayList<>();
            // a new count as ExamActivity starts one: stored count cleared, started, then resumed
            SPUtils.getInstance(RuntimeEnvironment.getApplication()).setCountDownTimeCount(0L);
            CountDownUtils.getInstance().setPause(false);
            CountDownUtils.getInstance().start(minutes[i], (text, minute) -> {
                shown.add(text);
                left.add(minute);
            });
            CountDownUtils.getInstance().resume(RuntimeEnvironment.getApplication());
            String pattern = expected[i];
            waitFor(() -> shown.stream().anyMatch(s -> s.matches(pattern)));
            // Stopping ends this round's ticks; the first matching text is then found, and the
            // minute passed with that same tick is compared.
            CountDownUtils.getInstance().stop();
            int at = 0;
            while (!shown.get(at).matches(pattern)) at++;
            assertEquals(shown.toString(), expectedMinutes[i], (long) left.get(at));
        }
    }

    @Test
    public void countDownEndsAtZero() throws Exception {
        List<String> shown = new ArrayList<>();
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).setCountDownTimeCount(0L);
        CountDownUtils.getInstance().setPause(false);
        // The count is started as for one minute, then the stored count is set to two seconds so
        // resume carries on from there and reaches 00:00:00 within the wait.
        CountDownUtils.getInstance().start(1, (text, minute) -> shown.add(text));
        // the exam screen comes back with two seconds left
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).setCountDownTimeCount(2L);
        CountDownUtils.getInstance().resume(RuntimeEnvironment.getApplication());
        waitFor(() -> shown.contains("00:00:00"));
        // leaving and coming back once the time is up starts no new count
        CountDownUtils.getInstance().pause(RuntimeEnvironment.getApplication());
        CountDownUtils.getInstance().resume(RuntimeEnvironment.getApplication());
        // If a new count had begun, ticks within these 2.2 seconds would add texts after 00:00:00,
        // and the last value would differ.
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();
        CountDownUtils.getInstance().stop();
        assertEquals(shown.toString(), "00:00:00", shown.get(shown.size() - 1));
    }

    @Test
    public void examTimeAdAsksForAnInterstitialAndTheExamGoesOn() throws Exception {
        chooseFirstLevel();
        // Turns the exam-time ad on with id exam_ad and a show time of 1, then loads the questions
        // of paper s1_p1 straight into the database.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).setExamTimeAdShow(true);
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).setExamTimeAdId("exam_ad");
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).setExamTimeAdShowTime(1);
        HttpUtils.getInstance().questionList("s1_p1", null, null, 1, 0);
        waitFor(() -> question("s1_p1_q1") != null);
        ExamActivity exam = start(ExamActivity.class, new Intent().putExtra("topic_type", 3)
                .putExtra("test_paper_id", "s1_p1").putExtra("time", 90));
        // The log line under tag ad shows the interstitial was asked for and none came back; the
        // exam must still take answers afterwards.
        waitFor(() -> ShadowLog.getLogsForTag("ad").stream().anyMatch(l -> l.msg.equals("interstitial exam_ad: no ad")));
        tapOption(page(exam.findViewById(R.id.banner_view)), "A");
        assertEquals(1, question("s1_p1_q1").getTest_paper_answer_status());
        assertNotEquals(0, ShadowLog.getLogsForTag("ad").size());
        exam.finish();
    }
}
