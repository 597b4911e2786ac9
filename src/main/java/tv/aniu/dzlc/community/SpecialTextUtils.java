package tv.aniu.dzlc.community;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

/**
 * Coloured topics ("#topic#") and emoji codes ("/bqNNN/") in a message being written.
 */
public class SpecialTextUtils {

    public static final String TOPIC_COLOR = "#3B7CF5";

    /** The edit text's content with "mark + text + mark" appended in "color". */
    public static CharSequence createSpecialText(EditText editText, String text, String mark, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(editText.getText());
        int start = builder.length();
        builder.append(mark).append(text).append(mark);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Inserts the emoji code "key" at the cursor. */
    public static void addEmoji(Context context, EditText editText, String key) {
        editText.getText().insert(editText.getSelectionStart(), key);
    }

    /** When a delete cut into a coloured topic, removes the rest of that topic too. */
    public static void removeText(EditText editText, SpannableStringBuilder before, SpannableStringBuilder after,
                                  Editable s, int selectionStart, int selectionEnd) {
        if (before == null || after == null || after.length() >= before.length()) return;
        for (ForegroundColorSpan span : before.getSpans(0, before.length(), ForegroundColorSpan.class)) {
            int start = before.getSpanStart(span);
            int end = before.getSpanEnd(span);
            if (selectionStart > start && selectionStart < end) {
                s.delete(start, Math.min(end - (before.length() - after.length()), s.length()));
                return;
            }
        }
    }
}
