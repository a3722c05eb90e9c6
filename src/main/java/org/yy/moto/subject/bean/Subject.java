/*
 * Exam subject pairing a display title with a numeric level.
 */
package org.yy.moto.subject.bean;

public class Subject {
    // 科目标题名字
    public String title;

    // 科目标题等级
    public int level;

    public Subject(String title, int level) {
        this.title = title;
        this.level = level;
    }
}
