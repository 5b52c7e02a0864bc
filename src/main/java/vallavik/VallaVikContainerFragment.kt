package vallavik

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.databinding.VallaVikContainerBinding
import app.files2.ImageViewerFragment
import app.files2.VallaVikStorageFragment
import app.guide.VallaVikDetailFragment
import app.navigation.BaseBindingFragment
import app.notify.WindowStyler
import app.util4.NavigationBarUtils
import app.util4.getStatusBarHeight
import app.util4.VersionChecks
import com.dorvira.alyac.event.Event
import com.igaworks.ssp.R
import vallavik.ScanViewModel.Screen as FlowTarget
import jalrilix.VallaVikController

/**
 * 프라이버시 이미지(사생활 이미지) 전용 컨테이너 프래그먼트.
 * 이 프래그먼트는 화면 전환(Main, Prepare, Progress, Result, Storage)을 관리하고
 * 시스템 바 인셋(Insets) 및 백 스택 동작을 처리합니다.
 */
class VallaVikContainerFragment : BaseBindingFragment<VallaVikContainerBinding>() {

    // 공유 ViewModel (자식 프래그먼트 간 상태 공유용)
    private lateinit var flowViewModel: ScanViewModel

    // 시스템 바 인셋이 해제된 상태인지 여부
    private var insetsCleared = false

