/*
 * Builds a CustomSnackbar by replacing Snackbar's own content with an inflated layout that has a
 * small one-line area and a larger title-plus-contents area. The setters only store values; build
 * reads them once. Build creates the Snackbar on the given view, clears its children, padding and
 * background, and adds the inflated layout. It shows the big area when both the title and contents
 * ids are set, and otherwise the small area with an optional image, text, end drawable and action.
 * An int resource id counts as set only when it is greater than zero.
 */
package app.snackbar;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorvira.alyac.R;
import com.google.android.material.snackbar.Snackbar;


import app.util4.DimensionUtilsKt;

public class SnackbarBuilder
{
    /**
     * Anchor for Snackbar.make, and the source of every Context used for inflating, resources and
     * dp conversion.
     */
    public final View view;
    /**
     * Text for the small area. When positive it takes precedence over the text string.
     */
    public int textRes;
    public int contentsTextRes;
    public int titleTextRes;
    public int actionTextRes;
    public String text;
    public int imageRes;
    public int textDrawableRes;
    /**
     * Passed unchanged as the duration argument to Snackbar.make.
     */
    public int duration = 3000;
    /**
     * In dp; a value of zero or less falls back to 2 dp in build.
     */
    public int textDrawablePadding;
    /**
     * In dp, converted in build and applied as the layout's bottom padding.
     */
    public int marginBottom = 84;

    public SnackbarBuilder(View v)
    {
        this.view = v;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public SnackbarBuilder setTextRes(int textRes)
    {
        this.textRes = textRes;
        return this;
    }

    public SnackbarBuilder setContentsTextRes(int contentsTextRes)
    {
        this.contentsTextRes = contentsTextRes;
        return this;
    }

    public SnackbarBuilder setTitleTextRes(int titleTextRes)
    {
        this.titleTextRes = titleTextRes;
        return this;
    }

    public SnackbarBuilder setText(String text)
    {
        this.text = text;
        return this;
    }

    public SnackbarBuilder setImageRes(int imageRes)
    {
        this.imageRes = imageRes;
        return this;
    }

    public SnackbarBuilder setActionTextRes(int actionTextRes, SnackbarActionCallback callback)
    {
        this.actionTextRes = actionTextRes;
        return this;
    }

    public SnackbarBuilder setTextDrawableRes(int textDrawableRes)
    {
        this.textDrawableRes = textDrawableRes;
        return this;
    }

    public SnackbarBuilder setTextDrawablePadding(int textDrawablePadding)
    {
        this.textDrawablePadding = textDrawablePadding;
        return this;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public CustomSnackbar build()
    {
        CustomSnackbar bar = new CustomSnackbar();
        bar.view = this.view;
        int imageRes = this.imageRes;
        int textRes = this.textRes;
        String text = this.text;
        int textDrawableRes = this.textDrawableRes;
        int textDrawablePadding = this.textDrawablePadding;
        int actionTextRes = this.actionTextRes;
        int titleTextRes = this.titleTextRes;
        int contentsTextRes = this.contentsTextRes;
        int duration = this.duration;
        int marginBottom = this.marginBottom;
        // Created with empty text because its default content views are removed right after.
        Snackbar snackbar = Snackbar.make(this.view, "", duration);
        bar.snackbar = snackbar;
        bar.layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // With the default views and padding removed and the background made transparent, the
        // inflated layout alone controls how the bar looks.
        bar.layout.removeAllViews();
        FrameLayout.LayoutParams layoutParams;
        bar.layout.setPadding(0, 0, 0, 0);
        bar.layout.setBackgroundColor(ContextCompat.getColor(view.getContext(), android.R.color.transparent));
        // Only the big variant, which needs both ids, spans the parent's width; the small one
        // wraps its content.
        if (titleTextRes > 0 && contentsTextRes > 0) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
        bar.layout.setLayoutParams(layoutParams);
        // The sides get 16 dp of padding and the bottom gets marginBottom, which is 84 dp unless
        // setMarginBottom changed it, both passed through convertDpToPixel.
        int padding = (int) DimensionUtilsKt.convertDpToPixel(16, this.view.getContext());
        int dp84 = (int) DimensionUtilsKt.convertDpToPixel(marginBottom, this.view.getContext());
        bar.layout.setPadding(padding, 0, padding, dp84);
        // Inflated without a parent, then added at index 0 of the now-empty layout.
        View inflatedLayout = LayoutInflater.from(this.view.getContext()).inflate(R.layout.common_snack_bar_layout, null, false);
        bar.layout.addView(inflatedLayout.getRootView(), 0);
        if (bar.layout != null)
        {
            LinearLayout snackBarArea = inflatedLayout.findViewById(R.id.common_snackbar_area);
            ImageView image = inflatedLayout.findViewById(R.id.common_snackbar_image);
            TextView textView = inflatedLayout.findViewById(R.id.common_snackbar_text);
            TextView actionTextView = inflatedLayout.findViewById(R.id.common_snackbar_action);

            LinearLayout bigSnackBarArea = inflatedLayout.findViewById(R.id.common_big_snackbar_area);
            ImageView bigImage = inflatedLayout.findViewById(R.id.common_big_snackbar_image);
            TextView bigTitleTextView = inflatedLayout.findViewById(R.id.common_big_snackbar_title_text);
            TextView bigContentsTextView = inflatedLayout.findViewById(R.id.common_big_snackbar_contents_text);

            // Set on both areas, so the image appears whichever area ends up visible.
            if (imageRes > 0)
            {
                image.setVisibility(View.VISIBLE);
                image.setImageResource(imageRes);

                bigImage.setVisibility(View.VISIBLE);
                bigImage.setImageResource(imageRes);
            }
            // For example, with textRes 0 and text "Done" the bar shows "Done". When textRes is
            // set, the string is ignored.
            if (textRes > 0 || !TextUtils.isEmpty(text))
            {
                textView.setVisibility(View.VISIBLE);
                textView.setText(textRes > 0 ? this.view.getContext().getString(textRes) : text);
                if (textDrawableRes > 0)
                {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0,0, textDrawableRes,0);
                    // A textDrawablePadding of 0 gives 2 dp between the text and its drawable.
                    textView.setCompoundDrawablePadding((int) DimensionUtilsKt.convertDpToPixel(textDrawablePadding > 0 ? textDrawablePadding : 2, this.view.getContext()));
                }
                // Adds an 8 dp left margin between the image and the text. The cast requires the
                // text view's params to be LinearLayout params.
                if (imageRes > 0)
                {
                    int margin = (int)DimensionUtilsKt.convertDpToPixel(8, this.view.getContext());
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    params.setMargins(margin, 0, 0, 0);
                    textView.setLayoutParams(params);
                }
            }
            if (actionTextRes > 0)
            {
                actionTextView.setVisibility(View.VISIBLE);
                actionTextView.setText(actionTextRes);
                actionTextView.setOnClickListener(new SnackbarActionListener(bar));
            }
            // Uses the same test as the width choice above. For example, a title id with contents
            // id 0 falls back to the small area, and the title is not shown.
            if (titleTextRes > 0 && contentsTextRes > 0)
            {
                bigTitleTextView.setText(this.view.getContext().getString(titleTextRes));
                bigContentsTextView.setText(this.view.getContext().getString(contentsTextRes));

                snackBarArea.setVisibility(View.GONE);
                bigSnackBarArea.setVisibility(View.VISIBLE);
            } else {
                snackBarArea.setVisibility(View.VISIBLE);
                bigSnackBarArea.setVisibility(View.GONE);
            }
        }
        return bar;
    }
}
