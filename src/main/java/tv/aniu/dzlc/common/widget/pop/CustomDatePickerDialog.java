/*
 * Shows a DatePicker dialog whose title, latest selectable day and preset date come from fields
 * stored by the setters and read in initView, so the setters take effect only when called before
 * initView runs. getDateStr reads the picker back as zero-padded year-month-day text.
 */
package tv.aniu.dzlc.common.widget.pop;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseDialog;

/**
 * A date picker dialog: a title, a date preset from {year, month, day} texts, a latest year;
 * the positive button (confirm_tv) hands over, and getDateStr() then gives "yyyy-MM-dd".
 */
public class CustomDatePickerDialog extends BaseDialog {

    private int titleRes;
    /**
     * Year, month and day as text, with the month counted from 1. They are used only when the
     * array holds at least three entries; otherwise the picker keeps its own start date.
     */
    private String[] values;
    private int maxYear;
    private DatePicker picker;

    public CustomDatePickerDialog(Context context) {
        super(context);
    }

    public void setTitleText(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_date_picker;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_text)).setText(titleRes);
        picker = findViewById(R.id.date_picker);
        Calendar max = Calendar.getInstance();
        // The latest selectable day is December 31 of maxYear. If setMaxYear was never called,
        // that year is 0.
        max.set(maxYear, Calendar.DECEMBER, 31);
        picker.setMaxDate(max.getTimeInMillis());
        if (values != null && values.length >= 3) {
            // Each part is trimmed and parsed, so text that is not a number throws
            // NumberFormatException. The month text counts from 1 but DatePicker months count from
            // 0, so " 5" becomes 4.
            picker.updateDate(Integer.parseInt(values[0].trim()), Integer.parseInt(values[1].trim()) - 1,
                    Integer.parseInt(values[2].trim()));
        }
    }

    public String getDateStr() {
        // getMonth counts from 0, hence the +1. The fixed locale keeps the digits ASCII. For
        // example, year 7, month index 0 and day 3 give 0007-01-03.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
