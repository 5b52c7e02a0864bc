/*
 * Shows a header bar built from one inflated layout holding a title, alarm, cart, shop, settings,
 * QR code and protection controls. Each click listener is wired once in init and reads its
 * nullable callback field only when tapped, so callbacks can be set or replaced at any time, and a
 * tap before a callback is set does nothing. Every setOnClick setter except setOnClickTitle stores
 * its callback and makes its control visible. setAlarmNewMark and setCartCount only act while
 * their control is visible, so they work only after setOnClickAlarm or setOnClickCart, or when the
 * layout already shows that control.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindingadapters.TextViewBindingAdapters
import com.airbnb.lottie.LottieAnimationView
import com.dorvira.alyac.R

class CustomMainHeaderBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks for each control stay null until their setter runs; the listeners in init use safe
     * calls, so null just ignores the tap.
     */
    private var titleClickListener: (() -> Unit)? = null
    private var qrCodeClickListener: (() -> Unit)? = null
    private var alarmClickListener: (() -> Unit)? = null
    private var settingsClickListener: (() -> Unit)? = null
    private var shopClickListener: (() -> Unit)? = null
    private var cartClickListener: (() -> Unit)? = null
    private var protectionClickListener: (() -> Unit)? = null

    /**
     * All views are looked up once in init from the inflated layout and never reassigned.
     */
    private val titleView: TextView
    private val alarmLayout: RelativeLayout
    private val container: LinearLayout
    private val cartLayout: ConstraintLayout
    private val alarmNewMarkView: ImageView
    private val shopView: ImageView
    private val settingsView: ImageView
    private val cartCountView: TextView
    private val protectionLayout: LinearLayout
    private val protectionAnimView : LottieAnimationView
    private val protectionOffView : TextView
    private val qrCodeView : ImageView
    private val qrCodeBubbleLayout : LinearLayout

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching so the child lookups happen on the returned root before
        // addView makes it this frame's child.
        val view = inflater.inflate(R.layout.custom_main_header_bar_layout, this, false)
        titleView = view.findViewById(R.id.custom_main_bar_title)
        alarmLayout = view.findViewById(R.id.custom_main_bar_alarm)
        container = view.findViewById(R.id.container)
        cartLayout = view.findViewById(R.id.custom_main_bar_cart)
        alarmNewMarkView = view.findViewById(R.id.custom_main_bar_alarm_new_maker)
        shopView = view.findViewById(R.id.custom_bar_main_shop)
        settingsView = view.findViewById(R.id.custom_bar_main_settings)
        cartCountView = view.findViewById(R.id.custom_main_bar_cart_count)
        protectionLayout = view.findViewById(R.id.custom_bar_main_protection)
        protectionAnimView = view.findViewById(R.id.custom_bar_main_protection_anim)
        protectionOffView = view.findViewById(R.id.custom_main_bar_protection_off)
        qrCodeView = view.findViewById(R.id.custom_main_bar_qrcode)
        qrCodeBubbleLayout = view.findViewById(R.id.custom_main_bar_qrcode_bubble)
        addView(view)

        // Each lambda reads the field at click time rather than capturing a callback, which is why
        // later setter calls take effect without rewiring.
        titleView.setOnClickListener {
            titleClickListener?.invoke()
        }
        alarmLayout.setOnClickListener {
            alarmClickListener?.invoke()
        }
        cartLayout.setOnClickListener {
            cartClickListener?.invoke()
        }
        shopView.setOnClickListener {
            shopClickListener?.invoke()
        }
        settingsView.setOnClickListener {
            settingsClickListener?.invoke()
        }
        qrCodeView.setOnClickListener {
            qrCodeClickListener?.invoke()
        }
        protectionLayout.setOnClickListener {
            protectionClickListener?.invoke()
        }
    }

    fun setOnClickTitle(value: () -> Unit) {
        titleClickListener = value
    }

    fun setOnClickQrCode(value: () -> Unit) {
        qrCodeClickListener = value
        // The QR code icon and its bubble are shown together; nothing in this class hides them
        // again.
        qrCodeView.visibility = View.VISIBLE
        qrCodeBubbleLayout.visibility = View.VISIBLE
    }

    fun setOnClickAlarm(value: () -> Unit) {
        alarmClickListener = value
        alarmLayout.visibility = View.VISIBLE
    }

    fun setOnClickSettings(value: () -> Unit) {
        settingsClickListener = value
        settingsView.visibility = View.VISIBLE
    }

    fun setOnClickShop(value: () -> Unit) {
        shopClickListener = value
        shopView.visibility = View.VISIBLE
    }

    fun setOnClickCart(value: () -> Unit) {
        cartClickListener = value
        cartLayout.visibility = View.VISIBLE
    }

    /**
     * The protection area becomes visible whichever value show has; show true starts the animation
     * and hides the off label, false hides the animation and shows the off label.
     */
    fun setOnClickProtection(show: Boolean, value: () -> Unit) {
        protectionClickListener = value
        protectionLayout.visibility = View.VISIBLE
        if(show == true) {
            protectionAnimView.playAnimation()
            protectionAnimView.visibility = View.VISIBLE
            protectionOffView.visibility = View.GONE
        } else {
            protectionAnimView.visibility = View.GONE
            protectionOffView.visibility = View.VISIBLE
        }
    }

    /**
     * When the alarm control is not visible the call is ignored and the requested state is not
     * kept, so calling it again after the control is shown is needed.
     */
    fun setAlarmNewMark(status: Boolean) {
        if (alarmLayout.visibility == VISIBLE) {
            if (status) {
                alarmNewMarkView.visibility = VISIBLE
            } else {
                alarmNewMarkView.visibility = GONE
            }
        }
    }

    /**
     * Ignored unless the cart control is visible. When status is true a null count is shown as the
     * text "null", because toString on a null String? returns that.
     */
    fun setCartCount(status: Boolean, count: String?) {
        if (cartLayout.visibility == VISIBLE) {
            if (status) {
                cartCountView.visibility = VISIBLE
                cartCountView.text = count.toString()
            } else {
                cartCountView.visibility = GONE
            }
        }
    }

    /**
     * Returns whatever text the title view currently holds, as set through setTitle or the layout.
     */
    fun getTitle() : String {
        return titleView.text.toString()
    }

    fun setTitle(titleStr: String) {
        // The arrow is chosen by exact string comparison with the login message resource, so any
        // other text, even a close variant, gets no icon.
        val loginMsg = context.resources.getString(R.string.main_header_msg_login)
        val equals = loginMsg == titleStr
        // The login prompt title gets a trailing arrow icon
        if(equals) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                context.resources.getDrawable(R.drawable.ico_arrow_right_black_16, context.theme), null)
            // The padding value is in pixels, not dp.
            titleView.setCompoundDrawablePadding(2);
        } else {
            // Clearing the drawables matters when the title changes from the login message to
            // something else, otherwise the arrow would stay.
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        TextViewBindingAdapters.setHtmlText(titleView, titleStr)
        titleView.visibility = View.VISIBLE
    }

    /**
     * Takes a color resource id and resolves it through context.getColor; passing an already
     * resolved color int would be treated as a resource id.
     */
    fun setBgColor(value: Int) {
        container.setBackgroundColor(context.getColor(value))
    }

}
