/*
 * Holds one questionnaire entry: two text fields and four ints, read and written through plain
 * accessors.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 我的问卷
 *
 */

public class MyQuestionBean extends BaseBean {

    private String content;
    private String title;
    /**
     * The int fields default to 0, so an unset visit_id, score, confirm or survey_id can't be told
     * apart from a real 0.
     */
    private int visit_id;
    private int score;
    /**
     * confirm is an int, not a boolean; no code here limits it to 0 and 1.
     */
    private int confirm;
    private int survey_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVisit_id() {
        return visit_id;
    }

    public void setVisit_id(int visit_id) {
        this.visit_id = visit_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }
}
