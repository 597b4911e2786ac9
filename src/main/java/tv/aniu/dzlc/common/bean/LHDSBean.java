package tv.aniu.dzlc.common.bean;

/**
 * The user's authority for a product (the 龙虎大师 voice comments, product 1047).
 */
public class LHDSBean {

    public static class DataBean {
        private boolean hasAuthority;

        public boolean isHasAuthority() {
            return hasAuthority;
        }
    }
}
