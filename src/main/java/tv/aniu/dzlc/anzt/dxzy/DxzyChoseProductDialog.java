/*
 * Shows a full-width bottom dialog listing products parsed from a string of name,id entries
 * separated by semicolons. Tapping a row opens the chat screen for that product and closes the
 * dialog. The constructor builds the rows, sizes the window and shows it at once. show() can be
 * called again and does nothing while the dialog is already visible.
 */
package tv.aniu.dzlc.anzt.dxzy;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.util.DisplayUtil;

public class DxzyChoseProductDialog {
    private Context mContext;
    private Dialog mDialog;

    //format:产品名称1,productId1;产品名称2,productId2
    public DxzyChoseProductDialog(Context context, String data) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dxzy_chose_product, null);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismissDialog(v));
        // Rows are added before the view becomes the dialog's content.
        setView(view, data);
        mDialog.setContentView(view);
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = DisplayUtil.getDisplayWidth();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        show();
    }

    private void dismissDialog(View v) {
        mDialog.dismiss();
    }

    /**
     * A 0.5dp divider placed after every product row, the last one included.
     */
    private View createLineView() {
        View view = new View(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(0.5)));
        view.setBackgroundColor(mContext.getResources().getColor(R.color.color_D8D8D8_100));
        return view;
    }

    private View createTextView(String name, String productId) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(45)));
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
        textView.setTextSize(16);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's productId goes to DxzyChatActivity as its second argument, and the
                // dialog closes after the launch request.
                DxzyChatActivity.getInstance(mContext,productId,"");
                mDialog.dismiss();
            }
        });
        return textView;
    }


    private void setView(View view, String data) {
        // Each entry needs a comma. An entry without one throws ArrayIndexOutOfBoundsException at
        // product[1], and an empty data string yields one empty entry that hits the same case.
        String[] str = data.split(";");
        LinearLayout layout = view.findViewById(R.id.chose_dxzy_product);
        for (String datum : str) {
            String[] product = datum.split(",");
            layout.addView(createTextView(product[0], product[1]));
            layout.addView(createLineView());
        }
    }

    public void show() {
        // Guards against calling show on a dialog that is already visible.
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.show();
    }
}
