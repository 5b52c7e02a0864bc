/*
 * Draws a filled, anti-aliased circle in the color from the Color attribute or setColor, centered
 * with the largest radius that fits. onMeasure sizes the view square, and onDraw reads the
 * measured size to place the circle.
 */
package com.dorvira.alyac.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorvira.alyac.R;

public class CircleView extends View {
   /**
    * As an ARGB int, -1 is 0xFFFFFFFF, opaque white, and it is also the fallback when the
    * attribute is absent.
    */
   private int color = -1;
   private Context context = null;
   private Paint paint = new Paint();

   public CircleView(Context context, AttributeSet attr) {
      super(context, attr);
      this.context = context;
      Resources.Theme theme = this.context.getTheme();
      int[] attrs = R.styleable.CircleView;
      TypedArray array = theme.obtainStyledAttributes(attr, attrs, 0, 0);

      try {
         int attrColor = array.getColor(R.styleable.CircleView_Color, -1);
         this.color = attrColor;
      } finally {
         // The TypedArray is recycled even if reading the color throws.
         array.recycle();
      }

      this.invalidate();
   }

   @Override
   protected void onDraw(Canvas canvas) {
      int width = this.getMeasuredWidth();
      int divisor = 2;
      int centerX = width / divisor;
      int centerY = this.getMeasuredHeight() / divisor;
      int radius;
      // The radius is the smaller half-side: a 100 by 60 view gives a center of (50, 30) and a
      // radius of 30.
      if(centerX > centerY) {
         radius = centerY;
      } else {
         radius = centerX;
      }

      Paint.Style style = Paint.Style.FILL;
      this.paint.setStyle(style);
      boolean antiAlias = true;
      this.paint.setAntiAlias(antiAlias);
      int paintColor = this.color;
      this.paint.setColor(paintColor);
      Paint circlePaint = this.paint;
      float x = (float)centerX;
      float y = (float)centerY;
      float r = (float)radius;
      canvas.drawCircle(x, y, r, circlePaint);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int height;
      switch(heightMode) {
      // These are MeasureSpec.AT_MOST and MeasureSpec.EXACTLY; both take the size from the spec.
      case -2147483648:
      case 1073741824:
         height = MeasureSpec.getSize(heightMeasureSpec);
         break;
      // For UNSPECIFIED (mode 0) the mode bits are zero, so the raw spec equals its size bits.
      case 0:
         height = heightMeasureSpec;
         break;
      default:
         height = 0;
      }

      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int width;
      switch(widthMode) {
      case -2147483648:
      case 1073741824:
         width = MeasureSpec.getSize(widthMeasureSpec);
         break;
      case 0:
         width = widthMeasureSpec;
         break;
      default:
         width = 0;
      }

      // keep the view square, using the smaller side
      int side;
      // For example, width 200 and height 120 measure 120 by 120, and width 80 and height 120
      // measure 80 by 80.
      if(width > height) {
         side = height;
      } else {
         side = width;
         height = width;
      }

      this.setMeasuredDimension(side, height);
   }

   /**
    * invalidate makes the next onDraw use the new color.
    */
   public void setColor(int color) {
      this.color = color;
      this.invalidate();
   }
}
