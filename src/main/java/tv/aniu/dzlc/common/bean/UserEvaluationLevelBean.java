package tv.aniu.dzlc.common.bean;

/**
 * The user's customer-questionnaire status.
 */
public class UserEvaluationLevelBean {

    /**
     * Whether the questionnaire is finished.
     */
    public static class DataBean {
        private boolean finishedWjdc;

        public boolean isFinishedWjdc() {
            return finishedWjdc;
        }
    }
}
