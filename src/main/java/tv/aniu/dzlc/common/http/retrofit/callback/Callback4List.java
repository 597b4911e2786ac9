package tv.aniu.dzlc.common.http.retrofit.callback;

import java.util.List;

/**
 * {@link Callback4Data} of the APIs whose envelope holds a list.
 */
public class Callback4List<T> extends Callback4Data<List<T>> {
}
