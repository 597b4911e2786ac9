package tv.aniu.dzlc.bean;

/**
 * The user's risk assessment result; its presence alone tells that the assessment is done. It
 * carries the questionnaire's total score, the risk level it gives and when it was taken.
 */
public class AssessmentResult {

    private int score;
    private String level;
    private String createTime;

    public int getScore() {
        return score;
    }

    public String getLevel() {
        return level;
    }

    public String getCreateTime() {
        return createTime;
    }
}
