/*
 * Renders a drawable resource inline in text with horizontal padding. getSize reserves the
 * drawable's right bound plus both margins and copies the paint's font metrics. draw shrinks the
 * drawable to the font ascent when needed, centres it vertically and shifts it right by the left
 * margin.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Result;
import kotlin.ResultKt;

import app.util3.MiscUtils;

/**
 * A sub-class of {@link ImageSpan} that supports margin for image.
 * The left and right margin size can be set with corresponding parameter.
 */
public final class MarginImageSpan extends ImageSpan {

    public final float marginLeft;
    public final float marginRight;

    public float getMarginLeft() {
        return this.marginLeft;
    }

    public float getMarginRight() {
        return this.marginRight;
    }

    public MarginImageSpan(@NotNull Context context, @DrawableRes int icon) {
        this(context,
                icon,
                0f);
    }

    public MarginImageSpan(@NotNull Context context, @DrawableRes int icon, @FloatRange(from = 0)float marginLeft) {
        this(context,
                icon,
                marginLeft,
                0f);
    }

    public MarginImageSpan(@NotNull Context context, @DrawableRes int icon, @FloatRange(from = 0)float marginLeft, @FloatRange(from = 0)float marginRight) {
        super(context, icon);
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(@NotNull Paint paint, @Nullable CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Object size;
        try {
            // The margins are summed as floats and then truncated, so 2.6 + 2.6 reserves 5 pixels,
            // not 6.
            int margin = (int) (getMarginLeft() + getMarginRight());
            Rect bounds = this.getDrawable().getBounds();
            // Copying the paint's own metrics into fm keeps the span from making the line taller
            // than the text.
            if (fm != null) {
                Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
                fm.ascent = paintMetrics.ascent;
                fm.descent = paintMetrics.descent;
                fm.top = paintMetrics.top;
                fm.bottom = paintMetrics.bottom;
            }
            // Width uses bounds.right, which assumes the bounds start at 0; e.g. a 48-wide
            // drawable with margins 4 and 4 reserves 56.
            size = (bounds.right + margin);
        } catch (Throwable e) {
            // Any Throwable raised while reading the drawable or the paint is captured as a Kotlin
            // Result failure instead of propagating out of layout.
            size = (ResultKt.createFailure(e));
        }
        // On failure only the margins are reserved
        if ((size instanceof Result.Failure ? ((Result.Failure) size).exception : null) != null) {
            size = (int) (getMarginLeft() + getMarginRight());
        }
        return ((Number) size).intValue();
    }

    @Override
    public void draw(@NotNull Canvas canvas, @Nullable CharSequence text, int start, int end, float left, int top, int y, int bottom, @NotNull Paint paint) {

        canvas.save();
        // Aspect ratio from the intrinsic size; e.g. 96×48 gives 2, so an ascent of 30 yields a
        // 60×30 draw size.
        float aspect = (float) this.getDrawable().getIntrinsicWidth() / (float) this.getDrawable().getIntrinsicHeight();
        int drawHeight = -paint.getFontMetricsInt().ascent;
        int drawWidth = (int) (aspect * (float) drawHeight);
        // Bounds are only ever shrunk: a drawable whose intrinsic width is at most drawWidth keeps
        // its existing bounds.
        if (drawWidth < this.getDrawable().getIntrinsicWidth()) {
            this.getDrawable().setBounds(0, 0, drawWidth, drawHeight);
        }
        int transY = MiscUtils.subtractDivideAdd(bottom, top, 2, top) - this.getDrawable().getBounds().height() / 2;
        // Only the left margin moves the drawing; the right margin adds trailing space solely
        // through getSize.
        canvas.translate(left + marginLeft, (float) transY);
        this.getDrawable().draw(canvas);
        canvas.restore();
    }
}
