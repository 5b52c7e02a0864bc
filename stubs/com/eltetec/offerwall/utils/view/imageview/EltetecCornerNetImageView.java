// Stand-in for the Eltetec offerwall SDK (not served by Maven): an image view that loads its image from a URL and rounds its corners.
package com.eltetec.offerwall.utils.view.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.eltetec.offerwall.utils.loader.net.image.ImageLoader2;

public class EltetecCornerNetImageView extends ImageView {
    private float radiusPx;

    public EltetecCornerNetImageView(Context context) {
        super(context);
    }

    public EltetecCornerNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The corner radius in dp; 0 leaves the corners square. */
    public void setRound(int radiusDp) {
        radiusPx = radiusDp * getResources().getDisplayMetrics().density;
        setClipToOutline(radiusPx > 0);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
            }
        });
    }

    public void setImageUrl(String url, ImageLoader2 loader) {
        loader.load(url, this);
    }

    /** The same as {@link #setImageUrl}. */
    public void loadImage(String url, ImageLoader2 loader) {
        setImageUrl(url, loader);
    }
}
