/*
 * Click listener for the style and color test page, where the action fixed at construction picks
 * the behavior. Actions 0 and 1 swap which of two areas is visible. Every other action copies the
 * typed text into a preview and styles it from four spinners. Every view is reached through the
 * fragment's binding, and each access throws if that binding is null.
 */
package app.debug;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.dorvira.alyac.R;

import app.databinding.TestStyleColorFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class StyleClickListener implements View.OnClickListener {
    /**
     * 0 and 1 toggle area visibility; any other value runs the preview branch.
     */
    public final int action;
    public final TestStyleColorFragment fragment;

    public StyleClickListener(TestStyleColorFragment styleFragment, int i) {
        this.action = i;
        this.fragment = styleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 shows the all-styles area and hides the selection area, and action 1
                // does the opposite.
                ViewBinding viewBinding = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((TestStyleColorFragmentBinding) viewBinding).allStyleArea.setVisibility(View.VISIBLE);
                ViewBinding viewBinding2 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((TestStyleColorFragmentBinding) viewBinding2).selectStyleArea.setVisibility(View.GONE);
                return;
            case 1:
                ViewBinding viewBinding3 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((TestStyleColorFragmentBinding) viewBinding3).allStyleArea.setVisibility(View.GONE);
                ViewBinding viewBinding4 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((TestStyleColorFragmentBinding) viewBinding4).selectStyleArea.setVisibility(View.VISIBLE);
                return;
            default:
                int i;
                ViewBinding viewBinding5 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding5);
                CharSequence text = ((TestStyleColorFragmentBinding) viewBinding5).inputTxt.getText();
                // This throws if the input returns null text; an empty input falls through to the
                // toast instead.
                Intrinsics.checkNotNull(text);
                if (text.length() > 0) {
                    ViewBinding viewBinding6 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBinding6);
                    TextView textView = ((TestStyleColorFragmentBinding) viewBinding6).resultTxt;
                    textView.setText(text);
                    ViewBinding viewBinding7 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBinding7);
                    // Position 0, any position past 11 and no selection all map to h1. Positions 1
                    // to 11 pick the other styles in spinner order; for example, 5 gives
                    // sub_title1.
                    switch (((TestStyleColorFragmentBinding) viewBinding7).fontsSpinner.getSelectedItemPosition()) {
                        default:
                            i = R.style.font_style_h1;
                            break;
                        case 1:
                            i = R.style.font_style_h2;
                            break;
                        case 2:
                            i = R.style.font_style_h3;
                            break;
                        case 3:
                            i = R.style.font_style_h4;
                            break;
                        case 4:
                            i = R.style.font_style_h5;
                            break;
                        case 5:
                            i = R.style.font_style_sub_title1;
                            break;
                        case 6:
                            i = R.style.font_style_sub_title2;
                            break;
                        case 7:
                            i = R.style.font_style_pragraph1;
                            break;
                        case 8:
                            i = R.style.font_style_pragraph3;
                            break;
                        case 9:
                            i = R.style.font_style_pragraph3_2;
                            break;
                        case 10:
                            i = R.style.font_style_description1;
                            break;
                        case 11:
                            i = R.style.font_style_description2;
                            break;
                    }
                    // The appearance is applied before the colors because a text appearance can
                    // set its own text color, which the next line then overrides.
                    textView.setTextAppearance(i);
                    Resources resources = textView.getContext().getResources();
                    ViewBinding viewBinding8 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBinding8);
                    // Text and background colors are read as integer resources whose ids
                    // getColorRes maps from each spinner's position.
                    textView.setTextColor(resources.getInteger(TestStyleColorFragment.getColorRes(((TestStyleColorFragmentBinding) viewBinding8).textColorSpinner.getSelectedItemPosition())));
                    Resources resources2 = textView.getContext().getResources();
                    ViewBinding viewBinding9 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBinding9);
                    textView.setBackgroundColor(resources2.getInteger(TestStyleColorFragment.getColorRes(((TestStyleColorFragmentBinding) viewBinding9).colorSpinner.getSelectedItemPosition())));
                    ViewBinding viewBinding10 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBinding10);
                    int selectedItemPosition = ((TestStyleColorFragmentBinding) viewBinding10).gravitySpinner.getSelectedItemPosition();
                    // Position 0 gives Gravity.START (8388611), 1 gives CENTER (17) and 2 gives
                    // END (8388613); anything else falls back to START.
                    textView.setGravity(selectedItemPosition != 0 ? selectedItemPosition != 1 ? selectedItemPosition != 2 ? 8388611 : 8388613 : 17 : 8388611);
                    return;
                }
                // Reached only when the input is empty, and the preview is left unchanged.
                Toast.makeText(this.fragment.getContext(), "확인할 문구를 입력해주세요.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
