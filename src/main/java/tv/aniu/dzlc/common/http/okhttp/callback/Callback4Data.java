package tv.aniu.dzlc.common.http.okhttp.callback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import tv.aniu.dzlc.common.http.okhttp.response.Response4Data;

/**
 * Callback of the answers in the {@link Response4Data} envelope: code 0 hands its data to
 * {@link #onResponse}, any other code goes to {@link #onError} with the envelope's msg.
 */
public class Callback4Data<T> extends Callback<T> {

    private final Type dataType;

    public Callback4Data(Class<T> clazz) {
        this((Type) clazz);
    }

    Callback4Data(Type dataType) {
        this.dataType = dataType;
    }

    @Override
    public T parseNetworkResponse(Response response) throws IOException {
        Response4Data<T> data = new Gson().fromJson(response.body().string(),
                TypeToken.getParameterized(Response4Data.class, dataType).getType());
        if (data.getCode() != 0) {
            throw new IOException(data.getMsg());
        }
        return data.getData();
    }
}
