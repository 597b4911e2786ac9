// Stand-in for support.collection.ParamMap from a vendor library that this machine cannot get. It
// needs no service: it is a plain map of request parameters.
package support.collection;

import java.util.HashMap;

public class ParamMap extends HashMap<String, String> {
}
