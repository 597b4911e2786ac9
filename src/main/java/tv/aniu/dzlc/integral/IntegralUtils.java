package tv.aniu.dzlc.integral;

import java.util.HashMap;

import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.listener.OnDataChangedListener;
import tv.aniu.dzlc.user.UserManager;

/**
 * Points the signed-in user earns for tasks such as adding a stock.
 */
public class IntegralUtils {

    private IntegralUtils() {
    }

    /**
     * Reports a done task; the listener, when given, gets the points earned.
     */
    public static void addIntegral(String taskCode, OnDataChangedListener<Integer> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("taskCode", taskCode);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).addIntegral(map)
                .execute(new Callback4Data<Integer>() {
                    @Override
                    public void onResponse(Integer points) {
                        if (listener != null) listener.onDataChanged(points);
                    }
                });
    }
}
