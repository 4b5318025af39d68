/*
 * Immutable result of a question request. Besides the success flag and message, it echoes back the
 * request's test paper id, chapter id, question type and list position, so the receiver can match
 * the result to the list that asked for it.
 */
package com.leon.base.event;

/**
 * 题目请求结果，成功时题目已存入数据库；带回请求的试卷、章节、题型与列表位置
 */
public class QuestionEvent {
    private final boolean success;
    private final String message;
    private final String test_paper_id;
    private final String chapter_id;
    private final String question_type;
    private final int position;

    /**
     * The constructor takes all six values in field order; there are no setters, so each event is
     * fixed once it is created.
     */
    public QuestionEvent(boolean success, String message, String test_paper_id, String chapter_id, String question_type, int position) {
        this.success = success;
        this.message = message;
        this.test_paper_id = test_paper_id;
        this.chapter_id = chapter_id;
        this.question_type = question_type;
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getTest_paper_id() {
        return test_paper_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public int getPosition() {
        return position;
    }
}
