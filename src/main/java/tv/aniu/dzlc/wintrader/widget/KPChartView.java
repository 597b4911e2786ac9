/*
 * Draws several percent-change lines for one trading day on a shared vertical scale, each in its
 * own color, with a grid, left value labels, five time labels and a tooltip opened by tap or long
 * press. setData pads each series so that list position equals a minute slot, counted from 09:25
 * with the lunch break skipped, then calculateMaxMin rounds the value range to whole steps and
 * counts grid lines. onSizeChanged fixes the plot rectangle mainR, which onDraw, getYValue and the
 * touch mapping all read. onDraw first derives row and slot spacing, then paints grid, logo,
 * lines, time labels and tooltip in that order. A Float.MIN_VALUE value marks a missing point,
 * which the range, line and tooltip code step over.
 */
package tv.aniu.dzlc.wintrader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.icechao.klinelib.formatter.IValueFormatter;
import com.icechao.klinelib.formatter.ValueFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.GphqtjzdfBean;
import tv.aniu.dzlc.common.util.DisplayUtil;

public class KPChartView extends View {
    /**
     * Decoded once in init; its width places the logo at the plot's top-right corner in
     * onSizeChanged.
     */
    private Bitmap logoBitmap;
    // 选中竖线和圆点的画笔
    private Paint choseTextP;
    // logo的x轴
    private float logoLeft;
    // logo的y轴
    private float logoTop;
    // 表格画笔
    private Paint gridP;
    /**
     * Null until onSizeChanged runs; all drawing and touch mapping read it.
     */
    private Rect mainR;
    /**
     * Slot index of the tooltip, not the position of a raw record; drawSelect may move it forward
     * past empty slots.
     */
    private int selectIndex;
    private IValueFormatter valueFormatter = new ValueFormatter();
    /**
     * Spread evenly across the plot width by drawTime; with about 60 slots per trading hour the
     * quarter marks fall close to these times.
     */
    private final String[] timeArray = new String[]{"09:25", "10:30", "11:30/13:00", "14:00", "15:00"};
    /**
     * 画笔
     */
    private final Paint chartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by grid labels, time labels and tooltip text, so each user sets the color it needs
     * before drawing.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Owned list filled by setData; the beans inside are the caller's objects and are rewritten by
     * handlerData.
     */
    private List<GphqtjzdfBean> mList = new ArrayList<>();
    /**
     * Axis top and bottom values after rounding; while calculateMaxMin scans, Float.MIN_VALUE in
     * maxZdf means no value has been seen yet.
     */
    private float maxZdf = Float.MIN_VALUE;
    private float minZdf = Float.MAX_VALUE;
    /**
     * 20dp
     */
    private final int dp20 = DisplayUtil.dip2px(20);
    /**
     * 16dp
     */
    private final int dp16 = DisplayUtil.dip2px(16);
    /**
     * 10dp
     */
    private final int dp10 = DisplayUtil.dip2px(10);
    /**
     * 12dp
     */
    private final int dp12 = DisplayUtil.dip2px(12f);
    /**
     * 8dp
     */
    private final int dp8 = DisplayUtil.dip2px(8);
    /**
     * 分时图现在最多统计的点的数量
     */
    private final int MAX_POINTS = 243;
    /**
     * 横向行距
     */
    private float rowSpan = 0f;
    /**
     * 表格横向线条的数量
     */
    private int rowCount = 0;
    /**
     * 水平方向相邻两个点的距离
     */
    private float chartSpan = 0f;
    /**
     * y轴手动缩放的刻度
     */
    private float scale = 1.0f;
    /**
     * 设置的基础刻度
     */
    private float baseScale = 1.0f;
    /**
     * Appended to each tooltip value and counted in the box width; an empty string also turns off
     * the sign-based value colors.
     */
    private String unit = "%";
    /**
     * 是否显示选择框
     */
    private boolean showSelect = false;
    /**
     * 是否显示点击选择框
     */
    private boolean showClickSelect = false;
    /**
     * Fed every event from onTouchEvent after the view's own handling; taps drive the click
     * tooltip and long presses the drag tooltip.
     */
    private androidx.core.view.GestureDetectorCompat gestureDetector;

