/*
 * Builds one centered TextView row per stream URL in initView, in the list's order. A tap reports
 * that URL and its 1-based number to the listener, then dismisses the dialog.
 */
package tv.aniu.dzlc.pop;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseDialog;
import tv.aniu.dzlc.common.util.DisplayUtil;

/**
 * The lines of a live stream, one row "高清N" each; a tap switches to that line and closes.
 */
public class DZCJLivingLineDialog extends BaseDialog {

    public interface OnLineChangeListener {
        void onLineChange(String line, int index);
    }

    /**
     * The line URLs are kept in order. A row's number is its index plus one.
     */
    private final ArrayList<String> lines;
    private final OnLineChangeListener listener;

    public DZCJLivingLineDialog(Activity activity, ArrayList<String> lines, OnLineChangeListener listener) {
        super(activity);
        this.lines = lines;
        this.listener = listener;
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_living_line;
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayout list = findViewById(R.id.living_line_list);
        for (int i = 0; i < lines.size(); i++) {
            // Numbering starts at 1, so the first URL is labeled "高清1" and reported with index 1.
            final int index = i + 1;
            final String url = lines.get(i);
            TextView line = new TextView(getContext());
            line.setText("高清" + index);
            line.setGravity(Gravity.CENTER);
            line.setMinHeight(DisplayUtil.dip2px(44));
            // The listener is called with no null check, so one must be passed in. It runs before
            // the dialog closes.
            line.setOnClickListener(v -> {
                listener.onLineChange(url, index);
                dismiss();
            });
            // Rows are added on each initView call; the container is not cleared here.
            list.addView(line);
        }
    }
}
