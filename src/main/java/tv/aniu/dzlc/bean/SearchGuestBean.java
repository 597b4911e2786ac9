/*
 * Parsed answer of guest/searchGuestNew; hasNextPage tells a pager whether to ask for the next
 * "page".
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One page of advisors found by name.
 */
public class SearchGuestBean {

    private List<SearchGuest> list;
    private boolean hasNextPage;

    public List<SearchGuest> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public static class SearchGuest {
        /**
         * The key that AnztApi calls such as guest/guestInfo take as "aniuUid".
         */
        private String aniuUid;
        private String userName;

        public String getAniuUid() {
            return aniuUid;
        }

        public String getUserName() {
            return userName;
        }
    }
}