    private Paint logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * When true, calculateMaxMin may widen the step beyond baseScale through autoScale so the grid
     * keeps few rows.
     */
    private boolean auto = true;

    /**
     * Every constructor ends in init, so the paints and gesture detector exist however the view is
     * created.
     */
    public KPChartView(Context context) {
        super(context);
        init();
    }

    public KPChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KPChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KPChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Grows the step from the base step until the rounded range spans at most five steps, adding
     * two base steps at a time when the range exceeds ten base steps and one otherwise. With base
     * 1, a range of 12 goes 1 to 3 and stops since 12 is not above 15; a range of 8 goes 1 to 2
     * and stops at 10. Relies on this.scale still holding the base step, which calculateMaxMin
     * ensures by resetting it first.
     */
    private float autoScale() {
        float scale = this.scale;
        if (maxZdf - minZdf > scale * 10) {
            while (maxZdf - minZdf > 5 * scale) {
                scale += this.scale * 2.0f;
            }
        } else {
            while (maxZdf - minZdf > 5 * scale) {
                scale += this.scale;
            }
        }
        return scale;
    }

    /**
     * 计算最大值和最小值
     */
    private void calculateMaxMin() {
        // Reset to the base step so the rounding below and autoScale start from it, not from the
        // step left by the previous call.
        scale = baseScale;
        maxZdf = Float.MIN_VALUE;
        minZdf = Float.MAX_VALUE;
        for (GphqtjzdfBean bean : mList) {
            for (GphqtjzdfBean.GpData data : bean.getDatas()) {
                // Missing-point markers and hidden series are left out, so the axis fits only the
                // visible lines.
                if (data.getZdfFloat() == Float.MIN_VALUE) continue;
                if (!bean.isShow()) continue;
                // The first real value seeds both bounds.
                if (maxZdf == Float.MIN_VALUE) {
                    maxZdf = data.getZdfFloat();
                    minZdf = data.getZdfFloat();
                } else {
                    maxZdf = Math.max(maxZdf, data.getZdfFloat());
                    minZdf = Math.min(minZdf, data.getZdfFloat());
                }
            }
        }
        // Rounds the top outward to a multiple of the base step: with step 1, 2.3 becomes 3 and an
        // exact 2.0 stays 2. The int cast truncates toward zero, so -0.5 gives 0.
        float res = (float) (int) (maxZdf / scale) * scale;
        if (res < maxZdf) {
            maxZdf = res + this.scale;
        } else {
            maxZdf = res;
        }
        // Rounds the bottom down to a multiple of the step, and a value already on a multiple
        // drops one step more: with step 1, 0.5 becomes 0, -1.4 becomes -2 and -2.0 becomes -3.
        res = (float) (int) (minZdf / scale) * scale;
        if (res < minZdf) {
            minZdf = res;
        } else {
            minZdf = res - this.scale;
        }
        // The result is written back into the field for drawing. The next call starts again from
        // the base step.
        if (auto) {
            scale = autoScale();
        }
        // Grid lines, including both ends. A fractional count is rounded up and the bottom moved
        // down so every row is one step apart.
        rowCount = (int) Math.ceil((maxZdf - minZdf) / scale) + 1;
        // Example: top 8, bottom -5 and an auto step of 3 give rowCount ceil(13 / 3) + 1 = 6, and
        // the bottom moves to 8 - 15 = -7.
        minZdf = maxZdf - (rowCount - 1) * scale;
        // Only triggers a redraw; the pixel spacing of rows is derived from rowCount later in
        // preDraw.
        invalidate();
    }

    /**
     * 计算选中的x轴
     *
     * @param x 手指的x
     * @return
     */
    private int calculateSelectedX(float x) {
        // Maps a touch x to a slot by truncating its distance from the plot's left edge in slot
        // widths: left 100, slot width 2 and x 151 give slot 25. Touches left of the plot give
        // zero or a negative number, which onSelectedChange clamps to zero.
        return (int) ((x - mainR.left) / chartSpan);
    }

    /**
     * 绘制多条折线
     *
     * @param canvas
     */
    private void drawChartLine(Canvas canvas) {
        if (mList == null) return;
        for (GphqtjzdfBean bean : mList) {
            // Hidden series are skipped, matching the range computed in calculateMaxMin.
            if (!bean.isShow()) continue;
            drawSingleLine(bean, canvas);
        }
    }

