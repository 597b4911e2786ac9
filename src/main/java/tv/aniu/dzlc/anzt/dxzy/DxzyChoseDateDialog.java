/*
 * Shows a full-width bottom dialog with a date picker that cannot go past the current moment.
 * Confirming dismisses the dialog and passes the listener the picked date as a yyyyMMdd string;
 * cancelling only dismisses it. All of this happens in the constructor, which shows the dialog at
 * once.
 */
package tv.aniu.dzlc.anzt.dxzy;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.util.DisplayUtil;

public class DxzyChoseDateDialog {
    public DxzyChoseDateDialog(Context context, OnDateChoseListener listener) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dxzy_chose_date, null);
        dialog.setContentView(view);

        DatePicker picker = view.findViewById(R.id.dialog_dxzy_picker);
        // Dates after the current moment cannot be picked.
        picker.setMaxDate(System.currentTimeMillis());

        view.findViewById(R.id.dialog_dxzy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_dxzy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Log.e("AAAAAA","year = "+picker.getYear()+",month = "+(picker.getMonth()+1)+",day = "+picker.getDayOfMonth());
                // getMonth is zero-based, so 1 is added. One-digit values get a leading zero, so
                // month index 2 becomes 03 and day 7 becomes 07, keeping the result at eight
                // digits for four-digit years.
                String month = String.valueOf(picker.getMonth() + 1);
                if (month.length() == 1) {
                    month = "0" + month;
                }
                String day = String.valueOf(picker.getDayOfMonth());
                if (day.length() == 1) {
                    day = "0" + day;
                }
                listener.onChose("" + picker.getYear() + "" + month + "" + day);
            }
        });

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = DisplayUtil.getDisplayWidth();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        dialog.show();
    }

    /**
     * Receives the chosen date as yyyyMMdd.
     */
    public interface OnDateChoseListener {
        void onChose(String date);
    }
}
