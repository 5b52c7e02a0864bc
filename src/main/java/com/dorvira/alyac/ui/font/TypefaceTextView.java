/*
 * Text view that reads custom XML attributes in its constructor to set a typeface, parse its text
 * as HTML, trim space below the baseline or above the first line, apply kerning and draw
 * underlines. Once all attributes are read, the constructor passes the current text through
 * setTextEx so kerning applies to it. onDraw shifts the canvas before the normal text drawing,
 * then draws one underline per line with a paint prepared during construction.
 */
package com.dorvira.alyac.ui.font;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvira.alyac.R;

import app.font.FontStyle;
import app.font.KerningText;
import app.font.TypefaceAssigner;
import app.font.TypefaceProvider;

import app.model.HtmlUtils;
import app.util4.DimensionUtilsKt;

public class TypefaceTextView extends AppCompatTextView {

    public boolean isHtml;
    public float kerning;
    public boolean removeBaseLine;
    public boolean removeTopLine;
    public boolean showUnderline;

    /**
     * Reused on every draw so onDraw allocates nothing; bounds is refilled for each line.
     */
    public final Paint underlinePaint = new Paint();
    public final Rect bounds = new Rect();

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(attrs);
        applyHtmlText(attrs);
        applyBaseLineAttr(attrs);
        applyTopLineAttr(attrs);
        applyKerningAttr(attrs);
        applyUnderlineAttr(attrs);
        //커닝 적용을 위해 setText 호출
        setTextEx(getText());
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(attrs);
        applyHtmlText(attrs);
        applyBaseLineAttr(attrs);
        applyTopLineAttr(attrs);
        applyKerningAttr(attrs);
        applyUnderlineAttr(attrs);
        //커닝 적용을 위해 setText 호출
        setTextEx(getText());
    }

    public void applyKerning() {
        if (kerning != 0 &&
                !getText().toString().isEmpty()) {
            setTextWithKerning(getText(), kerning);
        }
    }

    /**
     * The same one-family cache scheme as the edit text, but in a separate static field shared by
     * instances of this view.
     */
    public static SparseArray typefaceCache;

    public final void applyTypeface(AttributeSet attr) {
        final TypedArray a = this.getContext().obtainStyledAttributes(attr, R.styleable.TypefaceTextView);
        try {
            int fontFamilyValue = a.getInteger(R.styleable.TypefaceTextView_type_face_fontFamily, -1);
            int fontThicknessValue = a.getInteger(R.styleable.TypefaceTextView_type_face_fontThickness, -1);

            // The typeface is looked up only when both family and thickness are set in XML.
            if (fontFamilyValue != -1 && fontThicknessValue != -1) {
                if (typefaceCache == null) {
                    typefaceCache = new SparseArray();
                    FontStyle[] fontStyles = FontStyle.values();

                    if (null != fontStyles && 0 != fontStyles.length) {
                        SparseArray thicknessTypefaces = new SparseArray();
                        for (FontStyle f : fontStyles) {
                            thicknessTypefaces.put(f.getThicknessIndex(getContext()), f);
                        }
                        typefaceCache.put(fontStyles[0].getFontFamilyIndex(getContext()), thicknessTypefaces);
                    }
                }

                SparseArray thicknessTypefaces = (SparseArray) typefaceCache.get(fontFamilyValue);
                TypefaceAssigner.assignTo((TypefaceProvider) thicknessTypefaces.get(fontThicknessValue), this);
            }
        } finally {
            a.recycle();
        }
    }

    public final void applyHtmlText(AttributeSet attr) {
        final TypedArray a = this.getContext().obtainStyledAttributes(attr, R.styleable.TypefaceTextView);
        try {
            isHtml = a.getBoolean(R.styleable.TypefaceTextView_isHtml, false);
        } finally {
            a.recycle();
        }

        // The raw android:text attribute is reread as a string and parsed, so its markup becomes
        // styled text instead of showing literally.
        if (isHtml) {
            TypedArray array = getContext().obtainStyledAttributes(attr, new int[]{
                    android.R.attr.text
            });
            final String text = array.getString(0);
            array.recycle();
            setText(HtmlUtils.fromHtml(text));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (removeBaseLine) {
            // Example: height 60 and baseline 45 give bl 15. Thirty percent of that truncates to
            // 4, so the text moves down 11 px.
            int bl = getHeight() - getBaseline();
            canvas.translate(0, bl - (int) (bl * 0.3f));
        }
        if (removeTopLine) {
            // Usually negative, since line height exceeds text size. Size 40 and line height 50
            // give -10, and -10 minus the truncated -3 moves the text up 7 px. The two shifts add
            // up when both flags are set.
            float lh = getTextSize() - getLineHeight();
            canvas.translate(0, lh - (int) (lh * 0.3f));
        }
        super.onDraw(canvas);

        if (showUnderline) {
            // Each underline sits 2 dp below the baseline that getLineBounds returns and spans
            // that line's bounds. It is drawn on the shifted canvas, so it moves with the text.
            final int yOffset = (int) DimensionUtilsKt.convertDpToPixel(2f, getContext());
            for (int i = 0; i < getLineCount(); i++) {
                int baseline = getLineBounds(i, bounds) + yOffset;
                canvas.drawLine(bounds.left, baseline, bounds.right, baseline, underlinePaint);
            }
        }
    }

    public final void applyKerningAttr(AttributeSet attr) {
        SharedPreferences prefs = getContext().getSharedPreferences("TypefaceAssigner", Context.MODE_PRIVATE);
        // With the default value true the method returns before reading the attribute. Kerning
        // then stays 0 and applyKerning does nothing; the attribute is read only when the stored
        // flag is false.
        if(prefs.getBoolean("TestIgnore", true)) return;

        final TypedArray a = this.getContext().obtainStyledAttributes(attr, R.styleable.TypefaceTextView);
        try {
            kerning = a.getFloat(R.styleable.TypefaceTextView_type_face_kerning, 0f);
        } finally {
            a.recycle();
        }
    }

    public final void applyBaseLineAttr(AttributeSet attr) {
        final TypedArray a = this.getContext().obtainStyledAttributes(attr, R.styleable.TypefaceTextView);
        try {
            removeBaseLine = a.getBoolean(R.styleable.TypefaceTextView_removeBaseLine, false);
        } finally {
            a.recycle();
        }
    }

    public final void applyTopLineAttr(AttributeSet attr) {
        final TypedArray a = this.getContext().obtainStyledAttributes(attr, R.styleable.TypefaceTextView);
        try {
            removeTopLine = a.getBoolean(R.styleable.TypefaceTextView_removeTopLine, false);
        } finally {
            a.recycle();
        }
    }

    public final void applyUnderlineAttr(AttributeSet attr) {
        final TypedArray a = this.getContext().obtainStyledAttributes(attr, R.styleable.TypefaceTextView);
        try {
            showUnderline = a.getBoolean(R.styleable.TypefaceTextView_showUnderline, false);
        } finally {
            a.recycle();
        }

        if (showUnderline) {
            // The colour is taken once from the text colour at construction; nothing here updates
            // it later. The line is a 0.7 dp antialiased stroke.
            int textColor = getCurrentTextColor();
            underlinePaint.setColor(textColor);
            underlinePaint.setStyle(Paint.Style.STROKE);
            underlinePaint.setStrokeWidth(DimensionUtilsKt.convertDpToPixel(0.7f, getContext()));
            underlinePaint.setAntiAlias(true);
        }
    }

    /**
     * 일반적인 설정 (\n개행)
     */
    public void setTextEx(final CharSequence text) {
        // A null text is ignored and the current text stays.
        if (text != null) {
            super.setText(text);
            applyKerning();
        }
    }

    public void setTextWithKerning(CharSequence text, float kerning) {
        setText(KerningText.apply(text, kerning));
    }

    public void setTextEx(int resid) {
        super.setText(resid);
        applyKerning();
    }

}
