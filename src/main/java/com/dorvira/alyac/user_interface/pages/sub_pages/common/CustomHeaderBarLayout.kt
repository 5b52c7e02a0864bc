/*
 * Builds a toolbar-style header from an inflated layout. Each setOnClick method stores a callback
 * and makes its button visible. The constructor finds every child view, reads the darkTheme
 * attribute and wires each view's click listener to a nullable callback field, so callbacks can be
 * assigned or replaced at any later time. The more and checked-more buttons open a shared
 * ListPopupWindow built from their stored item lists and pass the chosen entry to their callback.
 * darkTheme is fixed at construction. Apart from the bar background set then, it only affects
 * views that later setter calls touch, such as the title color and the button icons.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dorvira.alyac.R.styleable as ViewStyleables
import com.dorvira.alyac.R
import popup.MenuPopupFactory

/**
 * 헤더 바 형태
 */
class CustomHeaderBarLayout  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val barLayout: ConstraintLayout
    val titleView: TextView
    val titleRightIcon: ImageView
    val backButton: Button
    val sortButton: Button
    val settingButton: Button
    val homeButton: Button
    val moreButton: Button
    val checkedMoreButton: Button
    val finishButton: Button
    val textButton: TextView
    var imageView: ImageView
    val centerFrame: FrameLayout
    /**
     * Labels for the more popup; setOnClickMore replaces them wholesale.
     */
    val moreItems = mutableListOf<String>()
    /**
     * Filled by copying from the caller's list, so later changes to that list are not seen here.
     */
    val checkedMoreItems = mutableListOf<PopupAdapter.PopupItem>()
    var onCloseClick: (() -> Unit)? = null
    var onSettingClick: (()->Unit)? = null
    var onTitleClick: (()->Unit)? = null
    var onTitleRightIconClick: (()->Unit)? = null
    var onSortClick: ((Any?) ->Unit)? = null
    var onMoreClick: ((Any?) ->Unit)? = null
    var onCheckedMoreClick: ((Any?) ->Unit)? = null
    var onFinishClick: (()->Unit)? = null
    var onHomeClick: (()->Unit)? = null
    var onTextBtnClick: (()->Unit)? = null
    var onImageClick: (()->Unit)? = null
    /**
     * Replaced each time a popup opens; the previous one is dismissed first, so an earlier menu
     * closes before the new one shows.
     */
    var listPopup = ListPopupWindow(context)
    /**
     * True only when the XML attribute asks for it and the device is in night mode; it stays false
     * when the view is built without attrs.
     */
    var darkTheme = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated unattached but with this view as root, so the root gets FrameLayout layout
        // params, which addView below then applies.
        val view = inflater.inflate(R.layout.custom_header_bar_layout, this, false)
        barLayout = view.findViewById(R.id.custom_bar_layout)
        titleView = view.findViewById(R.id.text_view_custom_bar_title)
        titleRightIcon = view.findViewById(R.id.image_view_custom_bar_title_right_icon)
        backButton = view.findViewById(R.id.button_custom_bar_back)
        sortButton = view.findViewById(R.id.button_custom_bar_sort)
        settingButton = view.findViewById(R.id.button_custom_bar_setting)
        homeButton = view.findViewById(R.id.button_custom_bar_home)
        moreButton = view.findViewById(R.id.button_custom_bar_more)
        checkedMoreButton = view.findViewById(R.id.button_custom_bar_checked_more)
        finishButton = view.findViewById(R.id.button_custom_bar_finish)
        textButton = view.findViewById(R.id.text_view_text_btn)
        imageView = view.findViewById(R.id.image_view_custom_bar_image)
        centerFrame = view.findViewById(R.id.frame_layout_custom_bar_center)
        // 다크 테마 여부 결정
        attrs?.let {
            // Read from the theme with no default style; index 0 is the dark-theme boolean in the
            // CustomHeaderBarLayout styleable.
            val typedArray = context.theme.obtainStyledAttributes(it, ViewStyleables.CustomHeaderBarLayout, 0, 0)
            darkTheme = typedArray.getBoolean(0, false)
            typedArray.recycle()
            // Night mode is checked once, against the configuration at construction; e.g.
            // attribute true in day mode leaves darkTheme false and the bar background as laid
            // out.
            darkTheme = darkTheme && ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
            if(darkTheme) {
                barLayout.setBackgroundColor(context.getColor(R.color.black0))
            }
        }

        this.addView(view)

        // Listeners read the callback fields at click time, so a callback set later, or set to
        // null, takes effect without rewiring.
        backButton.setOnClickListener { onCloseClick?.invoke() }
        titleView.setOnClickListener { onTitleClick?.invoke() }
        titleRightIcon.setOnClickListener { onTitleRightIconClick?.invoke() }
        // The sort callback gets the clicked button; more and checked-more open their items in a
        // popup and hand the chosen one on (the menu label, or the PopupItem).
        sortButton.setOnClickListener { onSortClick?.invoke(sortButton) }
        settingButton.setOnClickListener { onSettingClick?.invoke() }
        homeButton.setOnClickListener { onHomeClick?.invoke() }
        finishButton.setOnClickListener { onFinishClick?.invoke() }
        // Labels are wrapped as unchecked PopupItems on each click, and onMoreClick receives the
        // picked item's menu text rather than the item.
        moreButton.setOnClickListener { showMenuPopup(moreButton, moreItems.map { PopupAdapter.PopupItem(it, false) }) { onMoreClick?.invoke(it.menu) } }
        // toList snapshots the items when the popup opens; onCheckedMoreClick receives the
        // PopupItem itself, checked flag included.
        checkedMoreButton.setOnClickListener { showMenuPopup(checkedMoreButton, checkedMoreItems.toList()) { onCheckedMoreClick?.invoke(it) } }
        textButton.setOnClickListener { onTextBtnClick?.invoke() }
        imageView.setOnClickListener { onImageClick?.invoke() }
    }

    /**
     * In dark theme the back button also gets the white arrow drawable; otherwise the background
     * from the layout stays.
     */
    public fun setOnClickClose(value: () -> Unit){
        onCloseClick = value
        backButton.isVisible = true
        if(darkTheme) {
            backButton.background = context.resources.getDrawable(R.drawable.btn_arrow_left_whiteline_32, context.theme)
        }
    }

    public fun setOnClickFinish(value: () -> Unit){
        onFinishClick = value
        finishButton.isVisible = true
    }

    /**
     * Applies the white arrow whatever darkTheme is, unlike setOnClickClose.
     */
    public fun setOnClickWhiteClose(value: () -> Unit){
        onCloseClick = value
        backButton.isVisible = true
        backButton.background = context.resources.getDrawable(R.drawable.btn_arrow_left_whiteline_32, context.theme)
    }

    public fun setOnClickTextBtn(titleText: String, value: () -> Unit){
        onTextBtnClick = value
        textButton.text = titleText
        textButton.isVisible = true
    }

    public fun setOnClickSort(value: (Any?) -> Unit){
        onSortClick = value
        sortButton.isVisible = true
    }

    public fun setOnClickSetting(value: () -> Unit){
        onSettingClick = value
        settingButton.isVisible = true
    }

    public fun setOnClickHome(value: () -> Unit){
        onHomeClick = value
        homeButton.isVisible = true
    }

    /**
     * Clears before adding, so each call replaces the items rather than appending; in dark theme
     * the white dots icon is used.
     */
    public fun setOnClickMore(items: MutableList<String>, value: (Any?) -> Unit){
        moreItems.clear()
        moreItems.addAll(items)
        onMoreClick = value
        moreButton.isVisible = true
        if(darkTheme) {
            moreButton.background = context.resources.getDrawable(R.drawable.btn_more_dot_white_32, context.theme)
        }
    }

    /**
     * res becomes the icon's background, not its image source.
     */
    public fun setOnclickTitleRightIcon(res: Int, value: () -> Unit){
        onTitleRightIconClick = value
        titleRightIcon.isVisible = true
        titleRightIcon.background = context.resources.getDrawable(res, context.theme)
    }

    public fun setOnClickCheckedMore(items: MutableList<PopupAdapter.PopupItem>, value: (Any?) -> Unit){
        checkedMoreItems.clear()
        checkedMoreItems.addAll(items)
        onCheckedMoreClick = value
        checkedMoreButton.isVisible = true
        if(darkTheme) {
            checkedMoreButton.background = context.resources.getDrawable(R.drawable.btn_more_dot_white_32, context.theme)
        }
    }

    /**
     * res becomes the image source, and the view is returned so callers can adjust it further.
     */
    public fun setOnClickImage(res: Int, value: () -> Unit): ImageView{
        onImageClick = value
        imageView.isVisible = true
        imageView.setImageResource(res)
        return imageView
    }

    public fun setOnclickTitle(value: () -> Unit){
        onTitleClick = value
        sortButton.isVisible = true
        centerFrame.isVisible = false
    }

    /**
     * Each call adds another view to centerFrame without removing earlier ones, and hides the text
     * title and its right icon so the custom view takes their place.
     */
    public fun addCustomTitle(view: View){
        centerFrame.addView(view)
        centerFrame.isVisible = true
        titleView.isVisible = false
        titleRightIcon.isVisible = false
    }

    /**
     * value is a color resource id resolved through getColor, not a raw color int.
     */
    public fun setBgColor(value: Int){
        barLayout.setBackgroundColor(context.getColor(value))
    }

    /**
     * In dark theme the title turns white each time it is set; otherwise the text color is left as
     * it was.
     */
    public fun setTitle(title: String){
        titleView.text = title
        if(darkTheme) {
            titleView.setTextColor(context.getColor(R.color.white))
        }
    }

    public fun showSettingIcon(isShow: Boolean){
        settingButton.isVisible = isShow
    }

    public fun getIvImage(): ImageView {
        return imageView
    }

    public fun setIvImage(view: ImageView) {
        imageView = view
    }

    public fun getTitle(): String{
        return titleView.text.toString()
    }

    /**
     * The click position indexes the same items list that fed the adapter, so the picked entry
     * matches the row shown; the popup closes before onPick runs.
     */
    private fun showMenuPopup(anchor: View, items: List<PopupAdapter.PopupItem>, onPick: (PopupAdapter.PopupItem) -> Unit) {
        listPopup.dismiss()
        listPopup = MenuPopupFactory.getMenuPopup(anchor, PopupAdapter(context, items.toTypedArray()), 0, 0)
        listPopup.setOnItemClickListener { _, _, position, _ ->
            listPopup.dismiss()
            onPick(items[position])
        }
        listPopup.show()
    }

    /**
     * Dismisses any open menu when the bar leaves the window, so the popup does not outlive its
     * anchor.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listPopup.dismiss()
    }
}
