/*
 * Reserves the height of an ad card without hosting or reporting any ad. It reads the same
 * AdvertisementLayout attributes, may hide itself on low-density screens, and sizes itself with
 * the same card-height and padding rule as AdvertisementLayout.
 */
package com.dorvira.alyac.user_interface.advertisement.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvira.alyac.R;



import app.util4.ViewUtilsKt;

import app.resource.ResourceUtils;

public class EmptyAdvertisementLayout extends FrameLayout {
    public boolean hideOnMdpi = false;
    public boolean hasPadding = false;

    public EmptyAdvertisementLayout(Context context) {
        super(context);
        readAttributes(null);
    }

    public EmptyAdvertisementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public EmptyAdvertisementLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public EmptyAdvertisementLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.AdvertisementLayout);
            try {
                // Uses the AdvertisementLayout styleable, so the same XML attributes configure
                // both layouts.
                hideOnMdpi = array.getBoolean(1, false);
                hasPadding = array.getBoolean(2, false);
                array.getBoolean(0, false);
            } finally {
                array.recycle();
            }
        }


        // Hides only when the XML flag is set and the screen is below medium density; with no
        // attrs the flag stays false and the view stays visible.
        if (isHideOnMdpi()) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After each measure pass the height becomes the card height, plus twice the padding when
        // hasPadding is set. The int cast truncates the padding before doubling, e.g. 8.6px adds
        // 16px.
        getLayoutParams().height = (int) ResourceUtils.getDimension(getContext(), R.dimen.advertise_card_height);

        int paddingPixel = hasPadding ? (int) ResourceUtils.getDimension(getContext(), R.dimen.advertise_padding) * 2 : 0;

        getLayoutParams().height += paddingPixel;
    }

    public boolean isHideOnMdpi() {
        return hideOnMdpi && ViewUtilsKt.isLessThanMediumDensity(getContext());
    }
}
