package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One question of the risk questionnaire, with the options to choose from.
 */
public class AssessmentQuestion {

    private String id;
    private String title;
    private List<Option> options;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Option> getOptions() {
        return options;
    }

    /** An option: the key sent as the answer and its text. */
    public static class Option {
        private String key;
        private String text;

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }
    }
}
