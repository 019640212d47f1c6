/*
 * Draws a "progress/max" label centered over the normal progress bar drawing, first as an outline
 * and then filled. setProgress and onDraw both rebuild the text through setText, and initPaint
 * prepares one shared TextPaint whose stroke width and color onDraw switches between two passes.
 */
package com.garrilix.answer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garrilix.common.utils.DensityUtil;

public class TextProgressBar extends ProgressBar{

    private Context mContext;
    private TextPaint mPaint;
    private Rect mRect;
    private String mText;//要显示的文字
    private int fillCorlor;
    private int strokeCorlor;
    private int mStrokeWidth;


    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mContext must be set before initPaint, which reads it to convert 11sp and 1dp to pixels.
        this.mContext=context;
        initPaint();
    }

    private void setText(int progress){
        // For progress 3 and max 10 the label is "3/10".
        mText = progress+"/"+getMax();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mRect=new Rect();
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setTextSize(DensityUtil.sp2px(mContext, 11));
        mStrokeWidth = DensityUtil.dp2px(mContext, 1);
        strokeCorlor = Color.parseColor("#843219");
        fillCorlor = Color.parseColor("#FFFFFF");
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read again here, so a new max or an animated progress shows too.
        setText(getProgress());
        mPaint.getTextBounds(mText, 0, mText.length(), mRect);
        // Text bounds are measured from the baseline origin, so subtracting their center centers
        // the text: width 200 and bounds 0..40 give x 80; height 40 and bounds top -8, bottom 0
        // give baseline y 24.
        int x = getWidth()/2-mRect.centerX();
        int y = getHeight()/2-mRect.centerY();
        // The stroke width is set again on every draw because the fill pass below leaves it at 0.
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(strokeCorlor);
        canvas.drawText(mText,x,y,mPaint);
        mPaint.setColor(fillCorlor);
        mPaint.setStrokeWidth(0);
        canvas.drawText(mText,x,y,mPaint);
    }

    @Override
    public void setProgress(int progress) {
        // mText is set before super, so the redraw that super requests shows the new text.
        setText(progress);
        super.setProgress(progress);
    }

}
