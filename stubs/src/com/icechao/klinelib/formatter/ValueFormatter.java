// Stand-in for icechao's klinelib, which this machine cannot get. It needs no service: it formats
// values with two decimals.
package com.icechao.klinelib.formatter;

import java.util.Locale;

public class ValueFormatter implements IValueFormatter {

    @Override
    public String format(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
