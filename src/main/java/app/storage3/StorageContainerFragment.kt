/*
 * Hosts the storage info pages. Back presses go first to storageInfoFragmentManager, and the
 * SubPageActivity action bar is redrawn only when a page was popped. init sends the screen events
 * from viewModel to a StorageInfoEventHandler built on this fragment.
 */
package app.storage3

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.databinding.PageStorageContainerBinding
import app.home.EventObserver
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.SubPageActivity

class StorageContainerFragment: BaseStorageContainerInfoFragment<PageStorageContainerBinding>(){

    /**
     * viewModels() scopes this ViewModel to the fragment, so it survives configuration changes but
     * not removal of the fragment.
     */
    internal val viewModel: StorageInfoViewModel by viewModels()

    /**
     * Must be assigned before the first back press, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storageInfoFragmentManager: StorageInfoNavigator

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return ""
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun getViewBind(): (View) -> PageStorageContainerBinding {
        return PageStorageContainerBinding::bind
    }

    // StorageInfoNavigator 가 pop 한 경우 action bar 를 갱신
    override fun handleBackPressed(activity: AppCompatActivity): Boolean {
        val popSuccess = storageInfoFragmentManager.fragmentManagerOnBackPressed(this)
        if(popSuccess){
            if(activity is SubPageActivity){
                activity.refreshActionBar(this)
            }
        }
        return popSuccess
    }

    override fun getTitleStringId(): Int = R.string.title_text_storage_info

    override fun getLayoutResId(): Int = R.layout.fragment_page_storage_container

    override fun init() {
        // Tying the observer to viewLifecycleOwner detaches it when the view is destroyed.
        viewModel.screenEvent.observe(viewLifecycleOwner, EventObserver(StorageInfoEventHandler(this)))
    }
}
