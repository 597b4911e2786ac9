/*
 * Loads the flow of the order named by the "orderDetailNumber" extra for the signed-in user and
 * keeps it in flow. It shows the flow's message and order number, and labels the action button "去"
 * plus the step of the node type. onClick reads the same flow to pick the screen for that step, so
 * it depends on the answer having arrived.
 */
package tv.aniu.dzlc.anzt;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.ProductFlowByType;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.step.assessment.AssessmentActivity;
import tv.aniu.dzlc.step.information.InformationActivity;
import tv.aniu.dzlc.user.UserManager;

/**
 * The "anzt://productflow" screen of an unfinished purchase (extras "step", node type then
 * operation type, and "orderDetailNumber"): the order's unfinished step, and a button that
 * continues it. Node types: 1 risk questionnaire, 2 customer information, 3 contract, 4 payment.
 */
public class ProductFlowActivity extends BaseActivity {

    /**
     * Indexed by node type minus one, so node "1" gives "风险测评" and node "4" gives "支付".
     */
    private static final String[] STEPS = {"风险测评", "信息录入", "签署合同", "支付"};

    /**
     * Null until the flow request answers.
     */
    private ProductFlowByType.DataDTO flow;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_item_detail;
    }

    @Override
    protected void initView() {
        setTitleText("购买流程");
        // The activity itself listens for clicks, and onClick keeps only clicks on this button.
        findViewById(R.id.detail_action).setOnClickListener(this);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("orderDetailNumber", getIntent().getStringExtra("orderDetailNumber"));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getFlowByOrderNumber(map).execute(new Callback4Data<ProductFlowByType.DataDTO>() {
            @Override
            public void onResponse(ProductFlowByType.DataDTO response) {
                if (isFinishing()) return;
                flow = response;
                // nodeType arrives as a string. For example, "3" parses to 3 and labels the button
                // "去签署合同" through STEPS[2].
                int node = Integer.parseInt(flow.getNodeType());
                ((TextView) findViewById(R.id.detail_name)).setText(flow.getMessage());
                ((TextView) findViewById(R.id.detail_info)).setText(flow.getOrderDetailNumber());
                TextView action = findViewById(R.id.detail_action);
                action.setText("去" + STEPS[node - 1]);
                action.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.detail_action) return;
        // Switches on the raw string: "1" opens the questionnaire and "2" the information form,
        // both tagged with process "anztProcess"; "3" opens the contract; any other value opens
        // payment.
        switch (flow.getNodeType()) {
            case "1":
                startActivity(new Intent(this, AssessmentActivity.class).putExtra("process", "anztProcess"));
                break;
            case "2":
                startActivity(new Intent(this, InformationActivity.class).putExtra("process", "anztProcess"));
                break;
            case "3":
                Intent contract = new Intent(BaseApp.Config.APPLICATION_ID).setData(Uri.parse("app://contractactivity"));
                if (getPackageManager().resolveActivity(contract, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(contract);
                } else {
                    ToastUtil.showLongText(getString(tv.aniu.dzlc.common.R.string.app_not_install));
                }
                break;
            default:
                // The price object is passed to PayDialogActivity as a JSON string, with index 0
                // and the flow's product id.
                startActivity(new Intent(this, PayDialogActivity.class).putExtra("price", JSON.toJSONString(flow.getPrice()))
                        .putExtra("index", 0).putExtra("productId", flow.getProductId()));
                break;
        }
    }
}
