/*
 * Holds one row as a text, a grade and a type, all set and read through plain accessors.
 */
package com.it.technician.bean;

/**
 * A row of the level screen.
 */
public class LevelItemBean {
    private String text;
    /**
     * Both int fields default to 0 until they are set.
     */
    private int grade;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
