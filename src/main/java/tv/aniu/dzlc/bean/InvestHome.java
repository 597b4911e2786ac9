package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * The carousel of the investment home.
 */
public class InvestHome {

    private List<Banner> banner;

    public List<Banner> getBanner() {
        return banner;
    }
}
