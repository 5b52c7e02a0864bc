/*
 * Fills a home recommendation card from a SuggestionItem. It takes the HomeRecommended data from
 * the item's additional event parameters, or from HomeRecommended.getItem() when there is none
 * there. It then applies colours, the icon, the text and the click listeners. initRootView must
 * run before onBind, because onBind uses the lateinit views that initRootView sets. Each time the
 * root view is attached to a window, the card sends a view analytics event.
 */
package app.welratia

import analytics.AnalyticsEvents
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.actions.SuggestionItem
import app.event.EventType
import app.event.ParamKey
import app.home.recommended.HomeRecommended
import app.util4.convertDpToPixel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import java.util.Objects

class HomeRecommendCard : HomeCardView, View.OnAttachStateChangeListener {

    /**
     * Holds the application context, not the Activity, so keeping it in the card does not hold on
     * to the screen; onBind uses it only for dp-to-pixel conversion.
     */
    lateinit var mContext : Context
    lateinit var cardContainer: LinearLayout
    lateinit var ivIcon: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvMessage: TextView
    lateinit var imgClose: ImageView

    var item: SuggestionItem? = null

    /**
     * When rootView is null, nothing is initialised, and a later onBind will throw on the first
     * lateinit view it touches.
     */
    override fun initRootView(rootView: View?) {
        rootView ?: return

        mContext = rootView.context.applicationContext
        cardContainer = rootView.findViewById(R.id.rl_card_container)
        ivIcon = rootView.findViewById(R.id.iv_icon)
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvMessage = rootView.findViewById(R.id.tv_message)
        imgClose = rootView.findViewById(R.id.image_view_close)

        // The listener stays registered, so every reattach of the same root view, for example
        // after scrolling back, logs another view event.
        rootView.addOnAttachStateChangeListener(this)
    }

    override fun onBind(item: SuggestionItem?) {
        this.item = item
        // The safe cast gives null when the parameter is missing or is not a HomeRecommended, and
        // that null leads to the fallback below.
        var recommend: HomeRecommended? = item?.additionalEvent?.let { it.params[ParamKey.HomeRecommendedData] as? HomeRecommended }
        Objects.toString(recommend)
        if (recommend == null) {
            recommend = HomeRecommended.getItem()
        }
        // When both sources are null, no view is changed, so the card keeps the content and
        // listeners from its previous bind.
        if (recommend != null) {

            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = convertDpToPixel(16.0f, mContext)
            }
            val (backColor, titleColor, contentsColor) = recommend.run { Triple(bgColor, titleColor, messageColor) }

            // The custom palette is used only when all three colours are present; if any one is
            // null or empty, the whole default palette is used and custom and default colours are
            // never mixed.
            if (backColor.isNullOrEmpty() || titleColor.isNullOrEmpty() || contentsColor.isNullOrEmpty()) {
                gradientDrawable.setColor(Color.parseColor("#E4FFF1"))
                tvTitle.setTextColor(Color.parseColor("#333D4B"))
                tvMessage.setTextColor(Color.parseColor("#5C646F"))
                imgClose.setColorFilter(Color.parseColor("#333D4B"))
            } else {
                // Color.parseColor throws IllegalArgumentException for an unrecognised string,
                // such as "red1". The catch then resets all four targets to the defaults, which
                // overwrites any colour applied before the failing one. The close icon is tinted
                // with the title colour.
                try {
                    gradientDrawable.setColor(Color.parseColor(backColor))
                    tvTitle.setTextColor(Color.parseColor(titleColor))
                    tvMessage.setTextColor(Color.parseColor(contentsColor))
                    imgClose.setColorFilter(Color.parseColor(titleColor))
                } catch (e: IllegalArgumentException) {
                    gradientDrawable.setColor(Color.parseColor("#E4FFF1"))
                    tvTitle.setTextColor(Color.parseColor("#333D4B"))
                    tvMessage.setTextColor(Color.parseColor("#5C646F"))
                    imgClose.setColorFilter(Color.parseColor("#333D4B"))
                }
            }

            cardContainer.background = gradientDrawable

            recommend.run {
                if (imgUrl.isNullOrEmpty()) {
                    ivIcon.setImageResource(R.drawable.img_home_recommend_banner_default)
                } else {
                    // Images skip the disk cache, so each bind may fetch the URL again; a failed
                    // load shows the same default banner as an empty URL.
                    Glide.with(ivIcon.context)
                        .load(imgUrl)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.img_home_recommend_banner_default)
                        .into(ivIcon)
                }

                tvTitle.text = title
                tvMessage.text = message

                // Inside run, this refers to the HomeRecommended, so each listener receives the
                // card, the data and a code: 0 for the container and 1 for the close button.
                cardContainer.setOnClickListener(RecommendCardClickListener(this@HomeRecommendCard, this, 0))

                imgClose.visibility = if (isPossibleClose) View.VISIBLE else View.GONE

                imgClose.setOnClickListener(RecommendCardClickListener(this@HomeRecommendCard, this, 1))
            }
        }

    }

    /**
     * The view-event parameters come from the "HR_Event_View" key and are sent through
     * ParameterizedEvent with an OnBtnClicked event.
     */
    override fun onViewAttachedToWindow(v: View) {
        val param = AnalyticsEvents.INSTANCE.getParam("HR_Event_View")
        ParameterizedEvent("Home_Recommend_Card", param).startAction(Event(EventType.OnBtnClicked))
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
