/*
 * Pairs a question with its answer for one FaqAdapter row. Being Serializable, it can be stored in
 * a Bundle.
 */
package app.ui.adapters;

import java.io.Serializable;

public class FaqItem implements Serializable {
    public String answer;
    public String question;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void citrus() {}
}
