package tv.aniu.dzlc.wintrader.widget;

/**
 * The palette of the industry and theme charts, one colour per slice.
 */
public final class FundIndustryView {

    public static final String[] colors = {"#B10000", "#F5A623", "#4A90E2", "#7ED321", "#9013FE",
            "#50E3C2", "#F8E71C", "#D0021B", "#8B572A", "#417505", "#CCCCCC"};

    private FundIndustryView() {
    }
}
