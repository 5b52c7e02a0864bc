/*
 * Shows a full-screen share dialog with an image preview and buttons that send an image URI to one
 * of two fixed packages or to any app that accepts ACTION_SEND. newInstance stores a preview file
 * path and a share URI in the arguments. onViewCreated reads them back, loads the preview with
 * Glide, hides each package button whose app is not installed and wires the clicks. Both share
 * paths build their intent with createShareIntent, which returns null for a blank URI.
 * onDestroyView clears the Glide request.
 */
package app.daltenia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import analytics.AnalyticsEvents
import analytics.FirebaseTracker
import app.log.Logger2
import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.safedk.android.utils.Logger
import java.io.File

/**
 * 사진 메타정보 공유 다이얼로그
 *
 * 이미지 미리보기를 보여주고 인스타그램, 페이스북 또는 다른 앱으로 공유할 수 있게 한다.
 */
class DalteNiaShareDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_photo_meta_share, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete", AnalyticsEvents.INSTANCE.getParam("Pd_Share_View"))

        // Both values are null when the arguments were never set. In that case the preview is
        // skipped and no share button can start anything.
        val imagePath = arguments?.getString(ARG_FILE_PATH)
        val imageUri = arguments?.getString(ARG_FILE_URI)

        // 이미지 미리보기 로드
        val previewView = view.findViewById<ImageView>(R.id.image_view_share_preview)
        // A null or blank path skips the load, so the ImageView keeps whatever the layout gives
        // it.
        if (!imagePath.isNullOrBlank()) {
            Glide.with(previewView)
                .load(File(imagePath))
                .fitCenter()
                .into(previewView)
        }

        // 닫기 버튼
        view.findViewById<View>(R.id.button_share_close).setOnClickListener {
            dismiss()
        }

        // 공유 버튼 (인스타그램/페이스북/기타)
        val btnInstagram = view.findViewById<View>(R.id.layout_share_instagram)
        val btnFacebook = view.findViewById<View>(R.id.layout_share_facebook)

        val btnMore = view.findViewById<View>(R.id.layout_share_more)

        // 설치된 앱에 따라 버튼 표시/숨김
        btnInstagram.visibility = if (isAppInstalled("com.instagram.android")) View.VISIBLE else View.GONE
        btnFacebook.visibility = if (isAppInstalled("com.facebook.katana")) View.VISIBLE else View.GONE

        // 클릭 리스너
        btnInstagram.setOnClickListener {
            shareToPackage("com.instagram.android", imageUri)
        }
        btnFacebook.setOnClickListener {
            shareToPackage("com.facebook.katana", imageUri)
        }

        btnMore.setOnClickListener {
            startActivitySafely(this, createShareIntent(imageUri))
            // This runs even when createShareIntent returned null. A blank URI therefore closes
            // the dialog without sharing, whereas shareToPackage leaves the dialog open in that
            // case.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // 미리보기 이미지의 Glide 요청을 해제한다.
        view?.findViewById<ImageView>(R.id.image_view_share_preview)?.let {
            // This cancels any pending preview load into a view that is about to be released, so
            // it runs before super.onDestroyView.
            Glide.with(it).clear(it)
        }
        super.onDestroyView()
    }

    /**
     * 특정 패키지의 앱이 설치되어 있는지 확인한다.
     */
    fun isAppInstalled(packageName: String): Boolean {
        // getPackageInfo throws when the package is not found. Catching Throwable turns that
        // failure, and any other, into false.
        return try {
            requireContext().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 특정 패키지(인스타그램, 페이스북 등)로 이미지를 공유한다.
     */
    fun shareToPackage(packageName: String, imageUri: String?) {
        // setPackage limits the intent to that one app. A null intent (blank URI) returns here,
        // before the dismiss call, so the dialog stays open.
        val intent = createShareIntent(imageUri)?.apply {
            setPackage(packageName)
        } ?: return

        try {
            // If the package has no activity for the intent, the exception is logged and the
            // dialog is still dismissed below.
            startActivitySafely(this, intent)
        } catch (e: Throwable) {
            Logger2.exception(e)
        }
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * The same keys are written in newInstance and read in onViewCreated, so the two must stay
         * in step.
         */
        private const val ARG_FILE_PATH = "photo_meta_share_path"
        private const val ARG_FILE_URI = "photo_meta_share_uri"

        /**
         * 다이얼로그 인스턴스 생성 팩토리
         *
         * @param filePath 미리보기 이미지 파일 경로
         * @param uriString 공유할 이미지 URI 문자열
         * @return 설정된 DalteNiaShareDialog 인스턴스
         */
        fun newInstance(filePath: String, uriString: String): DalteNiaShareDialog {
            return DalteNiaShareDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_FILE_PATH, filePath)
                    putString(ARG_FILE_URI, uriString)
                }
            }
        }

        /**
         * Share Intent 생성
         *
         * @param imageUri 이미지 URI 문자열
         * @return ACTION_SEND Intent, URI가 비어 있으면 null
         */
        @JvmStatic
        fun createShareIntent(imageUri: String?): Intent? {
            // For example, both "" and "  " give null.
            if (imageUri.isNullOrBlank()) return null

            return Intent(Intent.ACTION_SEND).apply {
                // EXTRA_STREAM carries the parsed URI. The read-grant flag lets the receiving app
                // open that URI when it is a content URI.
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

        fun startActivitySafely(fragment: Fragment, intent: Intent?) {
            // The debug line is written before the null check, so it appears even when nothing is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            // The activity is started from the given fragment. Any exception goes to the caller,
            // and only shareToPackage catches it.
            fragment.startActivity(intent)
        }
    }
}
