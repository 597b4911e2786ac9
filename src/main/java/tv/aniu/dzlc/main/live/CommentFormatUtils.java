package tv.aniu.dzlc.main.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

/**
 * Formats chat text: emoji codes such as "/bq001/" become small images, and six-digit stock codes
 * become links to the stock's detail.
 */
public final class CommentFormatUtils {

    private static final Pattern EMOJI = Pattern.compile("/bq[0-9]{3}/");
    private static final Pattern STOCK_CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    private CommentFormatUtils() {
    }

    public static boolean containEmoji(String text) {
        return EMOJI.matcher(text).find();
    }

    /** The emoji art is not in the app, so each code shows as a plain round mark. */
    public static void changeEmoji2(SpannableStringBuilder builder, String text, Context context) {
        Matcher matcher = EMOJI.matcher(text);
        int size = DisplayUtil.dip2px(18);
        while (matcher.find()) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.rgb(0xFF, 0xC1, 0x07));
            drawable.setBounds(0, 0, size, size);
            builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The market follows the code's first digit: 6 is Shanghai (0), 8 or 4 is Beijing (2), else Shenzhen (1). */
    public static void changeStockCode(SpannableStringBuilder builder, String text, List<LiveChatBean.DataBean.StocksBean> stocks, Context context) {
        Matcher matcher = STOCK_CODE.matcher(text);
        while (matcher.find()) {
            String code = matcher.group();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("symbol", code);
                    bundle.putInt("market", code.startsWith("6") ? 0 : code.startsWith("8") || code.startsWith("4") ? 2 : 1);
                    bundle.putInt("type", 0);
                    context.startActivity(new Intent(context, AssembleActivity.class).putExtras(bundle));
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
