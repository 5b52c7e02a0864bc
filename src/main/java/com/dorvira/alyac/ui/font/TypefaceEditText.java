/*
 * Edit text that takes a typeface and letter spacing from XML attributes. A static cache, built on
 * first use, files every FontStyle by thickness index under the family index of the first
 * FontStyle. The family and thickness attributes then select the typeface. Kerning is read once in
 * the constructor and reapplied by the setTextEx variants through KerningText.
 */
package com.dorvira.alyac.ui.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorvira.alyac.R;

import app.font.FontStyle;
import app.font.KerningText;
import app.font.TypefaceAssigner;
import app.font.TypefaceProvider;

public class TypefaceEditText extends AppCompatEditText {

    /**
     * Letter spacing from the kerning attribute; 0 turns kerning off.
     */
    public float kerning;

    public TypefaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(attrs);
        applyKerningAttr(attrs);
    }

    public TypefaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(attrs);
        applyKerningAttr(attrs);
    }

    /**
     * Re-sets the current text with spacing applied; zero kerning or empty text leaves it as it
     * is.
     */
    public void applyKerning() {
        if (kerning != 0 &&
                !getText().toString().isEmpty()) {
            setTextWithKerning(getText(), kerning);
        }
    }

    /**
     * Shared by all instances in the process and filled only once, by whichever instance applies
     * its typeface first.
     */
    public static SparseArray typefaceCache;

    public final void applyTypeface(AttributeSet attr) {
        final TypedArray a = this.getContext().obtainStyledAttributes(attr, R.styleable.TypefaceEditText);
        try {
            int fontFamilyValue = a.getInteger(R.styleable.TypefaceEditText_type_face_fontFamily, -1);
            int fontThicknessValue = a.getInteger(R.styleable.TypefaceEditText_type_face_fontThickness, -1);

            if (typefaceCache == null) {
                typefaceCache = new SparseArray();
                FontStyle[] fontStyles = FontStyle.values();

                if (null != fontStyles && 0 != fontStyles.length) {
                    SparseArray thicknessTypefaces = new SparseArray();
                    for (FontStyle f : fontStyles) {
                        thicknessTypefaces.put(f.getThicknessIndex(getContext()), f);
                    }
                    // Only one family key is stored. If the first style reports family 2, an
                    // attribute family of 3 or the default -1 finds no entry, and no typeface is
                    // assigned.
                    typefaceCache.put(fontStyles[0].getFontFamilyIndex(getContext()), thicknessTypefaces);
                }
            }

            SparseArray thicknessTypefaces = (SparseArray) typefaceCache.get(fontFamilyValue);
            if (thicknessTypefaces != null) {
                TypefaceAssigner.assignTo((TypefaceProvider) thicknessTypefaces.get(fontThicknessValue), this);
            }
        } finally {
            a.recycle();
        }
    }

    public final void applyKerningAttr(AttributeSet attr) {
        final TypedArray a = this.getContext().obtainStyledAttributes(attr, R.styleable.TypefaceEditText);
        try {
            // Runs during construction, so text set in XML is spaced at once.
            kerning = a.getFloat(R.styleable.TypefaceEditText_type_face_kerning, 0f);
            applyKerning();
        } finally {
            a.recycle();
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
