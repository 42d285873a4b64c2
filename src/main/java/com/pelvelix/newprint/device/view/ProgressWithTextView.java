/*
 * Draws a rounded horizontal progress bar with a percentage label centred above the filled end,
 * pulled inward near either end of the bar. The constructor reads attributes and builds three
 * paints. onMeasure refreshes the label and asks for text height, spacing, bar height and vertical
 * padding. onSizeChanged then places barBounds below the text, and onDraw paints the track, the
 * clipped fill and the label. The fill follows progress/max, or fraction when useFraction is true,
 * and setProgress switches back to integer mode.
 */
package com.pelvelix.newprint.device.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelvelix.newprint.R;

public class ProgressWithTextView extends View {

    // 默认属性
    public int max = 100;
    /**
     * setProgress keeps progress within 0..max; fraction mirrors progress/max and is used for
     * drawing only while useFraction is true.
     */
    public int progress = 0;
    public float fraction = 0f;
    public boolean useFraction = false;

    /**
     * barBounds stays empty until onSizeChanged lays out the bar; updateText reuses textBounds.
     */
    public final RectF barBounds = new RectF();
    public final Rect textBounds = new Rect();

    // 文本相关
    public String text = "";
    /**
     * Pixel size of the current label, refreshed only when the formatted text changes; layout
     * reads textHeight.
     */
    public int textWidth = 0;
    public int textHeight = 0;

    // 尺寸相关
    public float barHeight = 20 * getResources().getDisplayMetrics().density;
    /**
     * dp and sp sizes are turned into pixels at construction, e.g. a 20 dp bar is 40 px at density
     * 2.0; textSize uses scaledDensity, so it follows the user's font scale.
     */
    public float cornerRadius = 8 * getResources().getDisplayMetrics().density;
    public float textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
    public float textSpacing = 4 * getResources().getDisplayMetrics().density; // 文字与进度条间距

    // 颜色相关
    public int trackColor = Color.parseColor("#E0E0E0");     // 轨道颜色
    public int progressColor = Color.parseColor("#2196F3");  // 进度颜色
    public int textColor = Color.BLACK;                      // 文本颜色

    // 是否显示百分号
    public boolean showPercentSign;

    // 是否显示保留一位小数
    public boolean showDecimal;

    // 画笔对象
    public final Paint trackPaint;
    public final Paint progressPaint;
    public final Paint textPaint;

    public ProgressWithTextView(Context context) {
        this(context, null);
    }

    public ProgressWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 显示百分号默认是
        showPercentSign = true;

        // 显示小数默认否
        showDecimal = false;

        // 从XML属性中读取配置
        if (attrs != null) {
            // The numeric indices are positions within R.styleable.ProgressWithTextView and must
            // follow that array's order.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWithTextView);
            max = a.getInt(6, 100);
            progress = a.getInt(7, 0);
            barHeight = a.getDimension(1, barHeight);
            cornerRadius = a.getDimension(3, cornerRadius);
            trackColor = a.getColor(0, trackColor);
            progressColor = a.getColor(2, progressColor);
            textColor = a.getColor(4, textColor);
            textSize = a.getDimension(5, textSize);
            textSpacing = a.getDimension(10, textSpacing);
            showPercentSign = a.getBoolean(9, true);
            showDecimal = a.getBoolean(8, false);
            a.recycle();
        }

        // 初始化轨道画笔
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The paints copy the colour and size fields once here; onDraw reads only the paints, so a
        // later change to those fields also needs the matching paint updated.
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(trackColor);

        // 初始化进度画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);

