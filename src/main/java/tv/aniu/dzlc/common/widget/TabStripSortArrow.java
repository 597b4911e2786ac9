package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Sort arrow of a tab: isDesc 0 unsorted, 1 descending (▼), 2 ascending (▲).
 */
public class TabStripSortArrow extends AppCompatTextView {

    public int isDesc;

    public TabStripSortArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSort(0);
    }

    public void setSort(int sort) {
        isDesc = sort;
        setText(sort == 1 ? "▼" : sort == 2 ? "▲" : "◆");
    }

    /** Flips between descending and ascending. */
    public void onSortChange() {
        setSort(isDesc == 1 ? 2 : 1);
    }
}
