/*
 * Drives the answer sheet, the collect button and the collection list through the real screens.
 * Each test reaches ExamActivity by the home and chapter path of AppTestBase, with chapter
 * questions served by the local question-bank server. Answers go in through tapOption on the
 * banner's current page. Results are read back from views, dialogs and toasts, and collected state
 * from DBUtils. Banner and list positions are zero-based, while the on-screen counters are
 * one-based.
 */
package com.selmelix.szbkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.utils.DBUtils;
import com.selmelix.szbkj.activity.CollectListActivity;
import com.selmelix.szbkj.activity.ExamActivity;
import com.selmelix.szbkj.activity.HomeActivity;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The answer sheet, the collect button and the collection list.
 */
public class CollectTest extends AppTestBase {

    /**
     * Compares icons by the resource id the drawable was created from, which Robolectric's
     * drawable shadow records, so tests check R.mipmap ids instead of pixels.
     */
    private static int collectIcon(ExamActivity exam) {
        return shadowOf(((ImageView) exam.findViewById(R.id.collect_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void answerSheetCountsColoursAndJumps() throws Exception {
        ExamActivity exam = openChapter(chapters(home()), 0);
        Banner banner = exam.findViewById(R.id.banner_view);
        tapOption(page(banner), "A");
        swipeTo(banner, 1);
        // One right and one wrong answer: with six questions in the chapter this leaves 1 correct,
        // 1 error and 4 unanswered, as asserted below.
        tapOption(page(banner), "C");

        tap(exam.findViewById(R.id.answer_sheet_iv));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("com.selmelix.szbkj:style/AnswerSheetAnimation", exam.getResources().getResourceName(2131820822));
        assertEquals("1", ((TextView) sheet.findViewById(R.id.correct_tv)).getText().toString());
        assertEquals("1", ((TextView) sheet.findViewById(R.id.error_tv)).getText().toString());
        assertEquals("4", ((TextView) sheet.findViewById(R.id.unanswer_tv)).getText().toString());
        RecyclerView cells = sheet.findViewById(R.id.recycler_view);
        assertEquals(6, cells.getAdapter().getItemCount());
        // row() lays the sheet out before each lookup so the cells exist; cell 3 is the fourth
        // question, which nothing has answered.
        TextView right = row(cells, 0).findViewById(R.id.number_tv);
        TextView wrong = row(cells, 1).findViewById(R.id.number_tv);
        TextView open = row(cells, 3).findViewById(R.id.number_tv);
        assertEquals(exam.getColor(R.color.color_1da86c), right.getCurrentTextColor());
        assertEquals(exam.getColor(R.color.color_cf3838), wrong.getCurrentTextColor());
        assertEquals(exam.getColor(com.leon.base.R.color.color_999999), open.getCurrentTextColor());

        // Tapping an open cell closes the sheet and pages the banner there; two seconds of idle
        // let the scroll run out, after which banner position 3 shows as number 4.
        tap(open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(sheet.isShowing());
        assertEquals(3, banner.getCurrentItem());
        assertEquals("4", text(exam.findViewById(R.id.collect_number_layout), R.id.current_number_tv));
    }

    @Test
    public void collectingAndTheCollectionList() throws Exception {
        HomeActivity home = home();
        ExamActivity exam = openChapter(chapters(home), 0);
        Banner banner = exam.findViewById(R.id.banner_view);
        assertEquals(R.mipmap.collect_gray, collectIcon(exam));
        // Page 3 holds question s1_s1c1_q4; collecting it flips the icon to yellow and stores it
        // in DBUtils.
        swipeTo(banner, 3);
        tap(exam.findViewById(R.id.collect_layout));
        assertEquals(R.mipmap.collect_yellow, collectIcon(exam));
        assertTrue(DBUtils.getInstance().isTopicCollect("s1_s1c1_q4"));
        // a shared stem collects all its questions
        swipeTo(banner, 5);
        assertEquals(R.mipmap.collect_gray, collectIcon(exam));
        tap(exam.findViewById(R.id.collect_layout));
        assertTrue(DBUtils.getInstance().isTopicCollect("s1_s1c1_q61"));
        assertTrue(DBUtils.getInstance().isTopicCollect("s1_s1c1_q62"));
        // and a second tap takes one out again
        swipeTo(banner, 3);
        tap(exam.findViewById(R.id.collect_layout));
        assertEquals(R.mipmap.collect_gray, collectIcon(exam));
        // Page 3's question was taken out again, so collecting page 0 leaves page 0's question and
        // the shared stem's questions collected, which the list below shows as two rows.
        swipeTo(banner, 0);
        tap(exam.findViewById(R.id.collect_layout));

        tap(home.findViewById(R.id.shoucang_layout));
        CollectListActivity collection = next(home, CollectListActivity.class);
        RecyclerView list = collection.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The row's date is checked against today's date, formatted as yyyy-MM-dd.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertTrue(text(row(list, 0), R.id.content_tv).startsWith("行政机关实施行政许可"));
        assertTrue(text(row(list, 1), R.id.content_tv).startsWith("某市政府"));
        assertEquals(today, text(row(list, 1), R.id.date_tv));

        // Opening a row starts ExamActivity in collection mode, topic_type 4 with the title 我的收藏,
        // already paged to the row's position, so the question shown carries the yellow collected
        // icon.
        tap(row(list, 1).findViewById(R.id.item_layout));
        ExamActivity collected = next(collection, ExamActivity.class);
        assertEquals(4, collected.getIntent().getIntExtra("topic_type", 0));
        assertEquals("我的收藏", text(collected.getWindow().getDecorView(), R.id.title_tv));
        Banner shown = collected.findViewById(R.id.banner_view);
        assertEquals(1, shown.getCurrentItem());
        assertTrue(text(page(shown), R.id.question_content_tv).startsWith("某市政府"));
        assertEquals(R.mipmap.collect_yellow, collectIcon(collected));
    }

    @Test
    public void collectingWithNoQuestionsSaysSo() throws Exception {
        // Only levels and subjects are loaded and nothing is collected, so collection mode opens
        // with zero questions and a collect tap answers with a toast instead of changing state.
        chooseFirstLevel();
        ExamActivity exam = start(ExamActivity.class, new Intent().putExtra("topic_type", 4));
        assertEquals("0", text(exam.findViewById(R.id.collect_number_layout), R.id.total_number_tv));
        tap(exam.findViewById(R.id.collect_layout));
        assertEquals("暂无数据收藏", ShadowToast.getTextOfLatestToast());
    }
}
