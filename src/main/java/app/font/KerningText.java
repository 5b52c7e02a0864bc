package app.font;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.widget.TextView;

public class KerningText {

    /**
     * Puts a non-breaking space between every two characters and scales it by the kerning, so the
     * gap grows with kerning while the characters and their spans stay as they are.
     */
    public static CharSequence apply(CharSequence text, float kerning) {
        if (text == null || text.length() < 2) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.subSequence(i, i + 1));
            if (i + 1 < text.length()) {
                builder.append('\u00A0');
                builder.setSpan(new ScaleXSpan((kerning + 1) / 10f), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Sets text on the view with the range start..end drawn in color.
     */
    public static void setFontColorSpan(TextView textView, String text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
