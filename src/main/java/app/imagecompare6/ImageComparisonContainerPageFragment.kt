/*
 * Hosts the image comparison pages in one container fragment driven by its ImageCleanViewModel,
 * whose page, toast and dialog events are observed once the view exists. The page last posted to
 * showPageEvent decides back-key handling and cleanup. Back moves DETAIL to LIST to LIST_GROUP,
 * while during PROGRESS it opens a warning dialog whose listener may cancel the task, set
 * isCanceled and pop the page. On view destruction the controller task is reset unless PROGRESS is
 * showing, and the group count is stored in preferences. The nested ImageComparisonPage enum links
 * each page to its fragment class and bar styling.
 */
package app.imagecompare6

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.actions.HasUiState
import app.actions.UiState
import app.databinding.FragmentPageImageComparisonContainerBinding
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.home.ConsumableEvent
import app.home.EventObserver
import app.imagecompare.ImageComparisonController
import app.imagecompare4.ImageComparisonPreferences
import app.imagecompare6.ImageComparisonContainerPageFragment.ImageComparisonPage.DETAIL
import app.imagecompare6.ImageComparisonContainerPageFragment.ImageComparisonPage.LIST
import app.imagecompare6.ImageComparisonContainerPageFragment.ImageComparisonPage.LIST_GROUP
import app.imagecompare6.ImageComparisonContainerPageFragment.ImageComparisonPage.PROGRESS
import imagecomparison.ImageComparisonProgressFragment
import app.imagecomparison2.ImageComparisonListFragment
import app.imagecomparison3.ImageComparisonGroupFragment
import app.navigation.BasePageFragment
import app.ui.imagecompare.ImageComparisonDetailFragment
import analytics.AnalyticsEvents
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.SubPageActivity
import intents.ActionType
import java.util.EnumSet
import ui.host.ImageComparisonPrefs
import app.resource.ResourceUtils

/**
 * 유사 분석 메인 탭
 */
class ImageComparisonContainerPageFragment: ImageComparisonBaseFragment<FragmentPageImageComparisonContainerBinding>(), HasUiState {

    override fun getLayoutResId(): Int =
        R.layout.fragment_page_image_comparison_container
    override fun getTitleStringId(): Int =
        R.string.tab_title_empty
    /**
     * Must be assigned before a back press on LIST_GROUP, because that branch reads it and a
     * lateinit access before assignment throws.
     */
    lateinit var imageComparisonInquireChecker: ImageComparisonPrefs
    @JvmField
    var hasShownPrompt = false
    /**
     * Set by ProgressPromptDialogListener just before it pops this page, so the PROGRESS back
     * branch then returns false instead of showing the dialog again.
     */
    var isCanceled = false
    override lateinit var viewModel: ImageCleanViewModel

    /**
     * Analytics hooks for this page give an empty label and no parameters.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it lives as long as this container and not
        // the activity.
        viewModel = ViewModelProvider(this).get(ImageCleanViewModel::class.java)
    }

    /**
     * The JVM getter is renamed because the default name getUiState would clash with the
     * overriding getUiState below.
     */
    @get:JvmName("currentUiState")
    var uiState: EnumSet<UiState> = EnumSet.of(UiState.HideActionBar, UiState.CustomStatusBarColor)

    override fun getUiState(): EnumSet<UiState> = uiState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event type gets its own FragmentActionHandler with a distinct integer, and
        // EventObserver is bound to the view lifecycle so observers are dropped with the view.
        viewModel.showPageEvent.observe(viewLifecycleOwner, EventObserver(FragmentActionHandler(this, 0)))

        viewModel.showToastEvent.observe(viewLifecycleOwner, EventObserver(FragmentActionHandler(this, 1)))

