/*
 * Handles one click by casting the stored target to the fragment type that kind names and running
 * that fragment's action. The actions are back navigation, progress screen steps, and debug
 * screens for detector summaries, a purchase-expiry reset, dummy history rows, QR images and
 * screen capture. The cast happens at click time, so a target that does not match its kind fails
 * with a ClassCastException only when the view is clicked. Activity launches go through the
 * companion helper, which logs before starting the activity.
 */
package app.listeners

import ads.vast.ExceptionLogger
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.databinding.DraleNoFragmentBinding
import app.databinding.OtherLayoutBinding
import app.databinding.QuaneViaTestBinding
import app.debug.EngineSummaryBuilder
import app.debug.QrCodeTestFragment
import app.debug.insertQuaneVia
import app.debug.ScreenshotTestFragment
import app.debug.SummaryTextBuilder
import app.debug.TestDraleNoFragment
import app.debug.TestInAppFragment
import app.debug.TestQuaneViaFragment
import app.fishing.DraleNoDetector
import app.notification4.QuaneViaHistory
import app.prefs.inapp.InAppPurchasePrefs
import app.progress.BaseProgressFragment
import app.progress.StartProgressFragment
import app.util4.PackageUtils
import com.dorvira.alyac.database.quanevia.database.QuaneViaDatabase
import com.dorvira.alyac.screenshot.ui.MediaProjectionActivity
import com.safedk.android.utils.Logger
import imageviewer.ImageViewerFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import jalsalix.ValreLixCompletedFragment

