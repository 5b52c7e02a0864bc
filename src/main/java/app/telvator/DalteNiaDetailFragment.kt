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
import java.io.File

class DalteNiaDetailFragment : BaseMetaDetailFragment<DalteNiaDetailBinding>() {

    private val viewModel by viewModels<DetailViewModel>()

    /**
     * A blank path means no file, so the preview and sharing are skipped.
     */
    private var filePath: String = ""
    private var canEdit: Boolean = false
    /**
     * Sharing needs a non-blank URI as well as a file path.
     */
    private var photoUri: String? = null

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_page_photo_meta_detail

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun getViewBind(): (View) -> DalteNiaDetailBinding = DalteNiaDetailBinding::bind

    override fun getTitleStringId(): Int = R.string.photo_meta_detail_page_title

    override fun init() {
        FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete", AnalyticsEvents.INSTANCE.getParam("Pd_Detail_View"))
        arguments?.let {
            filePath = it.getString("DalteNiaFilePath") ?: ""
            // A missing flag means no edit rights, so the edit buttons start disabled.
            canEdit = it.getBoolean("DalteNiaCanEdit", false)
            photoUri = it.getString("DalteNiaUri")
        }

        binding.layoutCustomHeaderBar.apply {
            setTitle(getString(R.string.photo_meta_detail_page_title))
            setOnClickClose(::onClickHeaderClose)
            setOnClickImage(R.drawable.btn_share_blackline_32, ::showShareDialog)
        }

        if (filePath.isNotBlank()) {
            Glide.with(binding.imageViewPreview)
                .load(File(filePath))
                .centerCrop()
                .into(binding.imageViewPreview)
        }

        binding.imageViewExpandHint.setOnClickListener {
            onClickExpandHint()
        }

        // 편집 권한 없으면 버튼 비활성화 + 안내 문구 표시
        if (!canEdit) {
            binding.textViewNoEditGuide.visibility = View.VISIBLE
        } else {
            binding.textViewNoEditGuide.visibility = View.GONE
        }
        // Listeners are attached either way, but disabled buttons deliver no clicks.
        binding.btnDeleteLocation.isEnabled = canEdit
        binding.btnDeleteLocation.setOnClickListener {
            onClickDeleteLocation()
        }
        binding.btnEditDateTime.isEnabled = canEdit
        binding.btnEditDateTime.setOnClickListener {
            onClickEditDateTime()
        }
        binding.btnDeleteDeviceInfo.isEnabled = canEdit
        binding.btnDeleteDeviceInfo.setOnClickListener {
            onClickDeleteDeviceInfo()
        }

        // 데이터 준비 완료 시 UI 업데이트
        viewModel.detail.observe(viewLifecycleOwner, ::onDetailLoaded)

        // 편집 성공/실패 시 처리
        viewModel.editSuccess.observe(viewLifecycleOwner, ::onEditSuccess)
        viewModel.editFailure.observe(viewLifecycleOwner, ::onEditFailure)

        // 광고 표시
        binding.displayAdLayout.run {
            obriVex = MediationAdPlacement(AdvertisementPlacementId.DalteNiaDetail)
            if (isAttachedToWindow) {
                load()
            }
        }
    }

    private fun showShareDialog() {
        val uri = photoUri ?: return
        if (uri.isBlank() || filePath.isBlank()) return
        // Showing a DialogFragment after state is saved throws IllegalStateException, so the tap
        // is ignored.
        if (childFragmentManager.isStateSaved) return
        DalteNiaShareDialog.newInstance(
            filePath = filePath,
            fileUri = uri,
        ).show(childFragmentManager, "photo_meta_share")
    }

    override fun onResume() {
        super.onResume()
        // 메타 정보 로드
        viewModel.loadDetail(filePath)
    }

    companion object {
        @JvmStatic
        fun showDeleteConfirm(
            target: DalteNiaDeleteDialog.DeleteCategory,
            action: () -> Unit,
        ) {
            // This confirmation always covers one item, so the count is fixed at 1 and the bulk
            // flag is false.
            val paramsMap = ParamMap(DalteNiaDetailFragment::class.java).apply {
                put(ParamKey.DialogId, DialogType.PHOTO_META_DELETE_CONFIRM)
                put(ParamKey.DalteNiaDeleteCategory, target.name)
                put(ParamKey.DalteNiaDeleteCount, 1)
                put(ParamKey.DalteNiaDeleteIsBulk, false)
            }
            Event(EventType.OnBtnClicked, paramsMap).run {
                // The action runs only if the user confirms.
                ConfirmPositiveAction(action).startAction(this)
            }
        }
    }
}
