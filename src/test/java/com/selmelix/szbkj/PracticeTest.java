/*
 * Runs chapter practice and question-type practice through ExamActivity. Each answer is checked
 * both on screen and in the stored question that question(...) reads back by id. Chapter practice
 * is opened with topic_type 1 and a chapter_id, question-type practice with topic_type 2 and a
 * question_type. The second test checks that the two modes keep separate answer-status fields.
 * Across these checks a status of 0 means unanswered, 1 right and 2 wrong. The last test starts
 * ExamActivity with topic_type 4 over two collected short answers, then rebinds a pager holder to
 * check that no answer text carries over.
 */
package com.selmelix.szbkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.utils.DBUtils;
import com.leon.base.utils.HttpUtils;
import com.selmelix.szbkj.activity.ChapterActivity;
import com.selmelix.szbkj.activity.ExamActivity;
import com.selmelix.szbkj.activity.HomeActivity;
import com.selmelix.szbkj.activity.QuestionTypeActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Practice by chapter and by question type, answering every question type in ExamActivity.
 */
public class PracticeTest extends AppTestBase {

    @Test
    public void chapterPracticeAnswersEveryQuestionType() throws Exception {
        ChapterActivity chapters = chapters(home());
        View first = row(chapters.findViewById(R.id.recycler_view), 0);
        assertEquals("第一章 政治与法律", text(first, R.id.name_tv));
        assertEquals("7", text(first, R.id.total_count_tv));
        assertEquals("0", text(first, R.id.answered_count_tv));
        assertEquals("0%", text(first, R.id.percent_tv));

        ExamActivity exam = openChapter(chapters, 0);
        assertEquals(1, exam.getIntent().getIntExtra("topic_type", 0));
        assertEquals("s1c1", exam.getIntent().getStringExtra("chapter_id"));
        assertEquals("第一章 政治与法律", text(exam.getWindow().getDecorView(), R.id.title_tv));
        // The exam has 6 pages for the chapter's 7 questions, because the shared stem on page
        // index 5 holds two questions on one page.
        assertEquals("6", text(exam.findViewById(R.id.collect_number_layout), R.id.total_number_tv));
        Banner banner = exam.findViewById(R.id.banner_view);

        // true or false: a tap answers and shows the answer panel
        View page = page(banner);
        // The answer panel stays hidden until the question is answered.
        assertEquals(View.GONE, page.findViewById(R.id.answer_layout).getVisibility());
        tapOption(page, "A");
        page = page(banner);
        assertEquals(View.VISIBLE, page.findViewById(R.id.answer_layout).getVisibility());
        assertEquals("A", text(page, R.id.correct_answer_tv));
        assertEquals("A", text(page, R.id.your_answer_tv));
        // Answering A when A is correct stores status 1.
        assertEquals(1, question("s1_s1c1_q1").getChapter_answer_status());

        // single choice, wrong: the chosen option is wrong and the right one is marked
        swipeTo(banner, 1);
        page = page(banner);
        assertEquals("2", text(exam.findViewById(R.id.collect_number_layout), R.id.current_number_tv));
        tapOption(page, "C");
        page = page(banner);
        assertEquals("C", text(page, R.id.your_answer_tv));
        RecyclerView options = page.findViewById(R.id.option_rv);
        // Option rows are in letter order from 0, so row 2 is C, the wrong choice, and row 1 is B,
        // the right one.
        assertEquals(View.VISIBLE, row(options, 2).findViewById(R.id.error_iv).getVisibility());
        assertEquals(View.VISIBLE, row(options, 1).findViewById(R.id.correct_iv).getVisibility());
        assertEquals(2, question("s1_s1c1_q2").getChapter_answer_status());

        // multiple choice: toggle, then confirm
        swipeTo(banner, 2);
        page = page(banner);
        // The taps toggle: A on, C on, C off, B on, D on, which leaves ABD.
        tapOption(page, "A");
        tapOption(page, "C");
        tapOption(page, "C");
        tapOption(page, "B");
        tapOption(page, "D");
        // Nothing is stored before confirm, so the status is still 0.
        assertEquals(0, question("s1_s1c1_q3").getChapter_answer_status());
        tap(page.findViewById(R.id.confirm_tv));
        page = page(banner);
        // The confirm button is hidden once the question is answered.
        assertEquals(View.GONE, page.findViewById(R.id.confirm_tv).getVisibility());
        assertEquals("ABD", text(page, R.id.your_answer_tv));
        assertEquals(1, question("s1_s1c1_q3").getChapter_answer_status());

        // short answer: typed text, then 掌握
        swipeTo(banner, 3);
        page = page(banner);
        ((EditText) page.findViewById(R.id.answer_et)).setText("主题正确、材料真实");
        tap(page.findViewById(R.id.zhang_wo_tv));
        page = page(banner);
        assertEquals(View.VISIBLE, page.findViewById(R.id.answer_layout).getVisibility());
        // The text field is disabled after 掌握, so the stored answer can't be edited on this page.
        assertFalse(page.findViewById(R.id.answer_et).isEnabled());
        assertEquals("主题正确、材料真实", question("s1_s1c1_q4").getChapter_exam_answer());
        assertEquals(1, question("s1_s1c1_q4").getChapter_answer_status());

        // indefinite choice: a missed right option makes it wrong
        swipeTo(banner, 4);
        page = page(banner);
        tapOption(page, "A");
        // Confirm is needed even with a single choice ticked.
        tap(page.findViewById(R.id.confirm_tv));
        page = page(banner);
        assertEquals("A", text(page, R.id.your_answer_tv));
        assertEquals(2, question("s1_s1c1_q5").getChapter_answer_status());

        // shared stem: its questions page under the step indicator
        swipeTo(banner, 5);
        page = page(banner);
        assertTrue(text(page, R.id.question_content_tv).startsWith("某市政府"));
        // The stem page holds its own inner banner, with one page per question under the stem.
        Banner inner = page.findViewById(R.id.banner_view);
        tapOption(page(inner), "A");
        RecyclerView steps = page.findViewById(R.id.indicator_rv);
        // ✓ marks a question as answered, not as right: q62, answered B, is stored as wrong
        // (status 2) and still shows ✓.
        assertEquals("✓", text(row(steps, 0), R.id.indicator_tv));
        swipeTo(inner, 1);
        tapOption(page(inner), "B");
        assertEquals(2, question("s1_s1c1_q62").getChapter_answer_status());
        assertEquals("✓", text(row(steps, 1), R.id.indicator_tv));

        // answers belong to chapter practice only; the chapter's count follows on return
        assertEquals(0, question("s1_s1c1_q1").getQuestion_type_answer_status());
        exam.finish();
        comeBack(chapters);
        View updated = row(chapters.findViewById(R.id.recycler_view), 0);
        // All 7 questions are now answered, both stem questions included, which gives 7 and 100%.
        assertEquals("7", text(updated, R.id.answered_count_tv));
        assertEquals("100%", text(updated, R.id.percent_tv));
    }

