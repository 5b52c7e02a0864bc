/*
 * Applies one kind of security-page result to the card layout binding. The kind code is fixed at
 * construction, and each invoke call handles its argument by that kind. Kind 0 ignores the
 * argument and kind 1 expects an InternetTaskResult. Kind 2 and every other kind expect an Int,
 * and any other argument type throws a ClassCastException. When the page binding is null, nothing
 * is updated.
 */
package app.security2

import android.view.View
import android.widget.GridLayout
import app.core2.UserModeManager
import app.databinding.FragmentSecurityPageCardLayoutBinding
import com.dorvira.alyac.R

class SecurityPageUpdater(val page: SecurityPageFragment, val kind: Int) : Function1<Any?, Unit>{
    override fun invoke(p1: Any?) {

        when(kind){
            0 -> {
                (page.binding as FragmentSecurityPageCardLayoutBinding?)?.apply { //대한민국에서만 개인정보 이미지
                    // A hidden cell also gets span 0 and weight 0 below, so the GridLayout leaves
                    // no gap where it was. A visible cell spans one row and one column with weight
                    // 1.
                    if (UserModeManager.INSTANCE.isKorea()) {
                        llVallaVik.visibility = View.VISIBLE
                        (llVallaVik.layoutParams as GridLayout.LayoutParams).apply {
                            rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1F)
                            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1F)
                        }
                    } else {
                        llVallaVik.visibility = View.GONE
                        (llVallaVik.layoutParams as GridLayout.LayoutParams).apply {
                            rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 0, 0F)
                            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 0, 0F)
                        }
                    }
                }
            }
            1 -> {
                (page.binding as FragmentSecurityPageCardLayoutBinding?)?.apply {
                    val count = (p1 as SecurityViewModel.InternetTaskResult).count
                    // A count of 0 shows the empty-state string and 1 shows only the name. Larger
                    // counts, such as 3, fill the detail string with both the name and the count.
                    tvFSecurityPageInternetRemoveDescription?.text = when (count) {
                        0 -> {
                            page.getString(R.string.security_internet_empty)
                        }
                        1 -> {
                            p1.name
                        }
                        else -> {
                            page.getString(R.string.security_privacy_security_internet_detail, p1.name, p1.count)
                        }
                    }
                }
            }
            2 -> {
                val number = (p1 as Int)
                // The number goes through String.format into the storage subtitle. The percent
                // sign is set separately as the unit, so 42 shows as 42 with the unit %.
                val text = page.getString(R.string.security_card_storage_info_sub).format(number)

                (page.binding as FragmentSecurityPageCardLayoutBinding?)?.apply {
                    cvFSecurityPageStorageInfo?.setDescription(text)
                }

                (page.binding as FragmentSecurityPageCardLayoutBinding?)?.apply {
                    cvFSecurityPageStorageInfo?.setDescriptionUnit("%")
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2, negatives included, lands here and treats the
                // argument as the installed-app count.
                val count = (p1 as Int).let { number ->
                    page.getString(R.string.security_card_app_management_sub).format(number)
                }

                val welfareText = page.getString(R.string.unit_type_count)

                (page.binding as FragmentSecurityPageCardLayoutBinding?)?.apply {
                    cvFSecurityPageAppManagement?.setDescription(count)
                }

                (page.binding as FragmentSecurityPageCardLayoutBinding?)?.apply {
                    cvFSecurityPageAppManagement?.setDescriptionUnit(welfareText)
                }
            }
        }
    }

}
