/*
 * Plain data holder for one exam record: its ID, time, duration, score and level, with a full
 * constructor and simple getters and setters that apply no checks.
 */
package org.yy.moto.exam.bean;

public class Exam {
    /**
     * Starts as null, so a new record carries no ID until one is assigned.
     */
    public Long id = null;
    public long time;
    public int duration;
    /**
     * 成绩。
     */
    public int performance;
    public int level;

    /**
     * Copies every argument straight into its field. Callers must pass the score as performance
     * and the level last, since all the int parameters look alike.
     */
    public Exam(Long id, long time, int duration, int performance, int level) {
        this.id = id;
        this.time = time;
        this.duration = duration;
        this.performance = performance;
        this.level = level;
    }
    public Exam() {
    }
    public Long getId() {
        return this.id;
    }
    public long getTime() {
        return this.time;
    }
    public int getDuration() {
        return this.duration;
    }
    public int getPerformance() {
        return this.performance;
    }
    public int getLevel() {
        return this.level;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public void setDuration(int duration) {
        this.duration = duration;
    }
    public void setPerformance(int performance) {
        this.performance = performance;
    }
    public void setLevel(int level) {
        this.level = level;
    }
}
