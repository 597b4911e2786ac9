/*
 * Bottom-anchored dialog that lets the user pick one of five market indices, shows the current
 * pick in bold red and reports it through OnIndexSelectListener. The constructor inflates the
 * layout, collects the five option TextViews in a fixed order and routes their clicks to onClick.
 * onClick maps each view to a list position for setNewSelect and to a code/name pair for the
 * listener. choseIndex is the only selection state: it starts at -1, and the constructor
 * immediately selects position 3 (code "6"), so a fresh dialog already shows that option as
 * chosen. Call showDialog to display it.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.util.DisplayUtil;

public class StrategyIndexChoseDialog {

    /**
     * Highlight color for the chosen option and normal color for the others, both resolved once
     * from resources.
     */
    private int redColor;
    private int blackColor;
    private Context mContext;
    private Dialog dialog;
    /**
     * Position in tvList of the highlighted option; -1 means nothing has been highlighted yet.
     */
    private int choseIndex = -1;
    /**
     * Order matters: positions 0 to 4 hold the views for codes 2, 3, 4, 6 and 7, matching the
     * indices onClick passes to setNewSelect.
     */
    private List<TextView> tvList = new ArrayList<>();
    private OnIndexSelectListener mListener;

    public StrategyIndexChoseDialog(Context context, OnIndexSelectListener mListener) {
        this.mListener = mListener;
        this.mContext = context;
        redColor = mContext.getResources().getColor(R.color.color_B10000_100);
        blackColor = mContext.getResources().getColor(R.color.color_212121_100);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_strategy_index_chose, null);
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is asked to span the display width, take its content's height and sit at the
        // bottom of the screen.
        params.width = DisplayUtil.getDisplayWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.setCanceledOnTouchOutside(true);
        tvList.add((TextView) contentView.findViewById(R.id.dialog_chose_index_2));
        tvList.add((TextView) contentView.findViewById(R.id.dialog_chose_index_3));
        tvList.add((TextView) contentView.findViewById(R.id.dialog_chose_index_4));
        tvList.add((TextView) contentView.findViewById(R.id.dialog_chose_index_6));
        tvList.add((TextView) contentView.findViewById(R.id.dialog_chose_index_7));
        contentView.findViewById(R.id.dialog_chose_index_2).setOnClickListener(view -> StrategyIndexChoseDialog.this.onClick(view));
        contentView.findViewById(R.id.dialog_chose_index_3).setOnClickListener(view -> StrategyIndexChoseDialog.this.onClick(view));
        contentView.findViewById(R.id.dialog_chose_index_4).setOnClickListener(view -> StrategyIndexChoseDialog.this.onClick(view));
        contentView.findViewById(R.id.dialog_chose_index_6).setOnClickListener(view -> StrategyIndexChoseDialog.this.onClick(view));
        contentView.findViewById(R.id.dialog_chose_index_7).setOnClickListener(view -> StrategyIndexChoseDialog.this.onClick(view));
        contentView.findViewById(R.id.dialog_chose_index_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Preselects position 3, the code "6" option, without notifying the listener.
        setNewSelect(3);
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * Updates the highlight before notifying the listener, then closes the dialog whatever id was
     * clicked.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_chose_index_2) {
            setNewSelect(0);
            mListener.onSelected("2", "上证指数");
        } else if (id == R.id.dialog_chose_index_3) {
            setNewSelect(1);
            mListener.onSelected("3", "沪深300");
        } else if (id == R.id.dialog_chose_index_4) {
            setNewSelect(2);
            mListener.onSelected("4", "深证成指");
        } else if (id == R.id.dialog_chose_index_6) {
            setNewSelect(3);
            mListener.onSelected("6", "中证500");
        } else if (id == R.id.dialog_chose_index_7) {
            setNewSelect(4);
            mListener.onSelected("7", "创业板指");
        }
        dialog.dismiss();
    }

    /**
     * Moves the highlight. Re-selecting the current index does nothing. On the first call there is
     * no old view to reset, so only the new one turns bold red. Example: going from 3 to 0 turns
     * position 3 back to black regular and makes position 0 red bold. newIndex must be within 0 to
     * 4, or tvList.get throws.
     */
    private void setNewSelect(int newIndex) {
        if (newIndex == choseIndex) {
            return;
        }
        TextView newTextView = tvList.get(newIndex);
        if (choseIndex < 0) {
            newTextView.setTextColor(redColor);
            newTextView.setTypeface(Typeface.DEFAULT_BOLD);
            choseIndex = newIndex;
            return;
        }
        TextView oldTextView = tvList.get(choseIndex);
        oldTextView.setTextColor(blackColor);
        oldTextView.setTypeface(Typeface.DEFAULT);
        newTextView.setTextColor(redColor);
        newTextView.setTypeface(Typeface.DEFAULT_BOLD);
        choseIndex = newIndex;
    }

    public interface OnIndexSelectListener {
        void onSelected(String code, String name);
    }
}
