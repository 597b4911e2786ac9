package tv.aniu.dzlc.wintrader;

import java.util.List;

/**
 * One page of stocks found.
 */
public class SearchStokeData extends SearchDataByType<List<SearchData.AniuGpjbxxesBean>> {
}
