/*
 * Picks one security recommendation card from scan timestamps, stored preferences and a permission
 * check, then shows the matching title, description and image, and sends the user to the matching
 * page on tap. The choice lives in a getter that is computed again on every read, so init,
 * refreshLayout and onCardClicked each ask for it separately. If state changes between those
 * calls, the card shown and the page opened can differ. Construction inflates the layout, wires
 * the child views and fills them once. Callers refresh later through refreshLayout(false), which
 * also logs a viewed event, and a tap can change preferences so that a later refresh shows a
 * different card.
 */
package com.dorvira.alyac.user_interface.card.security

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.event.EventType
import app.event.label.CustomEventParams
import app.prefs.DraleNoPrefs
import app.prefs.SelvezaPref
import app.util4.DateUtils2.isUnderOneDay
import app.scan5.ScanSummaryRepository
import analytics.AnalyticsEvents
import board.BoardKey
import board.PublicBoard
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType
import permissions.PermissionCheckItem
import safety.issue.IssueStatus as Status

/**
 * 보안 탭 정보 카드 뷰
 *
 * | 카드 타입              | 표시 조건                                             |
 * | ------------------ | ------------------------------------------------- |
 * | DraleNo         | 피싱앱을 스캔한 지 24시간 초과                                |
 * | AntiVirus          | 마지막 수동 검사 후 24시간 초과                              |
 * | FileClean          | `BoardKey.FullScanFinishTime` 기록 후 24시간 초과           |
 * | SelvezaNoPermission | 스미싱 알림 감지 권한 체크 항목이 `Status.Warning` 이상 |
 * | SelvezaNoAlarm | 스미싱 감지 알림을 켜지 않음                                  |
 * | None               | 위 조건에 모두 해당하지 않음                               |
 *
 */
class SecurityMainCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Candidate cards, listed in the order the type getter tests them; None is the result when no
     * check fires.
     */
    enum class CardType {
        DraleNo,
        AntiVirus,
        FileClean,
        SelvezaNoPermission,
        SelvezaNoAlarm,
        None,
        ;
    }

    lateinit var mTitle: TextView
    lateinit var mDescription: TextView
    lateinit var mNewMark: ImageView
    lateinit var mImage: ImageView
    /**
     * Re-evaluated on every read, never cached. The first matching branch wins, so DraleNo
     * outranks every later card. Reordering the branches changes which card appears when several
     * conditions hold.
     */
    private val securityCardType: CardType
        get() {
            // Both timestamps are read before the when, so both lookups run even when the DraleNo
            // branch already wins.
            val antiVirusTime = ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(true)
            // The 0L default is the value the FileClean check receives when no full scan finish
            // time was ever stored.
            val fileCleanTime = PublicBoard.INSTANCE.read(BoardKey.FullScanFinishTime, 0L)
            return when {
                // Example: a phishing-app scan 30 hours ago and a manual scan 2 hours ago select
                // DraleNo here, and the later checks are never reached.
                !isUnderOneDay(DraleNoPrefs.lastDraleNoScanTime) -> CardType.DraleNo
                !isUnderOneDay(antiVirusTime) -> CardType.AntiVirus
                !isUnderOneDay(fileCleanTime!!) -> CardType.FileClean
                // Matches when the permission item's status is Warning or anything the status
                // ordering ranks as more serious.
                PermissionCheckItem.NotiSelvezaPermissionDenied.status.equalMoreSeriousThan(Status.Warning) -> CardType.SelvezaNoPermission
                !SelvezaPref.useDetectSelvezaAlarm -> CardType.SelvezaNoAlarm
                else -> CardType.None
            }
        }

    init {
        var cardType = CardType.DraleNo
        // Inflated with attachToRoot false, so the tree comes back unattached and is added
        // explicitly below; the lateinit fields are looked up in this tree.
        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.card_security_main_layout, this, false)
        // click 이벤트 정의
        setOnClickListener { onCardClicked() }

        cardType = securityCardType
        mTitle = layout.findViewById(R.id.tv_card_security_main_title)
        mDescription = layout.findViewById(R.id.tv_card_security_main_go)
        mNewMark = layout.findViewById(R.id.iv_new_mark)
        mImage = layout.findViewById(R.id.iv_card_security_main)

        // The lookups above must finish first, because refreshLayout writes to every lateinit
        // view; passing true skips the viewed analytics event at construction.
        addView(layout)
        refreshLayout(true)
    }

    /**
     * Routes the tap by reading the card type again, so the page opened follows the current state
     * rather than whatever the last refresh displayed.
     */
    fun onCardClicked() {
        when (securityCardType) {
            CardType.DraleNo -> {
                // Clears the new-mark preference on a DraleNo tap; the check avoids writing a
                // value that is already false.
                if (DraleNoPrefs.showSecurityCardNewMark) {
                    DraleNoPrefs.showSecurityCardNewMark = false
                }
                ActionType.ShowDraleNoPage.item.startAction(Event(EventType.OnBtnClicked))
            }
            CardType.AntiVirus -> ActionType.ShowAntiVirusStartPage.item.startAction(Event(EventType.OnBtnClicked))
            CardType.FileClean -> ActionType.ShowFileCleanStartPage.item.startAction(Event(EventType.OnBtnClicked))
            CardType.SelvezaNoPermission -> ActionType.ShowNotiSelvezaPage.item.startAction(Event(EventType.OnBtnClicked))
            CardType.SelvezaNoAlarm -> {
                // Turns the alarm preference on before opening the page, so the next type
                // evaluation no longer picks SelvezaNoAlarm.
                SelvezaPref.useDetectSelvezaAlarm = true
                ActionType.ShowNotiSelvezaPage.item.startAction(Event(EventType.OnBtnClicked))
            }
            else -> ActionType.ShowNotiSelvezaPage.item.startAction(Event(EventType.OnBtnClicked))
        }

        // Logged after every tap, whatever card type was handled.
        CustomEventParams("Security_Tab", AnalyticsEvents.INSTANCE.getParam("Secu_Card01_Clicked_SecuManage")).startAction(Event(EventType.OnBtnClicked))
    }

    /**
     * Rewrites title, description and image from the current card type; the new mark is hidden on
     * every call, and nothing in this method shows it again.
     */
    fun refreshLayout(isCreated: Boolean) {
        mNewMark.visibility = View.GONE
        when (securityCardType) {
            CardType.DraleNo -> {
                mTitle.text = context.getString(R.string.security_card_main_fishing_app)
                mDescription.text = context.getString(R.string.security_card_main_fishing_app_description)
                mImage.setImageResource(R.drawable.img_antiphishing_securitytab)
            }
            CardType.AntiVirus -> {
                mTitle.text = context.getString(R.string.security_card_main_antivirus)
                mDescription.text = context.getString(R.string.security_card_main_antivirus_description)
                mImage.setImageResource(R.drawable.img_alyac_illust)
            }
            CardType.FileClean -> {
                mTitle.text = context.getString(R.string.security_card_main_file_clean)
                mDescription.text = context.getString(R.string.security_card_main_file_clean_description)
                mImage.setImageResource(R.drawable.img_alyac_illust)
            }
            // SelvezaNoPermission and SelvezaNoAlarm share text and image, so the card looks the
            // same for both; only the click handling tells them apart.
            CardType.SelvezaNoPermission -> {
                mTitle.text = context.getString(R.string.security_card_main_selveza)
                mDescription.text = context.getString(R.string.security_card_main_selveza_description)
                mImage.setImageResource(R.drawable.img_alyac_illust)
            }
            CardType.SelvezaNoAlarm -> {
                mTitle.text = context.getString(R.string.security_card_main_selveza)
                mDescription.text = context.getString(R.string.security_card_main_selveza_description)
                mImage.setImageResource(R.drawable.img_alyac_illust)
            }
            else -> {
                mTitle.text = context.getString(R.string.security_card_main_none)
                mDescription.text = context.getString(R.string.security_card_main_none_description)
                mImage.setImageResource(R.drawable.img_alyac_illust)
            }
        }

        // Only refreshes after construction count as views; init passes true.
        if(!isCreated) {
            CustomEventParams("Security_Tab", AnalyticsEvents.INSTANCE.getParam("Secu_Card01_Viewed_SecuManage")).startAction(Event(EventType.OnBtnClicked))
        }
    }
}
