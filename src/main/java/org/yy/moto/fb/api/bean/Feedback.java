/*
 * Holds the request body for a feedback POST: the user's text, the question text, the subject
 * title, and the question id. FeedBackActivity sends -1 as the id when none was given. All four
 * fields are set once, in the constructor.
 */
package org.yy.moto.fb.api.bean;

public class Feedback {

    public String content;
    public String question;
    public String subject;
    public long id;

    public Feedback(String content, String question, String subject, long id) {
        this.content = content;
        this.question = question;
        this.subject = subject;
        this.id = id;
    }
}
