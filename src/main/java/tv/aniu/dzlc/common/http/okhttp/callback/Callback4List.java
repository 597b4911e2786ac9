package tv.aniu.dzlc.common.http.okhttp.callback;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * {@link Callback4Data} of the answers whose envelope holds a list.
 */
public class Callback4List<T> extends Callback4Data<List<T>> {

    public Callback4List(Class<T> clazz) {
        super(TypeToken.getParameterized(List.class, clazz).getType());
    }
}
