/*
 * Builds styled SpannableStringBuilder text: a bold black keyword placed before body text, and
 * body text whose comma-separated keywords become clickable blue links. buildCanClickText splits
 * the keyword list and hands each entry to buildText, which marks every occurrence and sends
 * clicks to the caller's OnKeywordClickListner.
 */
package tv.aniu.dzlc.common.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

/**
 * 功能: 文本工具
 */

public class StringUtils {

    public interface OnKeywordClickListner {
        void onKeywordClick(String keyWord);
    }

    /**
     * 加粗变色文本
     *
     * @param text       内容
     * @param keyWord    加粗文本
     * @return
     */
    public static SpannableStringBuilder buildBoldText(String text, String keyWord) {
        SpannableStringBuilder stb = new SpannableStringUtils.Builder(keyWord).build();
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        // The spans cover only the keyword; with EXCLUSIVE_EXCLUSIVE, the text appended after it
        // does not pick up bold or black.
        stb.setSpan(boldSpan, 0, keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stb.append(text);
        return stb;
    }

    /**
     * 可点击的文本
     *
     * @param text     内容
     * @param keyWords 点击的字符串
     * @param listner  点击监听
     * @return
     */
    public static SpannableStringBuilder buildCanClickText(String text, String keyWords, final OnKeywordClickListner listner) {
        SpannableStringBuilder stb = new SpannableStringUtils.Builder(text).build();
        String[] strings = keyWords.split(",");
        for (final String keyWord : strings) {
            // Empty entries, e.g. from "a,,b", are skipped; String.indexOf with an empty keyword
            // never returns -1, so buildText would loop forever.
            if (keyWord == null || keyWord.isEmpty()) {
                continue;
            }
            buildText(stb, text, keyWord, keyWord, listner);
        }
        return stb;
    }

    public static void buildText(SpannableStringBuilder stb, String text, String keyWord, final String clickkeyWord, final OnKeywordClickListner listner) {
        int start = -1;
        // Searching from start + 1 finds every occurrence, overlapping ones included; the offsets
        // come from text but are applied to stb, so stb must hold text at the same positions.
        while ((start = text.indexOf(keyWord, 1 + start)) != -1) {
            stb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps are dropped when AppUtils.isFastDoubleClick() reports
                    // one.
                    if (AppUtils.isFastDoubleClick()) {
                        return;
                    }
                    // The listener gets clickkeyWord, which may differ from the matched keyWord.
                    listner.onKeywordClick(clickkeyWord);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The link color is fixed and the underline is removed, overriding the default
                    // link look.
                    ds.setColor(Color.parseColor("#004eff"));
                    ds.setUnderlineText(false);

                }
            }, start, start + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }


}
