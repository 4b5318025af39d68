/*
 * Tests the marking rules in DBUtils against chapter s1c1, which is loaded from the test server
 * before each test and must give six topics. Modes are passed as ints: the tests use 1 for chapter
 * practice, 2 for question-type practice and 3 for test papers, and each mode has its own select
 * and answer fields. The status values checked are 0 for unanswered, 1 for right and 2 for wrong.
 */
package com.selmelix.szbkj;

import static org.junit.Assert.assertEquals;

import com.leon.base.model.Option;
import com.leon.base.model.Question;
import com.leon.base.model.Topic;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.HttpUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules in DBUtils that decide right and wrong, per practice mode.
 */
public class AnswerRulesTest extends AppTestBase {
    private final DBUtils db = DBUtils.getInstance();

    @Before
    public void loadChapter() throws Exception {
        chooseFirstLevel();
        HttpUtils.getInstance().questionList(null, "s1c1", null, 1, 0);
        // The questions are stored after the request returns, so the test polls until the chapter
        // holds six topics.
        waitFor(() -> db.getTopicsByChapterId("s1c1").size() == 6);
    }

    /**
     * Finds the option with the given letter on the question that question() returns; an unknown
     * letter fails the test.
     */
    private Option option(String questionId, String letter) {
        for (Option o : question(questionId).getOption_list()) {
            if (o.getOption().equals(letter)) {
                return o;
            }
        }
        throw new AssertionError(letter);
    }

    /**
     * Sets both the chapter and the paper select flags, so one helper serves any mode, and saves
     * each option under the given mode.
     */
    private void select(String questionId, int mode, String... letters) {
        for (String letter : letters) {
            Option o = option(questionId, letter);
            o.setChapter_select_status(1);
            o.setTest_paper_select_status(1);
            db.optionUpdate(o, mode);
        }
    }

    @Test
    public void singleChoiceMarksTheChosenAndTheRightOption() {
        // Answering C, a wrong option, must store status 2 and answer C on the question and mark C
        // wrong, while B is shown as selected and right; A is left untouched.
        Option wrong = option("s1_s1c1_q2", "C");
        wrong.setChapter_select_status(1);
        db.questionAnswer(wrong, 1);
        Question q = question("s1_s1c1_q2");
        assertEquals(2, q.getChapter_answer_status());
        assertEquals("C", q.getChapter_exam_answer());
        assertEquals(2, option("s1_s1c1_q2", "C").getChapter_answer_status());
        assertEquals(1, option("s1_s1c1_q2", "B").getChapter_select_status());
        assertEquals(1, option("s1_s1c1_q2", "B").getChapter_answer_status());
        assertEquals(0, option("s1_s1c1_q2", "A").getChapter_select_status());

        // A is the right option of q1, so this one call marks the question right.
        db.questionAnswer(option("s1_s1c1_q1", "A"), 1);
        assertEquals(1, question("s1_s1c1_q1").getChapter_answer_status());
        // other modes keep their own state
        assertEquals(0, question("s1_s1c1_q2").getTest_paper_answer_status());
        assertEquals(0, option("s1_s1c1_q2", "B").getTest_paper_select_status());
    }

    @Test
    public void multipleChoiceIsRightOnlyWithExactlyTheRightOptions() {
        // Choosing exactly A, B and D is right, and the chosen letters are joined in order as the
        // answer ABD.
        select("s1_s1c1_q3", 1, "A", "B", "D");
        db.questionAnswerSubmit("s1_s1c1_q3", 1);
        assertEquals(1, question("s1_s1c1_q3").getChapter_answer_status());
        assertEquals("ABD", question("s1_s1c1_q3").getChapter_exam_answer());

        // one too many: the extra option is wrong
        select("s1_s1c1_q3", 3, "A", "B", "C", "D");
        db.questionAnswerSubmit("s1_s1c1_q3", 3);
        assertEquals(2, question("s1_s1c1_q3").getTest_paper_answer_status());
        assertEquals(2, option("s1_s1c1_q3", "C").getTest_paper_answer_status());
        assertEquals(1, option("s1_s1c1_q3", "A").getTest_paper_answer_status());

        // one missing (indefinite choice): the missed right option shows as wrong, unselected
        select("s1_s1c1_q5", 1, "C");
        db.questionAnswerSubmit("s1_s1c1_q5", 1);
        assertEquals(2, question("s1_s1c1_q5").getChapter_answer_status());
        // The missed right option A is marked wrong but left unselected, while B, neither right
        // nor chosen, stays at 0.
        assertEquals(0, option("s1_s1c1_q5", "A").getChapter_select_status());
        assertEquals(2, option("s1_s1c1_q5", "A").getChapter_answer_status());
        assertEquals(0, option("s1_s1c1_q5", "B").getChapter_answer_status());
    }

    @Test
    public void shortAnswerIsMarkedByTheUser() {
        Question q = question("s1_s1c1_q4");
        // Short answers are not checked against a key: the typed text is stored and the user's
        // mastery flag sets the status, false giving 2 and true giving 1.
        q.setChapter_exam_answer("结构严谨");
        db.questionAnswerMastery(q, false, 1);
        assertEquals(2, q.getChapter_answer_status());
        // Both the passed object and a fresh read are checked, so the method updates the object as
        // well as the database.
        assertEquals(2, question("s1_s1c1_q4").getChapter_answer_status());
        assertEquals("结构严谨", question("s1_s1c1_q4").getChapter_exam_answer());
        db.questionAnswerMastery(q, true, 1);
        assertEquals(1, question("s1_s1c1_q4").getChapter_answer_status());
    }

    @Test
    public void sharedStemIsRightOnlyWhenAllItsQuestionsAre() {
        // The sixth topic is a shared stem with two sub-questions; in chapter mode it stays at 0
        // until both are answered right, then turns to 1.
        Topic stem = db.getTopicsByChapterId("s1c1").get(5);
        assertEquals(2, stem.getQuestionList().size());
        db.questionAnswer(option("s1_s1c1_q61", "A"), 1);
        assertEquals(0, db.getTopicsByChapterId("s1c1").get(5).getAnswer_status());
        db.questionAnswer(option("s1_s1c1_q62", "C"), 1);
        assertEquals(1, db.getTopicsByChapterId("s1c1").get(5).getAnswer_status());

        // in question-type practice one wrong question makes the stem wrong
        db.questionAnswer(option("s1_s1c1_q61", "B"), 2);
        assertEquals(2, db.getTopicsByQuestionType("6").get(0).getAnswer_status());
    }

    @Test
    public void resettingPapersClearsOnlyPaperAnswers() {
        // Answers q1 in paper mode and in chapter mode, then resets the papers: the paper status,
        // answer and selection return to 0 or null, while the chapter result and the chapter's
        // first topic stay right.
        db.questionAnswer(option("s1_s1c1_q1", "A"), 3);
        db.questionAnswer(option("s1_s1c1_q1", "A"), 1);
        db.resetAllTestPaperData();
        Question q = question("s1_s1c1_q1");
        assertEquals(0, q.getTest_paper_answer_status());
        assertEquals(null, q.getTest_paper_exam_answer());
        assertEquals(0, option("s1_s1c1_q1", "A").getTest_paper_select_status());
        assertEquals(1, q.getChapter_answer_status());
        List<Topic> topics = db.getTopicsByChapterId("s1c1");
        assertEquals(1, topics.get(0).getAnswer_status());
    }
}
