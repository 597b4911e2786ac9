package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One page of an advisor's stock packages (金股包).
 */
public class GuestJinGuBaoBean {

    private List<JinGuBao> list;
    private boolean hasNextPage;

    public List<JinGuBao> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /** A stock package: its name and a line about it. */
    public static class JinGuBao {
        private String name;
        private String intro;

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }
    }
}
