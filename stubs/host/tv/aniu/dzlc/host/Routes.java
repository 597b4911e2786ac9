package tv.aniu.dzlc.host;

/**
 * Registers the handlers of every area of the backend stand-in.
 */
final class Routes {

    private Routes() {
    }

    static void register() {
        StartRoutes.register();
        DetailRoutes.register();
        SearchRoutes.register();
        StrategyRoutes.register();
        DxjxRoutes.register();
        SubscriptionRoutes.register();
        DxzyRoutes.register();
        MarketRoutes.register();
        ListsRoutes.register();
        WgpRoutes.register();
        PayRoutes.register();
        CourseRoutes.register();
        CoursesRoutes.register();
        MainRoutes.register();
        MiscRoutes.register();
        AskRoutes.register();
        GuestRoutes.register();
        LiveRoutes.register();
        KlineRoutes.register();
        UserRoutes.register();
        HomeRoutes.register();
    }
}
