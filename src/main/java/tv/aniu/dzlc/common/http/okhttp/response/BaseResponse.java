package tv.aniu.dzlc.common.http.okhttp.response;

/**
 * The envelope of every app API answer without its data: code 0 means success.
 */
public class BaseResponse {
    private int code;
    private String msg;

    public BaseResponse() {
    }

    public BaseResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
