package tv.aniu.dzlc.common.bean;

import java.util.List;

/**
 * Envelope with a list of answers.
 */
public class AnswerQuestionBean<T> {
    private String code;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }
}