    /**
     * 画表格
     *
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        textPaint.setColor(getContext().getResources().getColor(R.color.color_929292_100));
        // 画边框,左线
        float tmp = mainR.left;
        canvas.drawLine(tmp, mainR.top, tmp, mainR.bottom, gridP);
        // 画边框,右线
        tmp = mainR.right;
        canvas.drawLine(tmp, mainR.top, tmp, mainR.bottom, gridP);
        // 画横向线条
        for (int i = 0; i < rowCount; i++) {
            // Lines run down from the top edge in rowSpan steps, so line i carries the value
            // maxZdf - i * scale and the last one lands on the bottom edge.
            float y = mainR.top + rowSpan * i;
            canvas.drawLine(mainR.left, y, mainR.right, y, gridP);
            String txt = String.valueOf(maxZdf - scale * i);
            // Whole values drop their trailing ".0", so 2.0 is shown as 2.
            if (txt.endsWith(".0")) {
                txt = txt.replace(".0", "");
            }
            // 文字的x轴
            float txtLen = textPaint.measureText(txt);
            // The label is centred in the left margin, and its baseline is pushed down by half of
            // 10dp so the text sits roughly on its line.
            canvas.drawText(txt, (mainR.left - txtLen) / 2, y + (float) dp10 / 2f, textPaint);
        }
    }

    private void drawLogo(Canvas canvas) {
        // Drawn after the grid and before the lines, so lines pass over the logo.
        canvas.drawBitmap(logoBitmap, logoLeft, logoTop, logoPaint);
    }

    /**
     * 绘制选中框
     *
     * @param canvas
     */
    private void drawSelect(Canvas canvas) {
        // Runs while either the long-press tooltip or the tap tooltip is on; both use selectIndex.
        if (!showSelect && !showClickSelect) return;
        // 选中点的x轴
        float selectedX;
        // 值
        List<KpChartSelectBean> list = new ArrayList<>();
        String date = "";
        choseTextP.setColor(getContext().getResources().getColor(R.color.color_F8F8F8_100));
        // 文字框的宽
        float width = 0;
        // 收集选中点的值
        for (int i = 0; i < mList.size(); i++) {
            GphqtjzdfBean bean = mList.get(i);
            if (selectIndex >= bean.getDatas().size()) continue;
            if (!bean.isShow()) continue;
            GphqtjzdfBean.GpData data = bean.getDatas().get(selectIndex);
            if (data.getZdfFloat() == Float.MIN_VALUE) continue;
            // Each accepted row overwrites date, so the header shows the time from the last series
            // that had a value.
            date = data.getFormatTime();
            KpChartSelectBean selectBean = new KpChartSelectBean();
            selectBean.setColor(bean.getColor());
            selectBean.setLxmc(bean.getLxmc());
            selectBean.setSj(data.getSjInt());
            selectBean.setZdf(data.getZdf());
            list.add(selectBean);
            width = Math.max(width, textPaint.measureText(bean.getLxmc() + ":" + valueFormatter.format(selectBean.getZdf()) + unit));
        }
        // With no value at this slot, the selection moves one slot right and draws again,
        // repeating until a slot has values or no visible series reaches further, in which case
        // nothing is drawn. The move is kept in selectIndex.
        if (list.isEmpty()) {
            // 后面已没有可选的点时不再继续查找
            boolean hasMore = false;
            for (GphqtjzdfBean bean : mList) {
                if (bean.isShow() && selectIndex + 1 < bean.getDatas().size()) {
                    hasMore = true;
                }
            }
            if (!hasMore) return;
            selectIndex += 1;
            drawSelect(canvas);
            return;
        }
        // 选中点的y轴
        float selectedY;
        // 按照值的大小排序
        Collections.sort(list, (selectBean, nSelectBean) -> {
            if (selectBean.getZdf() > nSelectBean.getZdf()) {
                return -1;
            } else {
                return 1;
            }
        });
        selectedY = getYValue(list.get(0).getZdf());
        // 画竖线
        selectedX = mainR.left + (chartSpan * (selectIndex + 0.5f));
        canvas.drawLine(selectedX, mainR.top, selectedX, mainR.bottom, choseTextP);
        // 获取文字内框的高
        float textH = dp12 * (list.size() + 1) + dp8 * 2;
        float rectTop = selectedY - textH / 2;
        // Only the top is kept inside the plot; a box near the bottom may extend past
        // mainR.bottom.
        if (rectTop < mainR.top) {
            rectTop = mainR.top;
        }
        float rectBottom = rectTop + textH;
        // 选择框的路径
        Path path = new Path();
        float rectLeft;
        // A marker in the left half gets the box on its right, otherwise on its left. The path
        // starts 2px from the marker, runs to a point 8dp above the anchor on the near edge,
        // traces the box and returns 8dp below, forming a pointer toward the highest value.
        if (selectedX < mainR.width() / 2f) {
            rectLeft = selectedX + dp12;
            float rectRight = rectLeft + width + dp20 + dp8;
            path.moveTo(selectedX + 2, selectedY);
            path.lineTo(rectLeft, selectedY - dp8);
            path.lineTo(rectLeft, rectTop);
            path.lineTo(rectRight, rectTop);
            path.lineTo(rectRight, rectBottom);
            path.lineTo(rectLeft, rectBottom);
            path.lineTo(rectLeft, selectedY + dp8);
        } else {
            float rectRight = selectedX - dp12;
            rectLeft = rectRight - width - dp20 - dp8;
            path.moveTo(selectedX - 2, selectedY);
            path.lineTo(rectRight, selectedY - dp8);
            path.lineTo(rectRight, rectTop);
            path.lineTo(rectLeft, rectTop);
            path.lineTo(rectLeft, rectBottom);
            path.lineTo(rectRight, rectBottom);
            path.lineTo(rectRight, selectedY + dp8);
        }
        path.close();
        // 画矩形
        canvas.drawPath(path, selectRectPaint);
        textPaint.setColor(getContext().getResources().getColor(R.color.color_424242_100));
        // 画文字
        float txtX = rectLeft + (float) (dp12) / 2f;
        float txtY = rectTop + dp10 + (float) dp8;
        canvas.drawText(date, txtX, txtY, textPaint);
        txtY = txtY + dp12;
        // 画小圆点
        int dot = DisplayUtil.dip2px(2);
        int dotWidth = DisplayUtil.dip2px(3);
        for (KpChartSelectBean selectBean : list) {
            choseTextP.setColor(selectBean.getColor());
            canvas.drawCircle(txtX + dot, txtY - dotWidth, dotWidth, choseTextP);
            String txt = selectBean.getLxmc() + ":";
            canvas.drawText(txt, txtX + dot * 3, txtY, textPaint);
            String zdf = valueFormatter.format(selectBean.getZdf()) + unit;
            // 画涨跌幅
            if (!unit.isEmpty()) {
                if (selectBean.getZdf() >= 0) {
                    textPaint.setColor(getContext().getResources().getColor(R.color.color_C03C33_100));
                } else {
                    textPaint.setColor(getContext().getResources().getColor(R.color.color_199D19_100));
                }
            }
            canvas.drawText(zdf, txtX + dot * 3 + textPaint.measureText(txt), txtY, textPaint);
            // Restored so the next row's name is drawn in the default color.
            textPaint.setColor(getContext().getResources().getColor(R.color.color_424242_100));
            txtY = txtY + dp12;
        }
    }

