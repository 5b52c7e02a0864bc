/*
 * A button-like layout with an icon and a label. The constructor reads both from the RecommendIcon
 * and RecommendText attributes, inflates a child layout and fills its image and text views.
 * setText can later replace the label.
 */
package com.dorvira.alyac.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvira.alyac.R;


import app.resource.ResourceUtils;

public class WidgetImageButton extends RelativeLayout {
    private Context context;
    private ImageView iconView;
    private String recommendText;
    private TextView textView;
    private Drawable recommendIcon;

    public WidgetImageButton(Context context, AttributeSet attr) {
        super(context, attr);

        int icon;
        TypedArray ta;
        this.context = context;
        Resources.Theme theme = this.getContext().getTheme();
        int[] attrs = R.styleable.WidgetImageButton;
        ta = theme.obtainStyledAttributes(attr, attrs, 0, 0);
        try {
            // getString returns null when RecommendText is absent, and that null becomes the
            // label.
            recommendText = ta.getString(R.styleable.WidgetImageButton_RecommendText);
            Context iconContext = this.context;
            // With no RecommendIcon attribute the id is 0, and it is passed to
            // ResourceUtils.getDrawable as it is.
            icon = ta.getResourceId(R.styleable.WidgetImageButton_RecommendIcon, 0);
            recommendIcon = ResourceUtils.getDrawable(iconContext,icon);
        } finally {
            ta.recycle();
        }

        Object service = this.getContext().getSystemService("layout_inflater");
        LayoutInflater inflater = (LayoutInflater)service;
        // Inflated with this as parent only for layout parameters and not attached, so the addView
        // below adds it exactly once.
        View layout = inflater.inflate(R.layout.widget_image_button_layout, this, false);
        this.addView(layout);
        // findViewById searches the child just added, so these lookups must come after addView.
        View iconChild = this.findViewById(R.id.widget_image_button_icon);
        iconView = ((ImageView)iconChild);
        View textChild = this.findViewById(R.id.widget_image_button_text);
        textView = ((TextView)textChild);
        String text = recommendText;
        textView.setText(text);
        iconView.setImageDrawable(recommendIcon);
    }

    /**
     * Replaces the label read from RecommendText; the icon is unchanged.
     */
    public void setText(String text) {
        textView.setText(text);
    }
}
