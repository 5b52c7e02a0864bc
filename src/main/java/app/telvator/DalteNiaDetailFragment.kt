/*
 * Shows one photo's metadata page. init reads the file path, edit flag and URI from the arguments
 * and previews the file with Glide. It also wires the header, hint and edit buttons to action and
 * listener objects chosen by integer selectors. Detail data and edit results come back from the
 * view model through DalteNiaDetailCallback, and every resume reloads detail for filePath. The
 * companion helpers run an edit at once, or run a delete only after the user confirms it.
 */
package app.telvator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import analytics.AnalyticsEvents
import analytics.FirebaseTracker
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.daltenia.DalteNiaDeleteDialog
import app.daltenia.DalteNiaShareDialog
import ad.mediation.MediationAdPlacement
import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import app.databinding.DalteNiaDetailBinding
import app.metaedit.EditGate
import java.io.File

class DalteNiaDetailFragment : BaseMetaDetailFragment<DalteNiaDetailBinding>() {

    val viewModel by viewModels<DetailViewModel>()

    @JvmField
    var filePath: String = ""
    /**
     * Controls the three edit buttons and the guide text; it stays false when the argument is
     * missing.
     */
    @JvmField
    var deleteEnabled: Boolean = false
    /**
     * If this is null or blank, showShareDialog returns without showing anything.
     */
    private var photoUri: String? = null

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_page_photo_meta_detail

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun getViewBind(): (View) -> DalteNiaDetailBinding = DalteNiaDetailBinding::bind

    override fun getTitleStringId(): Int = R.string.photo_meta_detail_page_title

    override fun init() {
        FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete", AnalyticsEvents.INSTANCE.getParam("Pd_Detail_View"))
        // With no arguments, the fields keep their defaults: an empty path, editing off and no
        // URI.
        arguments?.let {
            filePath = it.getString("DalteNiaFilePath") ?: ""
            deleteEnabled = it.getBoolean("DalteNiaCanEdit", false)
            photoUri = it.getString("DalteNiaUri")
        }

        // binding!! throws if the view binding is not set when init runs.
        binding!!.layoutCustomHeaderBar.apply {
            setTitle(getString(R.string.photo_meta_detail_page_title))
            setOnClickClose { DalteNiaDetailAction(this@DalteNiaDetailFragment, 0).invoke() }
            setOnClickImage(R.drawable.btn_share_blackline_32) { DalteNiaDetailAction(this@DalteNiaDetailFragment, 3).invoke() }
        }

        // Glide is only asked to load when a path is present.
        if (filePath.isNotBlank()) {
            Glide.with(binding!!.imageViewPreview)
                .load(File(filePath))
                .centerCrop()
                .into(binding!!.imageViewPreview)
        }

        // The hint is never disabled, so it stays clickable even when deleteEnabled is false.
        binding!!.imageViewExpandHint.setOnClickListener(DalteNiaMenuClickListener(this, 3))

        // 편집 권한 없으면 버튼 비활성화 + 안내 문구 표시
        if (!deleteEnabled) {
            // The guide is visible exactly when the buttons below are disabled.
            binding!!.textViewNoEditGuide.visibility = View.VISIBLE
        } else {
            binding!!.textViewNoEditGuide.visibility = View.GONE
        }
        binding!!.btnDeleteLocation.isEnabled = deleteEnabled
        binding!!.btnDeleteLocation.setOnClickListener(DalteNiaMenuClickListener(this, 0))
        binding!!.btnEditDateTime.isEnabled = deleteEnabled
        binding!!.btnEditDateTime.setOnClickListener(DalteNiaMenuClickListener(this, 1))
        binding!!.btnDeleteDeviceInfo.isEnabled = deleteEnabled
        binding!!.btnDeleteDeviceInfo.setOnClickListener(DalteNiaMenuClickListener(this, 2))

        // 데이터 준비 완료 시 UI 업데이트
        viewModel.detail.observe(viewLifecycleOwner) { DalteNiaDetailCallback(this, 0).invoke(it) }

        // 편집 성공/실패 시 처리
        viewModel.editSuccess.observe(viewLifecycleOwner) { DalteNiaDetailCallback(this, 1).invoke(it) }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.editFailure.observe(viewLifecycleOwner) { DalteNiaDetailCallback(this, 2).invoke(it) }

        // 광고 표시
        binding!!.displayAdLayout.run {
            // The placement is assigned before load(); a view that is not yet attached is not
            // loaded here.
            obriVex = MediationAdPlacement(AdvertisementPlacementId.DalteNiaDetail)
            if (isAttachedToWindow) {
                load()
            }
        }
    }

    fun showShareDialog() {
        val uri = photoUri ?: return
        if (uri.isBlank() || filePath.isBlank()) return
        // Showing a dialog after the state is saved would throw IllegalStateException, so the call
        // is skipped.
        if (childFragmentManager.isStateSaved) return
        DalteNiaShareDialog.newInstance(
            filePath = filePath,
            uriString = uri,
        ).show(childFragmentManager, "photo_meta_share")
    }

    override fun onResume() {
        // The detail is reloaded on every resume, so it reflects edits made while the page was
        // away.
        super.onResume()
        // 메타 정보 로드
        viewModel.loadDetail(filePath)
    }

    companion object {
        /**
         * Runs a metadata edit the user has already confirmed in its pickers.
         */
        @JvmStatic
        fun requestEdit(feature: EditGate.Feature, action: () -> Unit) {
            // The action runs immediately on the caller's thread.
            action()
        }

        @JvmStatic
        fun showDeleteConfirm(
            target: DalteNiaDeleteDialog.DeleteCategory,
            action: () -> Unit,
        ) {
            // Each request describes a single, non-bulk delete, so the count is always 1 and the
            // bulk flag always false.
            val paramsMap = ParamMap(DalteNiaDetailFragment::class.java).apply {
                put(ParamKey.DialogId, DialogType.PHOTO_META_DELETE_CONFIRM)
                put(ParamKey.DalteNiaDeleteCategory, target.name)
                put(ParamKey.DalteNiaDeleteCount, 1)
                put(ParamKey.DalteNiaDeleteIsBulk, false)
            }
            // A new ConfirmPositiveAction is created per call, and the action only runs when the
            // positive button is clicked.
            Event(EventType.OnBtnClicked, paramsMap).run {
                ConfirmPositiveAction(action).startAction(this)
            }
        }
    }
}
