/*
 * Sub-question as DBUtils assembles it: content, the correct answer string, analysis, mark, and
 * its options in sort order. For each of four practice modes it also holds an answer status with
 * the user's recorded answer. These per-mode pairs let one question be answered independently in
 * chapter, question-type, test-paper and collect practice. DBUtils reads the pair for the current
 * mode to derive a Topic's status and writes it back on answering.
 */
package com.leon.base.model;

import java.util.List;

/**
 * 小题，每种练习模式（章节、题型、试卷、收藏）各有答题状态（0未答 1正确 2错误）与作答内容
 */
public class Question {
    private String id;
    private int questionType;
    private String questionContent;
    /**
     * answer holds the correct option letters; an option is right when its letter is contained in
     * this string, so the order of the letters does not matter.
     */
    private String answer;
    private String analyzeAnswer;
    private int mark;
    /**
     * Options are loaded in their stored sort order; a question with no stored options gets an
     * empty list.
     */
    private List<Option> option_list;
    private int chapter_answer_status;
    /**
     * For choice questions, exam_answer holds the selected letters in option order, for example
     * "AC" after submitting A and C, or the single tapped letter; mastery marking re-saves
     * whatever text was already stored.
     */
    private String chapter_exam_answer;
    private int question_type_answer_status;
    private String question_type_exam_answer;
    /**
     * The test paper pair is cleared for every question at once when test paper data is reset.
     */
    private int test_paper_answer_status;
    private String test_paper_exam_answer;
    /**
     * The collect pair belongs to practice on favourites; it is separate from the collect flag
     * itself, which lives only in the database.
     */
    private int collect_answer_status;
    private String collect_exam_answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyzeAnswer() {
        return analyzeAnswer;
    }

    public void setAnalyzeAnswer(String analyzeAnswer) {
        this.analyzeAnswer = analyzeAnswer;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public List<Option> getOption_list() {
        return option_list;
    }

    public void setOption_list(List<Option> option_list) {
        this.option_list = option_list;
    }

    public int getChapter_answer_status() {
        return chapter_answer_status;
    }

    public void setChapter_answer_status(int chapter_answer_status) {
        this.chapter_answer_status = chapter_answer_status;
    }

    public String getChapter_exam_answer() {
        return chapter_exam_answer;
    }

    public void setChapter_exam_answer(String chapter_exam_answer) {
        this.chapter_exam_answer = chapter_exam_answer;
    }

    public int getQuestion_type_answer_status() {
        return question_type_answer_status;
    }

    public void setQuestion_type_answer_status(int question_type_answer_status) {
        this.question_type_answer_status = question_type_answer_status;
    }

    public String getQuestion_type_exam_answer() {
        return question_type_exam_answer;
    }

    public void setQuestion_type_exam_answer(String question_type_exam_answer) {
        this.question_type_exam_answer = question_type_exam_answer;
    }

    public int getTest_paper_answer_status() {
        return test_paper_answer_status;
    }

    public void setTest_paper_answer_status(int test_paper_answer_status) {
        this.test_paper_answer_status = test_paper_answer_status;
    }

    public String getTest_paper_exam_answer() {
        return test_paper_exam_answer;
    }

    public void setTest_paper_exam_answer(String test_paper_exam_answer) {
        this.test_paper_exam_answer = test_paper_exam_answer;
    }

    public int getCollect_answer_status() {
        return collect_answer_status;
    }

    public void setCollect_answer_status(int collect_answer_status) {
        this.collect_answer_status = collect_answer_status;
    }

    public String getCollect_exam_answer() {
        return collect_exam_answer;
    }

    public void setCollect_exam_answer(String collect_exam_answer) {
        this.collect_exam_answer = collect_exam_answer;
    }
}
