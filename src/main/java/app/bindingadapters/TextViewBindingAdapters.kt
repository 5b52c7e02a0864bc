/*
 * Data binding adapters for the android:htmlText attribute, plus one that animates text changes.
 * Each htmlText variant checks isHtml and renders through HtmlUtils.fromHtml only when it is true;
 * the resource-id variants resolve the string first.
 */
package app.bindingadapters

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.transition.TransitionManager
import app.model.HtmlUtils
import app.util4.isHtml

object TextViewBindingAdapters {

    /**
     * htmlText (Required)
     *
     * htmlText만을 사용하는 경우 입력된 `값`이 HTML이면 HTML형식으로 보여진다.
     *
     * 값이 Resource ID인 경우도 처리한다.
     */
    @JvmStatic
    @BindingAdapter("android:htmlText")
    fun setHtmlText(view: TextView, text: String) {
        view.text = text
            .let { if (it.isHtml) HtmlUtils.fromHtml(it) else it }
    }

    @JvmStatic
    @BindingAdapter("android:htmlText")
    fun setHtmlText(view: TextView, resId: Int) {
        // In the plain case setText(resId) lets the view load the resource itself.
        if (view.context.getString(resId).isHtml) {
            view.text = HtmlUtils.fromHtml(view.context.getString(resId))
        } else {
            view.setText(resId)
        }
    }

    @JvmStatic
    @BindingAdapter("android:htmlText")
    fun setHtmlText(box: CheckBox, resId: Int) {
        if (box.context.getString(resId).isHtml) {
            box.text = HtmlUtils.fromHtml(box.context.getString(resId))
        } else {
            box.setText(resId)
        }
    }

    @JvmStatic
    @BindingAdapter("android:fadeAnimation")
    fun setAnimation(view: TextView, value: Boolean) {
        // Makes the parent's next layout change animate, including this view's text update; it
        // throws if the view has no ViewGroup parent.
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup)
    }
}