/**
 * Nothing checks at construction that target is an instance of the type that kind expects.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    // kind selects which handler of target runs for this click
    override fun onClick(view: View) {
        // Any kind outside 9, 16, 17 and 24..28 falls to the else branch, which treats target as a
        // ScreenshotTestFragment.
        when (kind) {
            9 -> {
                val fragment = target as ImageViewerFragment
                // getActivity() is null while the fragment is detached, and the ?. chain then
                // makes the click do nothing.
                val activity = (fragment.getActivity() as ComponentActivity?)
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            16 -> (target as BaseProgressFragment).prepareUi()
            17 -> (target as StartProgressFragment).handleStartClick()
            24 -> {
                val fragment = target as ValreLixCompletedFragment
                val activity = fragment.getActivity()
                // Unlike kind 9, this skips back navigation when the activity is already
                // finishing.
                if (activity != null && !activity.isFinishing()) {
                    val fragmentActivity = (fragment.getActivity() as ComponentActivity?)
                    fragmentActivity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            25 -> {
                // Each holder starts empty and is filled only by the callbacks installed below.
                // The text views get whatever the holders contain once sendAllEvent returns.
                val packageList = Ref.ObjectRef<String>()
                packageList.element = ""
                val permissionList = Ref.ObjectRef<String>()
                permissionList.element = ""
                val ratioList = Ref.ObjectRef<String>()
                ratioList.element = ""
                // The callbacks are set before sendAllEvent so its reports reach these builders.
                // They stay on the shared singleton after this click ends.
                DraleNoDetector.INSTANCE.onReportPermissionList = SummaryTextBuilder(0, permissionList) as (String, String, String, String, String, Int) -> Unit
                DraleNoDetector.INSTANCE.onReportCountList = SummaryTextBuilder(1, packageList) as (Int, Int, Int, Int, Int, Int) -> Unit
                DraleNoDetector.INSTANCE.onReportRatioList = EngineSummaryBuilder(ratioList) as (String, Int, Int, Int, Int) -> Unit
                DraleNoDetector.INSTANCE.sendAllEvent()
                val fragment = target as TestDraleNoFragment
                // binding!! throws if the fragment's view binding has been cleared.
                val binding = fragment.binding!! as DraleNoFragmentBinding
                binding.tvDraleNoPackageList.setText(packageList.element)
                val binding2 = fragment.binding!! as DraleNoFragmentBinding
                binding2.tvDraleNoPermissionList.setText(permissionList.element)
                val binding3 = fragment.binding!! as DraleNoFragmentBinding
                binding3.tvDraleNoRatioList.setText(ratioList.element)
            }
            26 -> {
                // Zero clears the test expiry override before the fragment redraws its status.
                InAppPurchasePrefs.testAdFreeAlyacValidMillis = 0L
                val fragment = target as TestInAppFragment
                fragment.updateExpireOverrideStatus()
                Toast.makeText(fragment.getContext(), "기본 유효기간(30일)으로 복원했습니다.", Toast.LENGTH_SHORT).show()
            }
            27 -> {
                val fragment = target as TestQuaneViaFragment
                val binding = fragment.binding!! as QuaneViaTestBinding
                val packageInput = binding.dummyPackageInput.getText().toString()
                // Spaces are stripped from the sender and group inputs, but the package input is
                // used as typed.
                val senderInput = binding.dummySenderInput.getText().toString().replace(" ", "")
                val groupInput = binding.dummyGroupInput.getText().toString().replace(" ", "")
                val countText = binding.dummyCountInput.getText().toString()
                // Checks run in order and only the first failing one shows its toast. For example,
                // "" for the count stops at the empty check, "abc" stops at the number check, and
                // "0" passes both and stops at the lower-bound check.
                when {
                    packageInput.length == 0 -> Toast.makeText(fragment.getActivity(), "패키지 명을 입력해주세요.", Toast.LENGTH_SHORT).show()
                    !PackageUtils.isInstalledActivities(fragment.getActivity(), packageInput) -> Toast.makeText(fragment.getActivity(), "설치 되지 않은 패키지입니다.", Toast.LENGTH_SHORT).show()
                    countText.length == 0 -> Toast.makeText(fragment.getActivity(), "데이터 개수를 입력해주세요.", Toast.LENGTH_SHORT).show()
                    // toIntOrNull also rejects digit strings too large for Int, such as
                    // "99999999999", so the parseInt calls further down cannot overflow.
                    !countText.all { it.isDigit() } || countText.toIntOrNull() == null -> Toast.makeText(fragment.getActivity(), "숫자를 입력해주세요.", Toast.LENGTH_SHORT).show()
                    // The digit test here always passes, because the previous branch already
                    // caught every non-digit or unparseable count.
                    countText.all { it.isDigit() } && Integer.parseInt(countText) < 1 -> Toast.makeText(fragment.getActivity(), "0보다 큰 값을 입력해주세요.", Toast.LENGTH_SHORT).show()
                    else -> {
                        val context = fragment.getContext()
                        if (context != null) {
                            val dao = QuaneViaDatabase.Companion.getInstance(context)?.quaneViaDao()
                            // One timestamp is shared by all rows. Row i is dated currentTime - i
                            // * 1000, so a count of 3 gives now-1s, now-2s and now-3s, and row 1
                            // is the newest.
                            val currentTime = System.currentTimeMillis()
                            val countInt = Integer.parseInt(countText)
                            // After validation the count is at least 1, so this test always holds.
                            if (1 <= countInt) {
                                for (i4 in 1..countInt) {
                                    val appName = PackageUtils.getAppName(fragment.getActivity(), packageInput)
                                    // When the sender field is empty, each row gets a default
                                    // title with its index appended. Otherwise every row uses the
                                    // sender text.
                                    val title = if (senderInput.length == 0) ExceptionLogger.appendInt(i4, "타이틀 입니다. ") else senderInput
                                    val content = ExceptionLogger.appendInt(i4, "내용 입니다. ")
                                    val history = QuaneViaHistory(packageInput, appName, title, content, currentTime - i4 * 1000, false, groupInput)
                                    dao?.let {
                                        // Each row starts its own IO coroutine. Inserts can finish
                                        // in any order, and the toast below appears before they
                                        // complete.
                                        CoroutineScope(Dispatchers.IO).launch { insertQuaneVia(it, history) }
                                    }
                                }
                            }
                            Toast.makeText(fragment.getActivity(), "${Integer.parseInt(countText)} 개의 테스트 데이터가 생성 되었습니다.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            28 -> {
                val fragment = target as QrCodeTestFragment
                val binding = fragment.binding!! as OtherLayoutBinding
                // The QR bitmap is built from the current text of the URL field each time the
                // button is clicked.
                val bitmap = fragment.generateQrCodeBitmap(binding.etQShingUrl.getText().toString())
                binding.ivQShingQrImage.setImageBitmap(bitmap)
            }
            else -> {
                // This branch handles every kind not matched above.
                val fragment = target as ScreenshotTestFragment
                val context = fragment.getContext()
                startActivityFromFragment(fragment, Intent(context, MediaProjectionActivity::class.java))
            }
        }
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun startActivityFromFragment(fragment: Fragment, intent: Intent?) {
            // The log line is written before the null check, so a null intent is still logged and
            // then nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