    /**
     * 绘制单条折线
     *
     * @param bean
     * @param canvas
     */
    private void drawSingleLine(GphqtjzdfBean bean, Canvas canvas) {
        // The paint is shared by all series, so each line sets its own color first.
        chartPaint.setColor(bean.getColor());
        int pointIndex = 0;
        // 录点使用，上一个点的x轴在y轴
        float lastX = mainR.left + 1;
        float lastY;
        // 当前点的x轴
        float x = lastX + chartSpan;
        float y;
        // 从第二个点开始
        for (int i = 1; i < bean.getDatas().size(); i++) {
            GphqtjzdfBean.GpData data = bean.getDatas().get(i);
            // A missing slot only moves x on; lastX and pointIndex stay on the last real point, so
            // the next real point is joined to it by one straight segment across the gap.
            if (data.getZdfFloat() == Float.MIN_VALUE) {
                x += chartSpan;
                continue;
            }
            lastY = getYValue(bean.getDatas().get(pointIndex).getZdfFloat());
            y = getYValue(data.getZdfFloat());
            canvas.drawLine(lastX, lastY, x, y, chartPaint);
            // 录点
            lastX = x;
            pointIndex = i;
            // 当前的x轴等于上个点加行距
            x += chartSpan;
        }
    }

    /**
     * 绘制底部的时间
     *
     * @param canvas
     */
    private void drawTime(Canvas canvas) {
        textPaint.setColor(getContext().getResources().getColor(R.color.color_929292_100));
        // The baseline sits 6dp plus 10dp below the plot, inside the 20dp bottom margin.
        float y = mainR.bottom + (float) dp12 / 2f + dp10;
        // 两个文字之间的间隔
        float interval = mainR.width() * 1f / (timeArray.length - 1);
        for (int i = 0; i < timeArray.length; i++) {
            String txt = timeArray[i];
            float width = textPaint.measureText(txt);
            float x;
            // 第一个打点
            if (i == 0) {
                x = mainR.left;
                // 最后一个打点
            } else if (i == timeArray.length - 1) {
                x = mainR.right - width;
            } else {
                x = mainR.left + i * interval - width / 2;
            }
            canvas.drawText(txt, x, y, textPaint);
        }
    }