    @Test
    public void questionTypePracticeKeepsItsOwnAnswers() throws Exception {
        HomeActivity home = home();
        // answered in chapter practice first
        ExamActivity chapterExam = openChapter(chapters(home), 0);
        // Answers q1 correctly in chapter practice, giving chapter status 1.
        tapOption(page(chapterExam.findViewById(R.id.banner_view)), "A");

        tap(home.findViewById(R.id.tixing_lianxi_iv));
        QuestionTypeActivity types = next(home, QuestionTypeActivity.class);
        RecyclerView list = types.findViewById(R.id.recycler_view);
        // Six question types are expected; 判断题 has 2 questions and none answered in this mode.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        View judge = row(list, 0);
        assertEquals("判断题", text(judge, R.id.name_tv));
        assertEquals("0", text(judge, R.id.current_tv));
        assertEquals("2", text(judge, R.id.total_tv));
        tap(judge.findViewById(R.id.go_to_tv));
        // A loading dialog shows while the questions are fetched; the exam screen is taken only
        // after it closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        ExamActivity exam = next(types, ExamActivity.class);
        assertEquals(2, exam.getIntent().getIntExtra("topic_type", 0));
        // 判断题 is passed as question_type "1".
        assertEquals("1", exam.getIntent().getStringExtra("question_type"));
        assertEquals("判断题", text(exam.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("2", text(exam.findViewById(R.id.collect_number_layout), R.id.total_number_tv));

        // still unanswered here though answered in chapter practice
        View page = page(exam.findViewById(R.id.banner_view));
        assertEquals(View.GONE, page.findViewById(R.id.answer_layout).getVisibility());
        tapOption(page, "B");
        assertEquals(2, question("s1_s1c1_q1").getQuestion_type_answer_status());
        // The wrong answer B stores question-type status 2, while the chapter status keeps its
        // earlier 1.
        assertEquals(1, question("s1_s1c1_q1").getChapter_answer_status());
        exam.finish();
        comeBack(types);
        // After returning, the type's answered count has risen from 0 to 1.
        assertEquals("1", text(row(list, 0), R.id.current_tv));
    }

    @Test
    public void shortAnswerPageShowsNoOtherPagesText() throws Exception {
        chooseFirstLevel();
        // Fetches chapter s1c1 and paper s1_p1 and waits until question(...) finds each fourth
        // question, so that both short answers exist before they are collected.
        HttpUtils.getInstance().questionList(null, "s1c1", null, 1, 0);
        waitFor(() -> question("s1_s1c1_q4") != null);
        HttpUtils.getInstance().questionList("s1_p1", null, null, 1, 0);
        waitFor(() -> question("s1_p1_q4") != null);
        DBUtils.getInstance().questionCollect(question("s1_s1c1_q4"));
        DBUtils.getInstance().questionCollect(question("s1_p1_q4"));
        // Topic type 4 opens the two collected questions; the test expects the answered one at
        // position 0 and the other at position 1.
        ExamActivity exam = start(ExamActivity.class, new Intent().putExtra("topic_type", 4));
        Banner banner = exam.findViewById(R.id.banner_view);
        View page = page(banner);
        ((EditText) page.findViewById(R.id.answer_et)).setText("主题正确、材料真实");
        tap(page.findViewById(R.id.zhang_wo_tv));
        // the pager hands this page's holder on to the next short answer, which is unanswered
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // ViewPager2's first child is its internal RecyclerView. Binding page 0's holder to
        // position 1 copies what recycling does, so the same EditText now shows the unanswered
        // question and has to be emptied and enabled again.
        pages.getAdapter().bindViewHolder(pages.findViewHolderForAdapterPosition(0), 1);
        EditText reused = page.findViewById(R.id.answer_et);
        assertEquals("", reused.getText().toString());
        assertTrue(reused.isEnabled());
    }
}
