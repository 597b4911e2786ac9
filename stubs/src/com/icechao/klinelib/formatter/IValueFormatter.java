// Stand-in for icechao's klinelib, which this machine cannot get. It needs no service: only the
// value formatter the project uses is here.
package com.icechao.klinelib.formatter;

public interface IValueFormatter {
    String format(double value);
}
