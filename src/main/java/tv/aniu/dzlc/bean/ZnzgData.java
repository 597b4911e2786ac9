package tv.aniu.dzlc.bean;

/**
 * The AI comment of a stock; zhsm is its text, read aloud.
 */
public class ZnzgData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String zhsm;

        public String getZhsm() {
            return zhsm;
        }
    }
}