    // 자식 프래그먼트의 생명주기를 감지하여 시스템 바 설정을 업데이트하기 위한 콜백
    private val childFragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Only a detail screen entered from storage gets its padding here; other children rely on
        // the window insets this container sets.
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            // 보관함에서 진입한 상세 화면은 시스템 바 영역만큼 여백을 직접 준다
            if (f is VallaVikDetailFragment && f.isStorageViewerEntry()) {
                applyStorageViewerDetailInsets(v)
            }
        }

        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // Recomputes the window insets each time a child starts, so the mode always follows
            // whichever screen ends up on top after a replace or pop.
            updateInsetsForTopFragment()
        }
    }

    companion object {
        /** 초기 화면 진입 시 사용할 FlowTarget 이름을 전달하는 인자 키 */
        const val ARG_INITIAL_SCREEN = "privacy_image_initial_screen"
        /** 런칭 소스(알림 등) 식별을 위한 인자 키 */
        const val ARG_LAUNCH_SOURCE = "privacy_image_launch_source"
        /** 런칭 소스 값: 기본 실행 */
        const val LAUNCH_DEFAULT = "default"
        /** 런칭 소스 값: 알림 클릭에 의한 실행 */
        const val LAUNCH_NOTIFICATION = "notification"
    }

    /**
     * 런칭 소스와 이미지 스캔 상태에 따른 초기 화면 결정 로직.
     * @param initialScreenArg arguments에서 전달된 화면 이름 문자열
     * @return 최종적으로 도달해야 할 FlowTarget
     */
    private fun resolveInitialScreen(initialScreenArg: String?): FlowTarget {
        // 1. 인수로 명시적으로 지정된 경우 우선 반영
        initialScreenArg?.let { screenName ->
            runCatching { FlowTarget.valueOf(screenName) }
                .getOrNull()
                ?.let { return it }
        }

        // 2. 런칭 소스가 알림이 아니면 메인
        val launchSource = arguments?.getString(ARG_LAUNCH_SOURCE)
        // Any launch source other than a notification, including a missing one, opens the main
        // screen whatever the scan state.
        if (launchSource != LAUNCH_NOTIFICATION) {
            return FlowTarget.MAIN
        }

        // 3. 알림 클릭 실행인 경우 엔진 백그라운드 상태 동기화 및 결과 반영
        val detectedImagesSnapshot = VallaVikController.INSTANCE.detectedImagesSnapshot
        // Only a non-empty snapshot is copied, so an empty one never overwrites images already
        // held by the ViewModel.
        if (detectedImagesSnapshot.isNotEmpty()) {
            // 엔진에 백그라운드 처리된 데이터가 있는 경우 뷰모델에 동기화
            flowViewModel.setDetectedImages(detectedImagesSnapshot)
        }

        // A running scan takes priority over partial results already in the snapshot.
        return when {
            // 아직 검사가 진행 중이면 Progress 화면 유지
            VallaVikController.INSTANCE.isScanRunning() -> FlowTarget.PROGRESS
            // 이미 검사 완료되어 결과가 있다면 Result 화면으로 직행
            detectedImagesSnapshot.isNotEmpty() -> FlowTarget.RESULT
            // 아무 작업도 없었다면 Main 화면
            else -> FlowTarget.MAIN
        }
    }

    /**
     * 보관함 상세 화면 뷰에 상태 바/내비게이션 바 크기만큼 여백을 적용합니다.
     */
    fun applyStorageViewerDetailInsets(view: View) {
        val statusBarHeight = requireContext().getStatusBarHeight()
        val navigationBarSize = NavigationBarUtils.getNavigationBarSize(requireContext())
        // Horizontal padding is read once, before any listener runs, so repeated inset passes
        // reuse the original values instead of compounding.
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        // When isOverV holds, padding follows the live system bar insets but never drops below the
        // measured bar sizes; otherwise fixed sizes are used.
        if (VersionChecks.isOverV()) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    paddingLeft,
                    maxOf(systemBars.top, statusBarHeight),
                    paddingRight,
                    maxOf(systemBars.bottom, navigationBarSize)
                )
                // Insets are returned unconsumed so children of this view still receive them.
                insets
            }
            // The listener only fires on the next dispatch; requesting one applies the padding
            // immediately.
            ViewCompat.requestApplyInsets(view)
            return
        }
        // Drops a listener from an earlier call so it cannot overwrite the fixed padding below.
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        view.setPadding(paddingLeft, statusBarHeight, paddingRight, navigationBarSize)
    }

    override fun handleBackPressed(activity: AppCompatActivity): Boolean {
        // The child back stack is popped first; selection mode and screen navigation are only
        // considered once it is empty.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }

        // 선택 모드가 켜져 있으면 먼저 선택 모드만 해제
        val exitedSelectionMode = when (val topFragment = getContainerFragment()) {
            is VallaVikResultFragment -> topFragment.exitSelectionModeIfActive()
            is VallaVikStorageFragment -> topFragment.exitSelectionModeIfActive()
            else -> false
        }
        if (exitedSelectionMode) {
            return true
        }

        // No screen yet counts as MAIN, so back is left to the host.
        return when (flowViewModel.screenEvent.value ?: FlowTarget.MAIN) {
            FlowTarget.MAIN -> false
            FlowTarget.PREPARE, FlowTarget.RESULT, FlowTarget.STORAGE -> {
                flowViewModel.navigateTo(FlowTarget.MAIN)
                true
            }
            // The progress screen decides for itself; if the container holds some other fragment,
            // back is not consumed.
            FlowTarget.PROGRESS -> {
                val fragment = childFragmentManager.findFragmentById(R.id.container)
                if (fragment is VallaVikProgressFragment) {
                    fragment.handleBackPressed()
                } else {
                    false
                }
            }
            else -> false
        }
    }

    override fun getLayoutResId(): Int {
        return com.dorvira.alyac.R.layout.fragment_page_privacy_image_container
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return null
    }

    override fun getTitleStringId(): Int {
        return com.dorvira.alyac.R.string.page_title_privacy_image
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 자식 프래그먼트들이 공유할 ViewModel 초기화
        flowViewModel = ViewModelProvider(this)[ScanViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 자식 프래그먼트 라이프사이클 관찰 시작
        childFragmentManager.registerFragmentLifecycleCallbacks(childFragmentCallbacks, false)
        
        // 세부 화면 이동 명령 관찰 및 UI 반영
        flowViewModel.screenEvent.observe(viewLifecycleOwner) { target ->
            val fragment: Fragment = when (target) {
                FlowTarget.MAIN -> VallaVikFragment()
                FlowTarget.STORAGE -> VallaVikStorageFragment()
                FlowTarget.PREPARE -> VallaVikPrepareFragment()
                FlowTarget.PROGRESS -> VallaVikProgressFragment()
                FlowTarget.RESULT -> VallaVikResultFragment()
                else -> return@observe
            }

            // 동일한 프래그먼트가 이미 표시 중이면 중복 교체 방지
            val currentFragment = childFragmentManager.findFragmentById(R.id.container)
            // The observer runs again with the last value when the view is recreated; comparing
            // classes keeps the shown screen instead of rebuilding it.
            if (currentFragment?.javaClass == fragment.javaClass) {
                return@observe
            }

            childFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }

        // 최초 실행시에만 결정된 화면으로 이동
        if (savedInstanceState == null && flowViewModel.screenEvent.value == null) {
            val initialScreen = arguments?.getString(ARG_INITIAL_SCREEN)
            val targetScreen = resolveInitialScreen(initialScreen)
            flowViewModel.navigateTo(targetScreen)
        }

        updateInsetsForTopFragment()
    }

    override fun onStart() {
        super.onStart()
        // 활성화될 때 인셋 및 네비게이션바 색상 재설정
        updateInsetsForTopFragment()
        applyNavigationBarColor()
    }

    override fun onStop() {
        // 비활성화될 때 시스템 바 복구
        setSystemBarInsets(true)
        super.onStop()
    }

    override fun onDestroyView() {
        // 라이프사이클 콜백 해제 및 시스템 바 복구
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childFragmentCallbacks)
        setSystemBarInsets(true)
        super.onDestroyView()
    }

    /**
     * 컨테이너에 부착된 프래그먼트들을 역순으로 검색하여
     * 실제 화면에 노출되고 있는 최상단 프래그먼트를 찾습니다.
     */
    private fun getContainerFragment(): Fragment? {
        // Searched in reverse so the most recently added fragment wins; isRemoving skips one being
        // replaced mid-transaction.
        return childFragmentManager.fragments
            .asReversed()
            .firstOrNull { it.id == R.id.container && it.isAdded && !it.isRemoving }
    }

    /**
     * 현재 최상단 프래그먼트의 타입에 따라 시스템 바 인셋 여부를 결정하고 적용합니다.
     * 이미지 뷰어 등 몰입형 화면에서는 인셋을 해제하고 일반 화면에서는 복구합니다.
     */
    fun updateInsetsForTopFragment() {
        val topFragment = getContainerFragment()
        // The image viewer and a storage-entry detail draw edge to edge; the detail pads itself in
        // applyStorageViewerDetailInsets.
        val applyInsets = !(topFragment is ImageViewerFragment ||
                (topFragment is VallaVikDetailFragment && topFragment.isStorageViewerEntry()))
        setSystemBarInsets(applyInsets)
    }

    /**
     * 네비게이션 바 배경 색상을 흰색으로 설정합니다.
     * 이미지 뷰어가 최상단이면 설정하지 않습니다.
     */
    fun applyNavigationBarColor() {
        // The color is only set when isUnderV holds.
        if (!VersionChecks.isUnderV()) return

        val window = activity?.window ?: return
        val topFragment = getContainerFragment()

        // 이미지 뷰어는 풀 스크린 몰입감을 위해 별도 처리하지 않음
        if (topFragment is ImageViewerFragment) return

        WindowStyler.setNavigationBarColor(
            window,
            ContextCompat.getColor(requireContext(), R.color.white)
        )
    }

    /**
     * 시스템 바 인셋을 적용하거나 해제하여 콘텐츠 영역을 확장/축소합니다.
     * @param apply 인셋 적용 여부
     */
    fun setSystemBarInsets(apply: Boolean) {
        val window = activity?.window ?: return
        val decorView = window.decorView ?: return

        // 상태가 변화될 때만 레이아웃 조정을 수행
        val isChanging = (apply && insetsCleared) || (!apply && !insetsCleared)
        // apply == insetsCleared is the only changing case, so repeated calls with the same value
        // do nothing and callers may invoke this freely.
        if (!isChanging) return

        if (apply) {
            // 인셋을 복구하여 UI가 시스템 바 영역을 침범하지 않도록 함
            if (VersionChecks.isOverV()) {
                WindowStyler.setViewInsets(decorView)
            }
        } else {
            // 인셋을 해제하여 UI를 화면 끝까지 확장 (이미지 뷰어 등)
            if (VersionChecks.isOverV()) {
                WindowStyler.clearViewInsets(decorView)
            } else {
                // Before isOverV, clearing zeroes the decor padding; restoring there only resets
                // the flag and requests insets again.
                decorView.setPadding(0, 0, 0, 0)
            }
        }

        insetsCleared = !apply
        ViewCompat.requestApplyInsets(decorView)
        // 레이아웃 안정화 후 윈도우 인셋 정보를 재수집
        decorView.post { ViewCompat.requestApplyInsets(decorView) }
    }
}
