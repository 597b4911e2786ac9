package tv.aniu.dzlc.bean;

/**
 * The answer of a free-code authority check.
 */
public class WelfareStocksBean {

    /**
     * The user's right to one product; userAuthority is absent when the user has none.
     */
    public static class DataX {
        private Object userAuthority;

        public Object getUserAuthority() {
            return userAuthority;
        }
    }
}
