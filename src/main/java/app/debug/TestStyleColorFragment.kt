/*
 * Debug screen for trying out text styles and colors. init fills four spinners with resource names
 * and attaches StyleClickListener instances, each built with this fragment and the codes 0, 1 and
 * 2, to three buttons. getColorRes turns a color spinner position back into a color resource, so
 * its cases must follow the order of the color array.
 */
package app.debug

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import app.navigation.BaseViewBindingFragment
import com.dorvira.alyac.R
import app.databinding.TestStyleColorFragmentBinding
import com.dorvira.alyac.event.Event

class TestStyleColorFragment : BaseViewBindingFragment<TestStyleColorFragmentBinding>() {

    override fun getLayoutResId(): Int =
        R.layout.test_style_color_fragment

    override fun getTitleStringId(): Int =
        R.string.title_test_style_or_color

    override fun getViewBind(): (View) -> TestStyleColorFragmentBinding =
        TestStyleColorFragmentBinding::bind

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return ""
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun init() {
        binding!!.btnAllStyle.setOnClickListener(StyleClickListener(this, 0))
        binding!!.btnApplyStyle.setOnClickListener(StyleClickListener(this, 1))

        val style = arrayOf(
            "font_style_h1", "font_style_h2", "font_style_h3", "font_style_h4", "font_style_h5", "font_style_sub_title1", "font_style_sub_title2",
            "font_style_pragraph1", "font_style_pragraph2", "font_style_pragraph2_2", "font_style_pragraph3", "font_style_pragraph3_2",
            "font_style_description1", "font_style_description2"
        )

        // Adapters are built only when a context is attached. Otherwise null is assigned and the
        // spinner stays empty.
        binding!!.fontsSpinner.adapter =
            context?.let { ArrayAdapter(it, R.layout.common_spinner_item, style) }

        // The same list feeds both textColorSpinner and colorSpinner, so a position from either
        // maps through getColorRes.
        val color = arrayOf(
            "white", "primary_color_green_area", "primary_color_green_text", "secondary1_color_blue", "secondary2_color_purple",
            "tertiary_color_error_red", "black0", "black1", "black2", "black3", "gray1", "gray2", "gray3", "homebg",
            "transparent_black_line1", "transparent_black_line2", "black_bar"
        )
        binding!!.textColorSpinner.adapter =
            context?.let { ArrayAdapter(it, R.layout.common_spinner_item, color) }
        binding!!.colorSpinner.adapter =
            context?.let { ArrayAdapter(it, R.layout.common_spinner_item, color) }

        val align = arrayOf("gravity_left", "gravity_center", "gravity_right")

        binding!!.gravitySpinner.adapter =
            context?.let { ArrayAdapter(it, R.layout.common_spinner_item, align) }

        binding!!.btnApply.setOnClickListener(StyleClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun getColorRes(index: Int): Int {
            // Cases follow positions in the color array: 3 gives secondary1_color_blue, while
            // position 1 and any index outside 0..16 fall to else and give
            // primary_color_green_area. Position 0 takes white from the com.igaworks.ssp library's
            // R class instead of the app's.
            return when (index) {
                0 -> com.igaworks.ssp.R.color.white
                2 -> R.color.primary_color_green_text
                3 -> R.color.secondary1_color_blue
                4 -> R.color.secondary2_color_purple
                5 -> R.color.tertiary_color_error_red
                6 -> R.color.black0
                7 -> R.color.black1
                8 -> R.color.black2
                9 -> R.color.black3
                10 -> R.color.gray1
                11 -> R.color.gray2
                12 -> R.color.gray3
                13 -> R.color.homebg
                14 -> R.color.transparent_black_line1
                15 -> R.color.transparent_black_line2
                16 -> R.color.black_bar
                else -> R.color.primary_color_green_area
            }
        }
    }
}
