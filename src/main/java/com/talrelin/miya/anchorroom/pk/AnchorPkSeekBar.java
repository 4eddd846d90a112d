/*
 * Draws a seek bar that cannot be dragged and shows two strings beside its thumb, one on each
 * side. The constructor chain turns the 10dp edge margin and the 8dp gap into pixels once and sets
 * up a white 10sp paint. setLeftValue and setRightValue replace the strings. onDraw measures both
 * strings on every pass and places them around the current progress position. Touches are ignored,
 * so only code changes the progress.
 */
package com.talrelin.miya.anchorroom.pk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.fenlario.easyfloat.utils.DisplayUtils;

public final class AnchorPkSeekBar
  extends AppCompatSeekBar
{
  /**
   * Pulls the labels back toward the start as progress grows; 10dp in pixels.
   */
  private final int edgeMargin;
  private final Paint textPaint;
  private float baselineY;
  private final Rect leftTextBounds;
  private final Rect rightTextBounds;
  private float progressFraction;
  private float offset;
  private int maxTextWidth;
  /**
   * Space between each label and the span it sits around; 8dp in pixels.
   */
  private final int textGap;
  private String leftValue;
  private String rightValue;
  private float leftEdge;
  private float rightEdge;
  
  // Measures both values and works out where their text sits around the thumb.
  @Override
  protected synchronized void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    this.textPaint.getTextBounds(this.leftValue, 0, this.leftValue.length(), this.leftTextBounds);
    this.textPaint.getTextBounds(this.rightValue, 0, this.rightValue.length(), this.rightTextBounds);
    progressFraction = ((float) getProgress() / getMax());
    maxTextWidth = (this.leftTextBounds.width() > this.rightTextBounds.width() ? this.leftTextBounds.width() : this.rightTextBounds.width());
    // Integer division halves (margin − left width), then up to one full margin is subtracted as
    // progress nears the end. Example: margin 30px, left width 20px and fraction 0.5 give 5 − 15 =
    // −10.
    offset = (this.edgeMargin - this.leftTextBounds.width()) / 2 - this.edgeMargin * progressFraction;
    // drawText takes the text's left start. Example: width 400px, offset −10, maxTextWidth 20px
    // and gap 24px put the left text at 200 − 10 − 10 − 24 = 156 and the right text at 200 − 10 +
    // 10 + 24 = 224. Both positions use the wider label's half-width, so the two sides stay
    // symmetric.
    leftEdge = (getWidth() * progressFraction + offset - maxTextWidth / 2.0F - this.textGap);
    // Both labels share this baseline, which uses only the left text's height.
    baselineY = (getHeight() / 2.0F + this.leftTextBounds.height() / 2.0F);
    rightEdge = (getWidth() * progressFraction + offset + maxTextWidth / 2.0F + this.textGap);
    paramCanvas.drawText(this.leftValue, leftEdge, baselineY, this.textPaint);
    paramCanvas.drawText(this.rightValue, rightEdge, baselineY, this.textPaint);
  }
  
  public AnchorPkSeekBar(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  public AnchorPkSeekBar(Context paramContext)
  {
    this(paramContext, (AttributeSet) null);
  }
  /**
   * All constructors end here, so the paint, rects, dimensions and "0" defaults are always set
   * before the first draw.
   */
  public AnchorPkSeekBar(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    textPaint = new Paint();
    leftTextBounds = new Rect();
    rightTextBounds = new Rect();
    DisplayUtils localDisplayUtils = DisplayUtils.INSTANCE;
    Context localContext = getContext();
    edgeMargin = localDisplayUtils.dp2px(localContext, 10.0F);
    localDisplayUtils = DisplayUtils.INSTANCE;
    localContext = getContext();
    textGap = localDisplayUtils.dp2px(localContext, 8.0F);
    leftValue = "0";
    rightValue = "0";
    initPaint();
  }
  
  private final void initPaint()
  {
    textPaint.setColor(Color.WHITE);
    Paint localPaint = textPaint;
    DisplayUtils localDisplayUtils = DisplayUtils.INSTANCE;
    Context localContext = getContext();
    localPaint.setTextSize(localDisplayUtils.sp2px(localContext, 10.0F));
  }
  
  /**
   * Does not invalidate, so the new string shows on the next draw. Must not be null, because
   * onDraw calls length() on it.
   */
  public final void setLeftValue(String paramString)
  {
    leftValue = paramString;
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    // Returns false without calling super, so touches are not consumed and the thumb never moves
    // by hand.
    return false;
  }
  
  public final void setRightValue(String paramString)
  {
    rightValue = paramString;
  }
}
