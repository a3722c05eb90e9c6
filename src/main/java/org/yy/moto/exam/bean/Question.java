/*
 * Holds one test question: its ID, image name, label, title, correct answer, analysis text, level,
 * practice count, options and type, plus the user's own answer. cloneNew makes a copy that carries
 * every field except the user's answer, so the copy starts unanswered. Collection and Error take
 * their qid from get_id when a question is attached to them.
 */
package org.yy.moto.exam.bean;

/**
 * 试题数据。
 */
public class Question {
    /**
     * Key that Collection.setQuestion and Error.setQuestion copy into their qid.
     */
    public long _id;
    public String img;

    public String label;
    public String title;
    public String answer;
    public String fenxi;
    public int level;

    public int practice_times;
    public Selection selection;

    /**
     * DetailActivity shows 0 as a judge question, 1 as single choice and 2 as multiple choice, and
     * applies no category to any other value.
     */
    public int type;

    /**
     * Not passed by the full constructor, so both new and cloned questions start with it null.
     */
    public String yourAnswer;

    /**
     * The copy shares the same Selection object, because the reference is passed as it is.
     * Changing its option list therefore affects both questions.
     */
    public Question cloneNew() {
        return new Question(_id, img, label, title, answer, fenxi, level, practice_times, selection, type);
    }

    /**
     * Assigns each field directly, with no validation or copying of selection.
     */
    public Question(long _id, String img, String label, String title, String answer, String fenxi,
            int level, int practice_times, Selection selection, int type) {
        this._id = _id;
        this.img = img;
        this.label = label;
        this.title = title;
        this.answer = answer;
        this.fenxi = fenxi;
        this.level = level;
        this.practice_times = practice_times;
        this.selection = selection;
        this.type = type;
    }

    public Question() {
    }

    public String getAnswer() {
        return this.answer;
    }

    public String getFenxi() {
        return this.fenxi;
    }

    public String getImg() {
        return this.img;
    }

    public String getLabel() {
        return this.label;
    }

    public int getLevel() {
        return this.level;
    }

    public int getPractice_times() {
        return this.practice_times;
    }

    public Selection getSelection() {
        return this.selection;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getYourAnswer() {
        return this.yourAnswer;
    }

    public long get_id() {
        return this._id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setFenxi(String fenxi) {
        this.fenxi = fenxi;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPractice_times(int practice_times) {
        this.practice_times = practice_times;
    }

    public void setSelection(Selection selection) {
        this.selection = selection;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYourAnswer(String yourAnswer) {
        this.yourAnswer = yourAnswer;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