        viewModel.showDeletedInquireDialogEvent.observe(viewLifecycleOwner, EventObserver(FragmentActionHandler(this, 2)))
    }

    override fun onDestroyView() {
        // A missing event or a non-Page value also counts as not PROGRESS, so the task and timer
        // are reset then; only a running analysis page leaves them alone.
        if((viewModel.showPageEvent.value as? ConsumableEvent<*>)?.peekContent() != PROGRESS) {
            ImageComparisonController.resetImageComparisonCoroutineTask()
            ImageComparisonController.resetLastTime()
        }
        // Saves how many similar groups were shown, taken from the list size in the view model.
        ImageComparisonPreferences.lastSimilarGroupCount = viewModel.similarImages.value.size
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When the controller reports the time limit passed after a run, its data is cleared and
        // the start page is shown again.
        if (ImageComparisonController.isOverTimeAndDidExecuted()) {
            ImageComparisonController.resetDataAndShowToast()
            ActionType.ShowImageComparisonStartPage.item.startAction(Event(EventType.OnBtnClicked))
        }
    }

    override fun handleBackPressed(activity: AppCompatActivity): Boolean {
        // Returns true when the back press was consumed here; a null or unknown page falls to else
        // and lets the host handle it.
        val isHave = when ((viewModel.showPageEvent.value as? ConsumableEvent<*>)?.peekContent() as? ImageComparisonPage) {
            LIST_GROUP -> {
                // Only the first back press with non-empty results is consumed, and changeIsFirst
                // makes later presses pass through.
                if(imageComparisonInquireChecker.checkIfFirst() && !viewModel.similarImages.value.isNullOrEmpty()) {
                    imageComparisonInquireChecker.changeIsFirst()
                    true
                } else {
                    false
                }
            }
            // LIST and DETAIL each step one page up instead of leaving the container.
            LIST -> { viewModel.showFragment(LIST_GROUP); true}
            DETAIL -> { viewModel.showFragment(LIST); true }
            PROGRESS -> {
                // Before cancel, each back press shows the warning dialog and logs its view; after
                // cancel the press is not consumed, so the page can close.
                if (!isCanceled) {
                    // 분석 진행 중 다이얼로그 띄우기
                    val paramMap = ParamMap(ImageComparisonContainerPageFragment::class.java)
                    paramMap.put(ParamKey.DialogId, DialogType.PROGRESSING_WARNING)
                    paramMap.put(ParamKey.CustomDialogMessage, getString(R.string.image_comparison_dialog))
                    paramMap.put(ParamKey.CustomDialogTitle, getString(R.string.image_comparison_dialog_title))
                    paramMap.put(ParamKey.CustomDialogPositiveButton, getString(R.string.label_keep_searching))
                    paramMap.put(ParamKey.CustomDialogNegativeButton, getString(R.string.label_cancel_image_comparison))
                    ProgressPromptDialogListener(this).startAction(Event(EventType.OnBtnClicked, paramMap))

                    AnalyticsEvents.INSTANCE.getParam("Pc_PromptDialog_Viewed").let {
                        AnalyticsEventAction("MF04_Photo_Clean", it).startAction(Event(EventType.OnBtnClicked))
                    }
                    true
                } else false
            }
            else -> false
        }
        return isHave
    }

    /**
     * Stores the new state first so the refresh reads it through getUiState; the plain cast
     * requires a SubPageActivity host, unlike the as? casts in changeTitle.
     */
    fun changeActionBar(uiState: EnumSet<UiState>) {
        this.uiState = uiState
        (activity as SubPageActivity).refreshActionBarDirectly(this)
    }

    fun changeTitle(title: String) {
        (activity as? SubPageActivity)?.changeTitleText(title, this)
    }

    fun changeTitle(@StringRes titleRes: Int) {
        (activity as? SubPageActivity)?.changeTitleText(titleRes, this)
    }

    /**
     * Gives the tag of the first child fragment, or null when the child manager holds none.
     */
    fun getFirstChildFragmentTag(): String? {
        return if (childFragmentManager.fragments.size > 0) {
            childFragmentManager.fragments[0]?.tag
        } else {
            null
        }
    }


    /**
     * 문의 다이얼로그를 띄운다.
     * @param isDialogBackPress Back 키로 띄운 경우 true
     */
    fun showInquireDialog(isDialogBackPress: Boolean) {
        val paramMap = ParamMap(ImageComparisonContainerPageFragment::class.java)
        paramMap.put(ParamKey.DialogId, DialogType.IMAGE_COMPARISON_INQUIRE_DIALOG)
        // The bundle flag tells the dialog whether it was opened by the back key.
        paramMap.put(ParamKey.DialogBundleData, bundleOf("IMAGE_COMPARISON_INQUIRE_IS_BACK" to isDialogBackPress))
        ActionType.ShowImageComparisonInquireDialog.item.startAction(Event(EventType.OnBtnClicked, paramMap))
    }

    /**
     * Every page but DETAIL hides the action bar, keeps a custom status bar and sets it white;
     * DETAIL only hides the action bar and leaves the status bar as is.
     */
    enum class ImageComparisonPage(val fragmentClass: Class<out BasePageFragment>) {
        PROGRESS(ImageComparisonProgressFragment::class.java){
            override fun changeActionBar(imageComparisonContainerPageFragment: ImageComparisonContainerPageFragment) {
                imageComparisonContainerPageFragment.changeActionBar(EnumSet.of(UiState.HideActionBar, UiState.CustomStatusBarColor))
            }
            override fun changeStatusBar(activity: Activity?) {
                changeStatusBarColor(activity)
            }
        },
        LIST_GROUP(ImageComparisonGroupFragment::class.java) {
            override fun changeActionBar(imageComparisonContainerPageFragment: ImageComparisonContainerPageFragment) {
                imageComparisonContainerPageFragment.changeActionBar(EnumSet.of(UiState.HideActionBar, UiState.CustomStatusBarColor))
            }
            override fun changeStatusBar(activity: Activity?) {
                changeStatusBarColor(activity)
            }
        },
        LIST(ImageComparisonListFragment::class.java) {
            override fun changeActionBar(imageComparisonContainerPageFragment: ImageComparisonContainerPageFragment) {
                imageComparisonContainerPageFragment.changeActionBar(EnumSet.of(UiState.HideActionBar, UiState.CustomStatusBarColor))
            }
            override fun changeStatusBar(activity: Activity?) {
                changeStatusBarColor(activity)
            }
        },
        DETAIL(ImageComparisonDetailFragment::class.java)  {
            override fun changeActionBar(imageComparisonContainerPageFragment: ImageComparisonContainerPageFragment) {
                imageComparisonContainerPageFragment.changeActionBar(EnumSet.of(UiState.HideActionBar))
            }
            override fun changeStatusBar(activity: Activity?) {
            }
        };
        abstract fun changeActionBar(imageComparisonContainerPageFragment: ImageComparisonContainerPageFragment)
        abstract fun changeStatusBar(activity: Activity?)
        /**
         * Defaults to white; a null activity or window does nothing.
         */
        fun changeStatusBarColor(activity: Activity?, @ColorRes color: Int = R.color.white) {
            activity?.let {
                it.window?.run {
                    statusBarColor = ResourceUtils.getColor(it, color)
                }
            }
        }
        fun showBottomLine(activity: Activity?) = showToolbarBottomLine(activity, false)
        /**
         * Forwards only when the host is a SubPageActivity, otherwise returns null.
         */
        fun showToolbarBottomLine(activity: Activity?, isShow: Boolean) = (activity as? SubPageActivity)?.showToolbarBottomLine(isShow)
    }

    /**
     * Holds the enum names of LIST_GROUP and LIST in that order, as plain strings.
     */
    @JvmField
    val pageNames = arrayListOf<String>().apply {
        listOf(LIST_GROUP, LIST).forEach {
            add(it.name)
        }
    }
}
