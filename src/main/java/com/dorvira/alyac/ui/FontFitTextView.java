/*
 * A TextView that chooses its own text size by binary search so that a fixed sample string fits
 * the available height. The size is recalculated on measure, on a size change and on a text
 * change. fitTextSize measures "Last scan : " and not the displayed text. It searches between 12
 * and 100 px and sets one pixel below the largest size found to fit.
 */
package com.dorvira.alyac.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FontFitTextView extends TextView {
    // Attributes
    private Paint paint = new Paint();
    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The copy keeps the view's typeface and style so that measurement matches drawing;
        // fitTextSize copies it again before each search.
        paint.set(this.getPaint());
    }


    /**
     * width only gates the work: at zero or below, for example before layout, nothing changes, and
     * only height decides the size.
     */
    private void fitTextSize(int width, int height) {
    	float minTextSize = 12;
        float maxTextSize = 100;

        int size;
        // For example, height 60 with top and bottom padding of 4 leaves 60 - 5 - 4 - 4 = 47 px
        // for the glyph bounds.
        size = height - 5 /* Padding */;
        if (width > 0) {
        	int availableHeight = size - this.getPaddingTop() - this.getPaddingBottom();

            float trySize = (maxTextSize + minTextSize) / 2;

            paint.set(this.getPaint());

            // The range starts 88 wide, so eight halvings bring it to 0.5 or less.
            while ((maxTextSize - minTextSize) > 0.5f) {
            	String text = "Last scan : ";
                paint.setTextSize(trySize);
                
                Rect textRect 	= new Rect();
                paint.getTextBounds(text, 0, text.length(), textRect);

                // A size whose bounds are strictly shorter than the room raises the floor, and any
                // other size lowers the ceiling, so minTextSize ends as the largest tried size
                // that fit, or 12 if none fit.
                if (Math.abs(textRect.height()) < availableHeight) {
                    minTextSize = trySize;
                } else {
                    maxTextSize = trySize;
                }

                trySize = (maxTextSize + minTextSize) / 2;
            }


            // For example, 31.6 becomes 30.6; if no tried size fit, the result is 11.
            trySize = minTextSize - 1;

            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(heightMeasureSpec);
        int height = MeasureSpec.getSize(widthMeasureSpec);

        final String oldValue = this.getText().toString();
        fitTextSize(height, width);


        this.setMeasuredDimension(height, width);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The text is refitted only when a dimension actually changed.
        if (w != oldw || h != oldh) {
            final String oldValue = this.getText().toString();
            fitTextSize(w, h);

        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        final String oldValue = text.toString();
        // Before the first layout getWidth is 0, so text set early is sized later by onMeasure or
        // onSizeChanged.
        fitTextSize(this.getWidth(), this.getHeight());
    }
}
