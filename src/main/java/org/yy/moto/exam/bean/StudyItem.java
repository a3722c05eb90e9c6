/*
 * A list item with a title, description and URL. Both constructors set the inherited style field
 * to 2, so every instance carries the same style.
 */
package org.yy.moto.exam.bean;

import unnamed.MultiItem;

public class StudyItem extends MultiItem {

    public String title;

    public String des;

    public String url;

    public StudyItem() {
        style = 2;
    }

    /**
     * Sets style after the text fields, as the no-argument constructor does, so either path yields
     * style 2.
     */
    public StudyItem(String title, String des, String url) {
        this.title = title;
        this.des = des;
        this.url = url;
        style = 2;
    }
}