        // 初始化文本画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Centre alignment makes drawText's x the middle of the label, which the edge clamping in
        // onDraw assumes.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        // 初始化进度 & 文本
        fraction = (float) progress / max;
        updateText(progress);
    }

    /** 更新显示文本，并预测量其宽高 */
    public final void updateText(int value) {
        // 控制是否添加百分号
        String suffix = showPercentSign ? "%" : "";

        // 计算进度百分比
    	float percentValue = (float) value / max * 100;

        // With max 200 and value 37, percentValue is 18.5, giving "18%" because the cast
        // truncates, or "18.5%" with showDecimal; String.format uses the default locale.
        String newText;
        if (showDecimal) {
            newText = String.format("%.1f", percentValue) + suffix;
        } else {
            newText = String.format("%d", (int) percentValue) + suffix;
        }

        // 更新缓存文本和宽高
        if (!newText.equals(text)) {
            // onDraw calls this on every frame, so text is measured only when it changes.
            text = newText;
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            textWidth = textBounds.width();
            textHeight = textBounds.height();
        }
    }

    // --------------------------------------------------
    // ------------- 自定义一些常用的 getter/ setter -------
    // --------------------------------------------------
    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (this.max != max) {
            // The floor of 1 keeps the divisions by max away from zero; progress is lowered to fit
            // the new max.
            this.max = Math.max(max, 1);
            // 如果当前 progress 超过 max，修正之
            if (progress > this.max) {
                progress = this.max;
            }
            // 同步更新 fraction & 文本
            fraction = (float) progress / this.max;
            updateText(progress);
            // The new text can change textHeight, which onMeasure uses.
            requestLayout();
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    // --------------------------------------------------
    // ------------- 核心的 onDraw -------------------------
    // --------------------------------------------------
    @Override
    public final void onDraw(Canvas canvas) {
        // 提前把一些要用的常量放到本地变量
        final float st = textSpacing;
        final boolean isCur = showPercentSign;
        final boolean isDec = showDecimal;
        final float r = cornerRadius;
        final Paint p = textPaint;

        super.onDraw(canvas);

        // 计算要画到什么位置
        float rawFraction = useFraction ? fraction : ((float) progress / max);
        // clamp
        float clamped = Math.min(1f, Math.max(0f, rawFraction));

        // 1) 画“空轨道”
        canvas.drawRoundRect(barBounds, r, r, trackPaint);

        // 2) 画“进度”部分
        if (clamped > 0f) {
            // 直接算出要显示的矩形区域
            float progressWidth = barBounds.width() * clamped;
            // save/restore limits the clip to the fill, so the label drawn afterwards is not cut
            // off.
            canvas.save();
            canvas.clipRect(barBounds.left,
                barBounds.top,
                barBounds.left + progressWidth,
                barBounds.bottom);
            // 画一个整圆角的进度颜色背景，但因为只在左侧被剪切成“进度区域”，所以右端自动呈现平头
            canvas.drawRoundRect(barBounds, r, r, progressPaint);
            canvas.restore();
        }

        int previewVal;
        if (useFraction) {
            // Maps the fraction back onto 0..max; e.g. max 100 and fraction 0.426 give 42.6, which
            // rounds to 43.
            float raw = max * clamped;
            if (isDec) {
                // 小数模式：直接按比例生成文本并绘制，不更新文字缓存
                String decimalText = String.format("%.1f", 100f * clamped) + (isCur ? "%" : "");
                // This branch measures its own text in a fresh Rect and leaves the cached text
                // fields untouched, then returns before the shared label code runs.
                Rect decimalBounds = new Rect();
                p.getTextBounds(decimalText, 0, decimalText.length(), decimalBounds);
                float halfWidth = decimalBounds.width() / 2f;
                float decimalX = barBounds.left + (barBounds.width() * clamped);
                if (decimalX - halfWidth < barBounds.left) {
                    decimalX = barBounds.left + halfWidth;
                } else if (decimalX + halfWidth > barBounds.right) {
                    decimalX = barBounds.right - halfWidth;
                }
                float decimalTop = barBounds.top - st;
                Paint.FontMetrics fm = p.getFontMetrics();
                // Baseline from the centre of the label box, the same formula the integer path
                // uses: with bar top 40, spacing 8 and height 20 the box spans 12..32 with centre
                // 22, and ascent -26 with descent 7 moves it down 9.5 to 31.5.
                float decimalY = (decimalTop - decimalBounds.height() + decimalTop) / 2f
                        - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(decimalText, decimalX, decimalY, p);
                return;
            }
            previewVal = Math.round(raw);
        } else {
            previewVal = progress;
        }

        // 3) 刷新文字缓存（含百分号/小数判断）
        updateText(previewVal);
        // 4) 计算文本中心 X，限制到 bar 区域
        float rawX = barBounds.left + (barBounds.width() * clamped);
        // With a bar from 0 to 300, clamped 0.02 and text 40 wide, rawX is 6; 6 - 20 falls left of
        // 0, so the label is centred at 20.
        float minX = barBounds.left + textWidth / 2f;
        float maxX = barBounds.right - textWidth / 2f;
        float centerX = rawX;
        if (rawX - textWidth / 2f < barBounds.left) {
            centerX = minX;
        } else if (rawX + textWidth / 2f > barBounds.right) {
            centerX = maxX;
        }

        // 5) 计算文本基线 Y
        float baseY = (barBounds.top - st + barBounds.top - st - textHeight) / 2f
                + (p.getFontMetrics().descent + p.getFontMetrics().ascent) / -2f;

        // 6) 绘制文字
        canvas.drawText(text, centerX, baseY, p);
    }

    // --------------------------------------------------
    // ------------- 测量尺寸 -------------------------------
    // --------------------------------------------------
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final float bh = barHeight;
        final float st = textSpacing;

        // 更新文本及其尺寸
        updateText(progress);

        // 高度 = 文字高度 + 间距 + 条高 + 上下 padding
        int desiredHeight = (int) (textHeight + st + bh + getPaddingBottom() + getPaddingTop());
        int height = resolveSize(desiredHeight, heightMeasureSpec);

        // 宽度交给父容器决定
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Width asks only for the suggested minimum, so under wrap_content the view reports that
        // minimum.
        setMeasuredDimension(width, height);
    }

    // --------------------------------------------------
    // ------------- 测量尺寸改变 -------------------------------
    // --------------------------------------------------
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 按照 layout 结果计算进度条位置。
        // 从上至下排列：文字 → 间距 → 进度条 → 底部内边距
        float barTop = getPaddingTop() + textHeight + textSpacing;
        // Uses the textHeight from the last updateText, which onMeasure refreshes before layout.
        float barBottom = barTop + barHeight;
        barBounds.set(getPaddingLeft(), barTop,
                getWidth() - getPaddingRight(), barBottom);
    }

    // --------------------------------------------------
    // ------------- 公开接口 ---------------
    // --------------------------------------------------

    /** 设置当前进度值 */
    public void setProgress(int progress) {
        // Clamps to 0..max, e.g. 150 with max 100 stores 100, and leaves fraction mode so both the
        // fill and the label follow progress.
        if (this.progress != progress) {
            this.progress = Math.max(0, Math.min(max, progress));
            useFraction = false;
            fraction = (float) this.progress / max;
            updateText(this.progress);
            invalidate();
        }
    }
}
