package tv.aniu.dzlc.wintrader;

import java.util.HashMap;
import java.util.List;

/**
 * One page of search items as key/value rows (funds: jjdm, jjmc).
 */
public class SearchItemData extends SearchDataByType<List<HashMap<String, String>>> {
}
