package tv.aniu.dzlc.bean;

/**
 * Average rises of the short-term picks: at pick time, after 5 and after 10 days.
 */
public class DxcglBean {
    private String pjzfcr;
    private String pjzf5d;
    private String pjzf10d;

    public String getPjzfcr() {
        return pjzfcr;
    }

    public String getPjzf5d() {
        return pjzf5d;
    }

    public String getPjzf10d() {
        return pjzf10d;
    }

    public String getPjzfPercent(String value) {
        return value + "%";
    }
}
