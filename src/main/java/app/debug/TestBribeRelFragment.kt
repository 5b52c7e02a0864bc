/*
 * Debug screen that fills the notification history table with generated rows, then resets or
 * deletes them. Each button in init goes through either createNotifications, which inserts rows
 * built by buildTestNotification, or runWithDao, which runs one bulk DAO call. Both check workJob,
 * disable the buttons, do the database work on the IO dispatcher, then write the result to the
 * status text. After inserting rows, ensureTestKeyword stores the test keyword and reloads the
 * block keyword list.
 */
package app.debug

import app.log.Logger2
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.block.dao.NordaRexDao
import app.nordarex.NordaRexKeyword
import app.nordarex.NordaRexHistory
import app.notification.filter.NotificationFilterManager
import app.navigation.BaseViewBindingFragment
import com.dorvira.alyac.R
import com.dorvira.alyac.database.nordarex.database.NordaRexDatabase
import app.databinding.TestBribeRelFragmentBinding
import com.dorvira.alyac.event.Event
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestBribeRelFragment : BaseViewBindingFragment<TestBribeRelFragmentBinding>() {

    /**
     * Holds the most recent background job. While it is active, createNotifications and runWithDao
     * show a toast and start nothing, so runs never overlap.
     */
    var workJob: Job? = null

    override fun getLayoutResId(): Int =
        R.layout.test_noti_block_fragment

    override fun getTitleStringId(): Int =
        R.string.title_test_noti_block

    override fun getViewBind(): (View) -> TestBribeRelFragmentBinding =
        TestBribeRelFragmentBinding::bind

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return ""
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    // Registers the test keyword and reloads the block keyword list
    fun ensureTestKeyword(dao: NordaRexDao) {
        // Runs on the IO dispatcher inside createNotifications. Any failure is logged and
        // swallowed, so the caller still updates the status and re-enables the buttons.
        try {
            dao.insertKeywordBlocking(NordaRexKeyword("테스트키워드", true, true, System.currentTimeMillis()))
            NotificationFilterManager.refreshBlockKeywords()
        } catch (e: Exception) {
            Logger2.exception(e)
        }
    }

    fun showStatus(text: String) {
        // Called after background work that may outlive the view, so it does nothing once the
        // binding is gone.
        if (!hasBinding()) {
            return
        }
        binding!!.textStatus.setText(text)
    }

    fun getDao(): NordaRexDao? {
        // With no attached context, or no DAO from the database, this returns null and callers
        // return early; the toast appears only if an activity is attached.
        val context = context?.applicationContext
        val dao = if (context != null) {
            NordaRexDatabase.getInstance(context)?.nordaRexDao()
        } else {
            null
        }
        if (dao == null) {
            showToast("DB 를 열 수 없습니다.")
        }
        return dao
    }

    fun parsePositiveInt(raw: String, fieldName: String): Int? {
        // Surrounding whitespace is trimmed: " 5 " gives 5, while "0", "-2" or "abc" show a toast
        // naming the field and return null.
        val value = raw.trim().toIntOrNull()
        if (value == null || value < 1) {
            showToast("${fieldName}를 1 이상의 숫자로 입력해주세요.")
            return null
        }
        return value
    }

    override fun init() {
        binding!!.btnCreateDetail.setOnClickListener {
            val count = parsePositiveInt(binding!!.detailCountInput.text.toString(), "상세 개수")
            if (count == null) {
                return@setOnClickListener
            } else {
                // Each detail row gets package com.clearnotifs.N and an app name ending in N,
                // where N = index + 1, stamped with the current time.
                createNotifications(
                    count = count,
                    description = "상세 알림",
                    action = build@{ index ->
                        buildTestNotification(
                            packageName = "com.clearnotifs." + (index.plus(1)),
                            appName = "테스트앱" + (index + 1),
                            index = index,
                            receivedTime = System.currentTimeMillis()
                        )
                    }
                )
                return@setOnClickListener
            }
        }
        binding!!.btnCreateList.setOnClickListener {
            val parsed = parsePositiveInt(binding!!.listAppCountInput.text.toString(), "생성 개수")
            if (parsed != null) {
                // List rows use the com.clearnotifs.app. prefix and are backdated by
                // testKeywordDuration. For count 2 this gives com.clearnotifs.app.1 and
                // com.clearnotifs.app.2, each received 359 hours ago.
                createNotifications(parsed, "임의 다건") { index ->
                    buildTestNotification(
                        "com.clearnotifs.app." + (index + 1),
                        "테스트앱" + (index + 1),
                        index,
                        System.currentTimeMillis() - testKeywordDuration
                    )
                }
            }
        }
        binding!!.btnMarkAllUnread.setOnClickListener {
            // Both bulk actions pass a pattern ending in % whose prefix is shared by the packages
            // from both create buttons. A null DAO result is reported as 0.
            runWithDao("읽음 → 안읽음 :: 초기화") {
                updateReadStateByPackagePattern("com.clearnotifs.%", false) ?: 0
            }
        }
        binding!!.btnDeleteAll.setOnClickListener {
            runWithDao("삭제") {
                deleteHistoriesByPackagePattern("com.clearnotifs.%") ?: 0
            }
        }
    }

    fun createNotifications(
        count: Int,
        description: String,
        action: (Int) -> NordaRexHistory
    ) {
        if (workJob?.isActive == true) {
            showToast("이미 작업이 진행 중입니다.")
            return
        }
        val dao = getDao() ?: return
        setButtonsEnabled(false)
        val status = "$description 생성 시작 :: 0 / $count"
        if (hasBinding()) {
            binding!!.textStatus.setText(status)
        }
        // The job runs in the view lifecycle scope, so destroying the view cancels it. The status
        // and buttons are updated back on the main dispatcher after withContext returns.
        workJob = viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Rows are inserted one at a time in index order. The keyword is registered only
                // after every insert has finished.
                for (index in 0 until count) {
                    dao.insertHistory(action(index))
                }
                ensureTestKeyword(dao)
            }
            showStatus("$description 생성 완료 :: $count / $count")
            setButtonsEnabled(true)
        }
    }

    /**
     * action is a suspend extension on the DAO, so lambdas call DAO methods directly. Its Int
     * result is shown after the label in the status text.
     */
    fun runWithDao(label: String, action: suspend NordaRexDao.() -> Int) {
        if (workJob?.isActive == true) {
            showToast("이미 작업이 진행 중입니다.")
            return
        }
        val dao = getDao() ?: return
        setButtonsEnabled(false)
        workJob = viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                action(dao)
            }
            showStatus("$label 완료 :: $result")
            setButtonsEnabled(true)
        }
    }

    fun setButtonsEnabled(enabled: Boolean) {
        if (hasBinding()) {
            binding!!.btnCreateDetail.setEnabled(enabled)
            binding!!.btnCreateList.setEnabled(enabled)
            binding!!.btnMarkAllUnread.setEnabled(enabled)
            binding!!.btnDeleteAll.setEnabled(enabled)
        }
    }

    fun showToast(message: String) {
        val context = activity ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * 15 days minus 1 hour is 359 h, or 1,292,400,000 ms, subtracted from the current time for
         * list rows.
         */
        @JvmField
        val testKeywordDuration: Long = TimeUnit.DAYS.toMillis(15L) - TimeUnit.HOURS.toMillis(1L)

        @JvmStatic
        fun buildTestNotification(
            packageName: String,
            appName: String,
            index: Int,
            receivedTime: Long
        ): NordaRexHistory {
            // Index modulo 3 decides where the keyword appears: remainder 0 puts it only in the
            // title, 1 only in the contents, and 2 in both. For example, index 4 gives a plain
            // title and keyword contents. Each flag also fills the matching keyword list.
            val containsTitleKeyword = if (index % 3 != 1) true else false
            val containsContentKeyword = if (index % 3 != 0) true else false
            val titleText =
                (if (containsTitleKeyword) "테스트키워드 가 걸린 알림 제목 " else "일반 알림 제목 ") + index
            val contentText =
                (if (containsContentKeyword) "알림 내용에 테스트키워드 가 들어있습니다. " else "일반 알림 내용입니다. ") + index
            return NordaRexHistory(
                packageName = packageName,
                appName = appName,
                title = titleText,
                contents = contentText,
                subText = "",
                conversationTitle = "",
                receivedTime = receivedTime,
                titleKeywords = if (containsTitleKeyword) listOf("테스트키워드") else emptyList(),
                messageKeywords = if (containsContentKeyword) listOf("테스트키워드") else emptyList()
            )
        }
    }
}
