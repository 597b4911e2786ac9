/*
 * Builds a bottom dialog that lists the stocks for a group and selection, with a title and a close
 * button. The constructor inflates the layout, wires the views in initViews, sets the window to
 * full display width and wrap-content height at the bottom, then shows it. Loading runs two
 * chained requests: the stock detail list fills the adapter, and its codes are then sent to fetch
 * one-year prices, which reach the adapter keyed by code.
 */
package tv.aniu.dzlc.anzt.dxjx;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.bean.DxjxGpcDetailBean;
import tv.aniu.dzlc.bean.StockOneYearBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.DisplayUtil;

public class DxjxGpcDialog {

    private Dialog mDialog;
    private Context mContext;
    private DxjxGpcAdapter mAdapter;
    private List<DxjxGpcDetailBean> mList = new ArrayList<>();

    /**
     * id and selectionId are sent as the groupId and selectionId request values; title is shown as
     * text.
     */
    public DxjxGpcDialog(Context context, String id, String selectionId, String title) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(tv.aniu.dzlc.anzt.R.layout.layout_dxjx_gpc_dialog, null);
        mDialog = new Dialog(context, tv.aniu.dzlc.anzt.R.style.dialog);
        initViews(view, id, selectionId, title);
        mDialog.setContentView(view);
        // The width comes from DisplayUtil.getDisplayWidth, so the dialog spans the screen.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = DisplayUtil.getDisplayWidth();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        mDialog.show();
    }

    private void initViews(View view, String id, String selectionId, String title) {
        view.findViewById(tv.aniu.dzlc.anzt.R.id.dialog_dxjx_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        TextView titleView = view.findViewById(tv.aniu.dzlc.anzt.R.id.dialog_dxjx_title);
        titleView.setText(title);
        RecyclerView recyclerView = view.findViewById(tv.aniu.dzlc.anzt.R.id.dialog_dxjx_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mList is the list handed to the adapter; the response appends to it and then notifies.
        mAdapter = new DxjxGpcAdapter(mContext, mList);
        recyclerView.setAdapter(mAdapter);

        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", id);
        map.put("selectionId", selectionId);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getJxgpcDetail(map)
                .execute(new Callback4List<DxjxGpcDetailBean>() {
                    @Override
                    public void onResponse(List<DxjxGpcDetailBean> list) {
                        super.onResponse(list);
                        // Appends without clearing; initViews runs once per dialog, from the
                        // constructor.
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        // Every code is followed by a comma, so two stocks give "600000,000001,"
                        // with a trailing comma.
                        StringBuilder builder = new StringBuilder();
                        for (DxjxGpcDetailBean bean : list) {
                            builder.append(bean.getStockCode()).append(",");
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("stockCodes", builder.toString());
                        // This request starts only inside the first response, since it needs the
                        // codes that response returns.
                        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getStockOneYear(map)
                                .execute(new Callback4List<StockOneYearBean>() {
                                    @Override
                                    public void onResponse(List<StockOneYearBean> list) {
                                        super.onResponse(list);
                                        // Maps each code to its price list; a repeated code keeps
                                        // the last list.
                                        HashMap<String, List<String>> hashMap = new HashMap<>();
                                        for (StockOneYearBean bean : list) {
                                            hashMap.put(bean.getStockCode(), bean.getPriceList());
                                        }
                                        mAdapter.setOneYearData(hashMap);
                                    }
                                });
                    }
                });
    }
}
