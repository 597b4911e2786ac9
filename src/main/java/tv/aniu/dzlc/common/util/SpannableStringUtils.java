package tv.aniu.dzlc.common.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled texts piece by piece: a style set on the builder applies to the piece appended
 * last (or to the first piece).
 */
public class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    /** prefix, then bold, then plain. */
    public static CharSequence buildBoldText(String prefix, String bold, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        int start = builder.length();
        builder.append(bold);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder.append(text);
    }

    /** prefix, then colored, then plain. */
    public static CharSequence buildColorText(String prefix, String colored, String text, int color) {
        return new Builder(prefix).append(colored).setForegroundColor(color).append(text).build();
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private int start;

        public Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            start = builder.length();
            builder.append(text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder build() {
            return builder;
        }
    }
}