    /**
     * Steps an HHmm integer to the next trading minute: 925 jumps to 930, 1130 jumps over lunch to
     * 1300, a minute of 59 rolls to the next hour (1059 + 41 = 1100), and anything else adds one.
     * From 925 this yields 925, 930 to 1130 and 1300 to 1500, 243 values in all, the slot count
     * used by preDraw.
     */
    private int getNextTime(int preTime) {
        if (preTime == 925) {
            return 930;
        }
        if (preTime == 1130) {
            return 1300;
        }
        String favouriteTimeStr = String.valueOf(preTime);
        if (favouriteTimeStr.endsWith("59")) {
            return preTime + 41;
        }
        return preTime + 1;
    }

    private float getYValue(float zdf) {
        // Linear map from value to pixel: minZdf lands on the bottom edge and maxZdf on the top.
        // With height 400, top 3 and bottom -2 each unit is 80px, so 0 sits 160px above the
        // bottom.
        return mainR.bottom - (mainR.height() / (maxZdf - minZdf)) * (zdf - minZdf);
    }

    /**
     * Rebuilds a series so list position equals time slot: the first record takes the 09:25 slot
     * whatever its own time, then each minute from getNextTime gets the matching record or a
     * Float.MIN_VALUE placeholder. Records at 925, 930 and 933 become 925, 930, gap 931, gap 932,
     * 933. No slots are added after the last record; null or empty data returns early.
     */
    private void handlerData(GphqtjzdfBean bean) {
        if (bean.getDatas() == null || bean.getDatas().isEmpty()) {
            return;
        }
        List<GphqtjzdfBean.GpData> list = new ArrayList<>();
        // 列表中第一个数
        list.add(bean.getDatas().get(0));
        // 列表迭代器
        int index = 1;
        // 记录当前的时间
        int curTime = 925;
        // 上一个加入列表的数的下标
        int curIndex = 0;
        while (index < bean.getDatas().size()) {
            GphqtjzdfBean.GpData data = bean.getDatas().get(index);
            // 大于15点的不用补全
            if (data.getSjInt() > 1500) {
                break;
            }
            // A record is dropped without taking a slot if it repeats the last kept time, falls
            // inside the lunch break, or is earlier than the next slot.
            if (data.getSjInt() == bean.getDatas().get(curIndex).getSjInt()
                    || (data.getSjInt() > 1130 && data.getSjInt() < 1300)
                    || data.getSjInt() < getNextTime(curTime)) {
                index++;
                continue;
            }
            // The slot advances before the comparison; when the record belongs to a later slot,
            // index stays put so the same record is tested against the next slot.
            curTime = getNextTime(curTime);
            if (data.getSjInt() == curTime) {
                list.add((data));
                curIndex = index;
                index++;
            } else {
                // 缺失的时间点补空值
                list.add(new GphqtjzdfBean.GpData(curTime, Float.MIN_VALUE));
            }
        }
        bean.setDatas(list);
    }

