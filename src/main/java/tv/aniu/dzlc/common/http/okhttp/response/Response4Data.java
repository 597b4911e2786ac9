package tv.aniu.dzlc.common.http.okhttp.response;

/**
 * App API envelope with its data.
 */
public class Response4Data<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }
}
