/*
 * Holds a question's option texts and a mode integer, with plain getters and setters. The list is
 * stored by reference and never copied.
 */
package org.yy.moto.exam.bean;

import java.util.List;

public class Selection {

    public int mode;

    public List<String> selections;

    public int getMode() {
        return this.mode;
    }

    public List<String> getSelections() {
        return this.selections;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelections(List<String> selections) {
        this.selections = selections;
    }
}
