/*
 * Shows one CheckBox per group bean and writes each box's state back into that bean. The bean list
 * is held by reference, so the caller's beans carry the checks. The confirm button passes that
 * same list to the listener and does not dismiss the dialog. getSelectList can be read at any time
 * to collect the checked ids. The add-group button has no action until setAddListener.
 */
package tv.aniu.dzlc.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.SelfSelectTabsBean;

/**
 * Picks the self-select groups a stock goes to: one check box per group, a confirm button that
 * hands the list (with its checks) to {@link OnAdapterSelectClickListener}, and a button that
 * asks for a new group.
 */
public class MoveStocksListDialog extends Dialog {

    private final LinearLayout groups;
    private final TextView positiveButton, addGroup, title;
    /**
     * This list starts empty, so confirming before setList passes an empty list.
     */
    private List<SelfSelectTabsBean.DataBean> list = new ArrayList<>();
    private OnAdapterSelectClickListener listener;

    public MoveStocksListDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_move_stocks);
        groups = findViewById(R.id.ll_groups);
        positiveButton = findViewById(R.id.confirm_tv);
        addGroup = findViewById(R.id.tv_add_group);
        title = findViewById(R.id.tv_title);
        title.setText(R.string.move_group);
        // The confirm button does not close the dialog. Closing it is left to the listener or the
        // caller.
        positiveButton.setOnClickListener(v -> {
            if (listener != null) listener.OnAdapterSelectClickListener(list);
        });
    }

    /**
     * @param checked index of the group checked at the start, -1 for none
     */
    public MoveStocksListDialog(Context context, ArrayList<SelfSelectTabsBean.DataBean> list, int checked) {
        // The checked bean is marked before setList runs, so its box starts checked. checked must
        // be below the list size; any negative value marks nothing.
        this(context);
        if (checked >= 0) list.get(checked).setCheck(true);
        setList(list);
    }

    public void setList(List<SelfSelectTabsBean.DataBean> list) {
        // The given list is kept, not copied, so the checks that the boxes write land in the
        // caller's beans.
        this.list = list;
        // Boxes from an earlier list are removed first, so calling setList again does not stack
        // rows.
        groups.removeAllViews();
        for (SelfSelectTabsBean.DataBean bean : list) {
            CheckBox box = new CheckBox(getContext());
            box.setText(bean.getName());
            box.setChecked(bean.isCheck());
            // Each box writes to its own bean, so the list always matches what the user sees.
            box.setOnCheckedChangeListener((b, isChecked) -> bean.setCheck(isChecked));
            groups.addView(box);
        }
    }

    /**
     * Ids of the checked groups.
     */
    public List<Integer> getSelectList() {
        // The checks are read from the beans, so the result follows the boxes. With groups 5 and 9
        // checked out of three, the result is [5, 9], in list order.
        List<Integer> ids = new ArrayList<>();
        for (SelfSelectTabsBean.DataBean bean : list) {
            if (bean.isCheck()) ids.add(bean.getId());
        }
        return ids;
    }

    public View getPositiveButton() {
        return positiveButton;
    }

    public View getAddGroup() {
        return addGroup;
    }

    public void setAddListener(View.OnClickListener listener) {
        // The add button does nothing until a listener is set here.
        addGroup.setOnClickListener(listener);
    }

    public void setBtnColor(int color) {
        positiveButton.setTextColor(color);
    }

    public void setBtnContent(String text) {
        positiveButton.setText(text);
    }

    public void setTitleText(int text) {
        title.setText(text);
    }

    /**
     * A null listener makes the confirm button do nothing.
     */
    public void setOnAdapterSelectClickListener(OnAdapterSelectClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdapterSelectClickListener {
        void OnAdapterSelectClickListener(List<SelfSelectTabsBean.DataBean> list);
    }
}
