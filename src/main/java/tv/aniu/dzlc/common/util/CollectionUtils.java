package tv.aniu.dzlc.common.util;

import java.util.Collection;

public class CollectionUtils {

    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Whether index is a valid position in the collection.
     */
    public static boolean isItemInCollection(int index, Collection<?> collection) {
        return !isEmpty(collection) && index >= 0 && index < collection.size();
    }

    private CollectionUtils() {
    }
}
