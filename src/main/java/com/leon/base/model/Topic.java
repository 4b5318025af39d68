/*
 * Question item shown in a list: type 6 topics carry a ShareContent and a questionList, while
 * other types carry a single question. answer_status is derived, not stored: 2 when any
 * sub-question is wrong in the chosen mode, 1 when all are right, otherwise 0. collect_date is the
 * date of the first collected sub-question, or null.
 */
package com.leon.base.model;

import java.util.List;

/**
 * 题目：单个小题（question）或共享题干下的多个小题（questionList），answer_status为当前练习模式下的答题状态
 */
public class Topic {
    /**
     * id is write-only here, with a setter but no getter.
     */
    private String id;
    private int questionType;
    private Question question;
    private List<Question> questionList;
    private ShareContent shareContent;
    private int answer_status;
    private String collect_date;

    public void setId(String id) {
        this.id = id;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public int getAnswer_status() {
        return answer_status;
    }

    public void setAnswer_status(int answer_status) {
        this.answer_status = answer_status;
    }

    public String getCollect_date() {
        return collect_date;
    }

    public void setCollect_date(String collect_date) {
        this.collect_date = collect_date;
    }
}
