/*
 * Inflates view_stoke_rise into itself and fills three counters. The constructor finds the rise,
 * flat and fall labels and requests the counts at once. The "rise", "flat" and "fall" values of
 * the response map are formatted into the matching string resources.
 */
package tv.aniu.dzlc.stocks.market;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;

/**
 * Rise/fall distribution of the market: how many stocks rise, stay flat and fall.
 */
public class StokeRiseView extends LinearLayout {

    private final TextView riseText;
    private final TextView flatText;
    private final TextView fallText;

    public StokeRiseView(Activity activity) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.view_stoke_rise, this);
        riseText = findViewById(R.id.rise_count);
        flatText = findViewById(R.id.flat_count);
        fallText = findViewById(R.id.fall_count);
        // The labels are assigned before this call because the callback writes into them.
        // getRiseData is public and can be called again to refresh the counts.
        getRiseData();
    }

    public void getRiseData() {
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getRiseFallData()
                .execute(new Callback4Data<Map<String, Integer>>() {
                    @Override
                    public void onResponse(Map<String, Integer> data) {
                        riseText.setText(getContext().getString(R.string.stoke_rise_count, data.get("rise")));
                        flatText.setText(getContext().getString(R.string.stoke_flat_count, data.get("flat")));
                        fallText.setText(getContext().getString(R.string.stoke_fall_count, data.get("fall")));
                    }
                });
    }
}
