/*
 * Answer option of a question: holds its letter, its text, and a select/answer status pair for
 * each of four practice modes. The same option can therefore be chosen differently in chapter,
 * question-type, test-paper and collect practice. DBUtils fills every field from the options table
 * and writes only the current mode's pair back when the user answers.
 */
package com.leon.base.model;

/**
 * 选项，每种练习模式各有选中状态与答题状态（1正确 2错误）
 */
public class Option {
    private String option_id;
    /**
     * option is the label matched against Question.answer by substring, so "A" counts as right
     * when the answer is "AC".
     */
    private String option;
    private String content;
    /**
     * A select status of 1 means the option is ticked in that mode; an answer status of 0 means it
     * has not been marked yet.
     */
    private int chapter_select_status;
    private int chapter_answer_status;
    private int question_type_select_status;
    private int question_type_answer_status;
    /**
     * The test paper pair is the only one DBUtils clears in bulk, when all test paper answers are
     * reset.
     */
    private int test_paper_select_status;
    private int test_paper_answer_status;
    /**
     * The collect pair tracks answers given while practising favourites, independent of the other
     * three modes.
     */
    private int collect_select_status;
    private int collect_answer_status;

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getChapter_select_status() {
        return chapter_select_status;
    }

    public void setChapter_select_status(int chapter_select_status) {
        this.chapter_select_status = chapter_select_status;
    }

    public int getChapter_answer_status() {
        return chapter_answer_status;
    }

    public void setChapter_answer_status(int chapter_answer_status) {
        this.chapter_answer_status = chapter_answer_status;
    }

    public int getQuestion_type_select_status() {
        return question_type_select_status;
    }

    public void setQuestion_type_select_status(int question_type_select_status) {
        this.question_type_select_status = question_type_select_status;
    }

    public int getQuestion_type_answer_status() {
        return question_type_answer_status;
    }

    public void setQuestion_type_answer_status(int question_type_answer_status) {
        this.question_type_answer_status = question_type_answer_status;
    }

    public int getTest_paper_select_status() {
        return test_paper_select_status;
    }

    public void setTest_paper_select_status(int test_paper_select_status) {
        this.test_paper_select_status = test_paper_select_status;
    }

    public int getTest_paper_answer_status() {
        return test_paper_answer_status;
    }

    public void setTest_paper_answer_status(int test_paper_answer_status) {
        this.test_paper_answer_status = test_paper_answer_status;
    }

    public int getCollect_select_status() {
        return collect_select_status;
    }

    public void setCollect_select_status(int collect_select_status) {
        this.collect_select_status = collect_select_status;
    }

    public int getCollect_answer_status() {
        return collect_answer_status;
    }

    public void setCollect_answer_status(int collect_answer_status) {
        this.collect_answer_status = collect_answer_status;
    }
}