    /**
     * The dp fields are set by field initialisers, which run before any constructor body, so they
     * are ready here.
     */
    private void init() {
        // 选择框画笔
        choseTextP = new Paint(Paint.ANTI_ALIAS_FLAG);
        choseTextP.setStrokeWidth(DisplayUtil.dip2px(1));
        choseTextP.setTextSize(dp8);
        // 边框
        gridP = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridP.setColor(getContext().getResources().getColor(R.color.color_000000_8));
        gridP.setStrokeWidth(1);
        logoBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.mipmap.ic_kline_logo_aniu);

        // 折线画笔
        chartPaint.setStrokeWidth(DisplayUtil.dip2px(2));
        chartPaint.setAntiAlias(true);
        chartPaint.setStrokeCap(Paint.Cap.ROUND);
        // 文字
        textPaint.setTextSize(dp12);
        textPaint.setColor(getContext().getResources().getColor(R.color.color_424242_100));
        textPaint.setStrokeWidth(DisplayUtil.dip2px(2));
        // 选择框的画笔
        selectRectPaint.setColor(Color.parseColor("#E6FFFFFF"));
        // Translucent white fill with a soft offset shadow for the tooltip box; setSelectColor
        // replaces only the fill color.
        selectRectPaint.setShadowLayer(DisplayUtil.dip2px(8), DisplayUtil.dip2px(4), DisplayUtil.dip2px(4), Color.parseColor("#66657492"));
        gestureDetector = new androidx.core.view.GestureDetectorCompat(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap while the tap tooltip shows hides it; otherwise it opens the tooltip at
                // the tapped slot.
                if (showClickSelect) {
                    showClickSelect = false;
                    invalidate();
                    return true;
                } else {
                    showClickSelect = true;
                    onSelectedChange(e);
                    // onSelectedChange turns showSelect on; clearing it right after leaves only
                    // the tap tooltip, which later moves do not drag and ACTION_UP does not hide.
                    showSelect = false;
                    return true;
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press starts the drag tooltip; following ACTION_MOVE events keep updating
                // it until the finger lifts.
                showSelect = true;
                onSelectedChange(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    /**
     * 选择变化
     *
     * @param event
     */
    private void onSelectedChange(MotionEvent event) {
        float y = event.getY();
        // Touches in or below the bottom margin, or with no data, hide the drag tooltip and leave
        // selectIndex as it was.
        if (y >= mainR.bottom || mList.isEmpty()) {
            showSelect = false;
            invalidate();
            return;
        }
        int mSelectedIndex = calculateSelectedX(event.getX());
        // 限制在数据范围内
        if (mSelectedIndex > 0) {
            if (mSelectedIndex >= mList.get(0).getDatas().size()) {
                mSelectedIndex = mList.get(0).getDatas().size() - 1;
            }
        } else {
            mSelectedIndex = 0;
        }
        showSelect = true;
        selectIndex = mSelectedIndex;
        invalidate();
    }

    private void preDraw() {
        // The first grid line lands on the top edge and the last on the bottom; the width is split
        // into 243 equal slots, so a 486px plot gives 2px per slot.
        rowSpan = mainR.height() * 1f / (rowCount - 1);
        chartSpan = mainR.width() * 1f / MAX_POINTS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Spacing is derived first because every draw step reads it; drawSelect runs last so the
        // tooltip is painted over the lines.
        preDraw();
        drawGrid(canvas);
        drawLogo(canvas);
        drawChartLine(canvas);
        drawTime(canvas);
        drawSelect(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Margins: 40dp on the left for value labels, 12dp on top, 16dp on the right and 20dp at
        // the bottom for time labels.
        mainR = new Rect(dp20 * 2, dp12, w - dp16, h - dp20);
        logoTop = mainR.top + DisplayUtil.dip2px(4);
        // The logo sits 4dp inside the plot's top-right corner.
        logoLeft = mainR.right - logoBitmap.getWidth() - DisplayUtil.dip2px(4);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A second finger cancels the drag tooltip.
        if (event.getPointerCount() > 1) {
            showSelect = false;
        }
        // ACTION_MASK strips the pointer index bits so multi-touch actions reach the plain cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (showSelect) {
                    onSelectedChange(event);
                }
                break;
            // Lifting the finger hides the drag tooltip; a tap tooltip stays because it uses
            // showClickSelect.
            case MotionEvent.ACTION_UP:
                showSelect = false;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                showSelect = false;
                invalidate();
                break;
        }
        // The detector sees the event after the switch, so on ACTION_UP showSelect is already
        // cleared before onSingleTapUp may open a tap tooltip.
        gestureDetector.onTouchEvent(event);
        // Always claiming the event keeps move and up events coming, even though the listener's
        // onDown returns false.
        return true;
    }

    /**
     * Hides both tooltips, pads each series into slots and recomputes the axis; an empty list only
     * triggers a redraw and keeps the previous bounds.
     */
    public void setData(List<GphqtjzdfBean> mList) {
        this.mList.clear();
        // Only references are copied, so handlerData's setDatas below rewrites the caller's beans
        // too.
        this.mList.addAll(mList);
        showSelect = false;
        showClickSelect = false;
        if (this.mList == null || this.mList.isEmpty()) {
            invalidate();
            return;
        }
        for (GphqtjzdfBean bean : this.mList) {
            handlerData(bean);
        }
        calculateMaxMin();
    }

    /**
     * Sets both the current and the base step; with no data the bounds are computed on the next
     * setData.
     */
    public void setScale(float scale) {
        this.scale = scale;
        this.baseScale = scale;
        if (mList != null && !mList.isEmpty()) {
            calculateMaxMin();
        }
    }

    public void setSelectColor(int color) {
        selectRectPaint.setColor(color);
    }

    /**
     * Flags map to series by position, and series past the end of the array are shown. The bounds
     * are recomputed on each pass, so the last pass reflects every flag.
     */
    public void setShowChange(boolean[] showArray) {
        for (int i = 0; i < mList.size(); i++) {
            GphqtjzdfBean bean = mList.get(i);
            if (showArray.length <= i) {
                bean.setShow(true);
            } else {
                bean.setShow(showArray[i]);
            }
            calculateMaxMin();
        }
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Formats tooltip values, both when measuring the box width and when drawing.
     */
    public void setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /**
     * 设置刻度
     *
     * @param scale 刻度
     * @param auto  是否自动调整刻度
     */
    public void setScale(float scale, boolean auto) {
        // Like setScale(float), and also chooses whether autoScale may enlarge the step.
        this.scale = scale;
        this.baseScale = scale;
        this.auto = auto;
        if (mList != null && !mList.isEmpty()) {
            calculateMaxMin();
        }
    }

    /**
     * One tooltip row built by drawSelect: series color, name, time and the raw value string.
     */
    public class KpChartSelectBean {
        private int color;
        private int sj;
        private String zdf;
        private String lxmc;

        public int getColor() {
            return color;
        }

        /**
         * Always multiplies by 100 and rounds half-up to two decimals: "0.01235" gives "1.24";
         * null or empty gives "0".
         */
        public String getFormatZdf() {
            if (TextUtils.isEmpty(zdf)) {
                return "0";
            } else {
                return new BigDecimal(zdf).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString();
            }
        }

        public String getLxmc() {
            return lxmc;
        }

        public int getSj() {
            return sj;
        }

        /**
         * Treats a value strictly between -1 and 1 as a fraction and scales it by 100, while
         * larger magnitudes are taken as already in percent: "0.0123" gives about 1.23 and "2.5"
         * stays 2.5. Null or empty gives 0.
         */
        public float getZdf() {
            if (TextUtils.isEmpty(zdf)) {
                return 0;
            } else {
                if (Float.parseFloat(zdf) >= 1 || Float.parseFloat(zdf) <= -1) {
                    return Float.parseFloat(zdf);
                } else {
                    return Float.parseFloat(zdf) * 100;
                }
            }
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setLxmc(String lxmc) {
            this.lxmc = lxmc;
        }

        public void setSj(int sj) {
            this.sj = sj;
        }

        public void setZdf(String zdf) {
            this.zdf = zdf;
        }
    }
}
