/*
 * Holds three groups of fields, each with a time and text. The first is the customer's grade with
 * its text and pictures, the second is the follow-up marked rep, and the third is the technician's
 * explanation. All are strings, grade included, and Gson leaves any group the reply lacks null.
 */
package com.it.technician.bean;

/**
 * The customer's comment on an order, its reply and the technician's explanation.
 */
public class CommentInfoBean {
    private String grade;
    private String atTime;
    private String gradeText;
    private String gradeImgs;
    private String repTime;
    private String repGradeText;
    private String repGradeImgs;
    private String explainTime;
    private String explainText;

    public String getGrade() {
        return grade;
    }

    public String getAtTime() {
        return atTime;
    }

    public String getGradeText() {
        return gradeText;
    }

    public String getGradeImgs() {
        return gradeImgs;
    }

    public String getRepTime() {
        return repTime;
    }

    public String getRepGradeText() {
        return repGradeText;
    }

    public String getRepGradeImgs() {
        return repGradeImgs;
    }

    public String getExplainTime() {
        return explainTime;
    }

    public String getExplainText() {
        return explainText;
    }
}
