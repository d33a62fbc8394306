/*
 * One question and its answer, tagged with a category id, plus a zhanKai flag. That flag has a
 * setter and is the only field that can change.
 */
package com.melsaren.core.common.bean;

public class CommonProblemBean {

    private int cate_id;
    private String questions;
    private String answers;
    private boolean zhanKai;

    public int getCate_id() {
        return cate_id;
    }

    public String getQuestions() {
        return questions;
    }

    public String getAnswers() {
        return answers;
    }

    public boolean isZhanKai() {
        return zhanKai;
    }

    public void setZhanKai(boolean zhanKai) {
        this.zhanKai = zhanKai;
    }
}
