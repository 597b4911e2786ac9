/*
 * Builds styled CharSequences: two one-shot helpers style the middle of three strings, and Builder
 * tracks where its latest piece begins so each setter spans only that piece.
 */
package tv.aniu.dzlc.common.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Styled texts built piece by piece: each append starts a piece, and the setters style the last
 * piece.
 */
public final class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    /** start, then middle in bold, then end. */
    public static CharSequence buildBoldText(String start, String middle, String end) {
        SpannableStringBuilder b = new SpannableStringBuilder(start);
        // from marks where middle begins: for "a", "bc", "d" the bold span covers indices 1 to 3,
        // and EXCLUSIVE_EXCLUSIVE keeps the appended end out of it.
        int from = b.length();
        b.append(middle);
        b.setSpan(new StyleSpan(Typeface.BOLD), from, b.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return b.append(end);
    }

    /** start, then middle in the colour, then end. */
    public static CharSequence buildColorText(String start, String middle, String end, int color) {
        SpannableStringBuilder b = new SpannableStringBuilder(start);
        int from = b.length();
        b.append(middle);
        b.setSpan(new ForegroundColorSpan(color), from, b.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return b.append(end);
    }

    /** Builds a text piece by piece. */
    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        /**
         * Start index of the latest piece; the setters span from here to the current end.
         */
        private int start;

        public Builder(CharSequence first) {
            append(first);
        }

        public Builder append(CharSequence piece) {
            start = text.length();
            // A null piece adds nothing, so setters called after it style an empty range.
            text.append(piece == null ? "" : piece);
            return this;
        }

        public Builder setForegroundColor(int color) {
            // Calling several setters stacks their spans on the same piece.
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder build() {
            // The live builder is returned, so appends after build still change it.
            return text;
        }
    }
}
