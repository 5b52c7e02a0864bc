/*
 * Draws its text shifted down so the baseline sits a fixed, density-scaled gap above the view's
 * bottom edge.
 */
package com.dorvira.alyac.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaselineTextView extends TextView {

    public BaselineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Ten dp converted to pixels, e.g. densityDpi 480 gives 480 / 160 * 10 = 30 px above the
        // bottom.
        int CORRECTION = (int) (getContext().getResources().getDisplayMetrics().densityDpi / 160.0F * 10.0F);
        // 그래픽 원점 이동 두번째 인자는 하단 여백
        canvas.translate(0,
                getHeight() - getBaseline() - CORRECTION);
        super.onDraw(canvas);
    }

}
