// Stand-in for lib.collection.ParamMap from a vendor library that this machine cannot get. It
// needs no service: it is a plain map of request parameters.
package lib.collection;

import java.util.HashMap;

public class ParamMap<K, V> extends HashMap<K, V> {
}
