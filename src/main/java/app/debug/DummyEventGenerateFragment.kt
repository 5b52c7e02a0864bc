/*
 * Debug screen that fills the app's stores with generated events on demand. Each button runs a
 * method that looks up its EditText and starts a new generator task with that field. Every task
 * runs on AsyncTask.SERIAL_EXECUTOR, so tasks run one after another in the order they were
 * started. The create-all button starts twelve generators in a fixed sequence. All lookups go
 * through rootView3, which onCreateView sets, and the generators dereference their field with !!,
 * so calling one before the view exists, or with an id missing from the layout, throws a
 * NullPointerException.
 */
package app.debug

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.navigation.BasePageFragment
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import java.util.Random

/**
 *  더미 이벤트를 강제로 생성하는 Fragment 입니다.
 */
class DummyEventGenerateFragment : BasePageFragment() {
    /**
     * Null until onCreateView assigns the inflated view; each generator method reads its input
     * field through it.
     */
    var rootView3: View? = null

    /**
     * Runs the generators in this order. Inner action, uninstalled app, spam and selveza events
     * are left out of the create-all button.
     */
    fun onCreateDummy() {
        // The calls only queue tasks and return at once; the serial executor then runs the twelve
        // tasks in this order, one at a time.
        on_create_antivirus_detected_history() // 감염 검사 이력
        on_create_antivirus_on_access_scan_history() // 실시간 검사 이력
        on_create_antivirus_scan_history() // 일반 검사 이력
        on_create_antivirus_exclude() // 감염 검사 제외
        on_create_global_history() // 히스토리(/global history)
        on_create_notification_event()
        on_create_package_event()
        on_create_wifi_event()
        on_create_screen_event()
        on_create_wifi_event_with_scan()
        on_create_wifi_favorite() // WI-FI 즐겨 찾기
        on_create_installed_app_event()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireNotNull throws IllegalArgumentException if the base class returns no view, so
        // every later lookup works on a non-null root.
        val view = requireNotNull(super.onCreateView(inflater, container, savedInstanceState))
        rootView3 = view
        // The safe call skips the listener and focus request when the layout has no such button;
        // requestFocus gives the create-all button the initial focus.
        view.findViewById<Button>(R.id.create_dummy)?.apply {
            setOnClickListener {
                onCreateDummy()
            }
            requestFocus()
        }

        // create event
        rootView3?.findViewById<Button>(R.id.create_antivirus_detected_history)?.setOnClickListener {
            on_create_antivirus_detected_history()
        }
        rootView3?.findViewById<Button>(R.id.create_antivirus_on_access_scan_history)?.setOnClickListener {
            on_create_antivirus_on_access_scan_history()
        }
        rootView3?.findViewById<Button>(R.id.create_antivirus_scan_history)?.setOnClickListener {
            on_create_antivirus_scan_history()
        }
        rootView3?.findViewById<Button>(R.id.create_antivirus_exclude)?.setOnClickListener {
            on_create_antivirus_exclude()
        }
        rootView3?.findViewById<Button>(R.id.create_global_history)?.setOnClickListener {
            on_create_global_history()
        }
        rootView3?.findViewById<Button>(R.id.create_notification_event)?.setOnClickListener {
            on_create_notification_event()
        }
        rootView3?.findViewById<Button>(R.id.create_package_event)?.setOnClickListener {
            on_create_package_event()
        }
        rootView3?.findViewById<Button>(R.id.create_screen_event)?.setOnClickListener {
            on_create_screen_event()
        }
        rootView3?.findViewById<Button>(R.id.create_wifi_event)?.setOnClickListener {
            on_create_wifi_event()
        }
        rootView3?.findViewById<Button>(R.id.create_wifi_event_with_scan)?.setOnClickListener {
            on_create_wifi_event_with_scan()
        }
        rootView3?.findViewById<Button>(R.id.create_inner_action_event)?.setOnClickListener {
            on_create_inner_action_event()
        }
        rootView3?.findViewById<Button>(R.id.create_wifi_favorite)?.setOnClickListener {
            on_create_wifi_favorite()
        }
        rootView3?.findViewById<Button>(R.id.create_installed_app_event)?.setOnClickListener {
            on_create_installed_app_event()
        }
        rootView3?.findViewById<Button>(R.id.create_uninstalled_app_event)?.setOnClickListener {
            on_create_uninstalled_app_event()
        }
        rootView3?.findViewById<Button>(R.id.create_spam_event)?.setOnClickListener {
            on_create_spam_event()
        }
        rootView3?.findViewById<Button>(R.id.create_selveza_event)?.setOnClickListener {
            on_create_selveza_event()
        }
        return rootView3
    }

    /**
     * Events delivered to this screen are ignored.
     */
    override fun onEvent(event: Event) {}

    /**
     * 감염 검사 이력
     */
    fun on_create_antivirus_detected_history() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_antivirus_detected_history)
        // A new task is built on each click because an AsyncTask instance can be executed only
        // once. SERIAL_EXECUTOR is shared across the process, so this task also waits behind tasks
        // started by other buttons or elsewhere in the app.
        val task = DummyGenerateTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    /**
     * 실시간 검사 이력
     */
    fun on_create_antivirus_on_access_scan_history() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_antivirus_on_access_scan_history)
        // Same pattern as above with a different task type: the field is passed to the task, and
        // the task is queued serially.
        val task = DummyDataTaskAlt(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    /**
     * 일반 검사 이력
     */
    fun on_create_antivirus_scan_history() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_antivirus_scan_history)
        val task = GenerateDummyTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    /**
     * 감염 검사 제외
     */
    fun on_create_antivirus_exclude() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_antivirus_exclude)
        val task = ExcludeItemDummyDataTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    /**
     * 히스토리
     */
    fun on_create_global_history() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_global_history)
        // Runs only after any tasks already queued on the serial executor have finished.
        val task = GenerateDummyTaskAlt(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    fun on_create_notification_event() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_notification_event)
        // The EditText is handed over as the view itself, so the task reads it whenever it runs,
        // not at click time.
        val task = CounterDummyTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    fun on_create_package_event() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_package_event)
        val task = ForegroundAppDummyDataTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    fun on_create_screen_event() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_screen_event)
        val task = TestCleanedTimeTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    fun on_create_wifi_event() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_wifi_event)
        val task = WifiConnectionDummyDataTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    fun on_create_wifi_event_with_scan() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_wifi_event_with_scan)
        val task = WifiDummyDataTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    fun on_create_inner_action_event() {}

    /**
     * WI-FI 즐겨 찾기
     */
    fun on_create_wifi_favorite() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_favorite_wifi)
        val task = FavoriteWifiDummyDataTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    fun on_create_installed_app_event() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_installed_app_event)
        val task = DummyDataTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    /**
     * 삭제 앱 히스토리
     */
    fun on_create_uninstalled_app_event() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_uninstalled_app_event)
        val task = DummyUninstalledTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    /**
     * 스팸 이력
     */
    fun on_create_spam_event() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_spam_event)
        // Bound only to its own button; the create-all sequence does not queue this task.
        val task = FakePhoneHistoryTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    /**
     * 스미싱 이력
     */
    fun on_create_selveza_event() {
        val editText: EditText? = rootView3?.findViewById(R.id.edit_create_selveza_event)
        val task = FakeUrlHistoryTask(this, editText!!)
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        // An empty label and null parameters are returned for every event.
        return ""
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    /**
     * This layout must contain every button and EditText id used above, or clicks throw at the
     * EditText!! dereference.
     */
    override fun getLayoutResId(): Int =
        R.layout.test_fragement_dummy_generate
    override fun getTitleStringId(): Int =
        R.string.title_test_dummy_generate

    /**
     * Inclusive random pick: for 3..7, nextInt(5) yields 0 to 4, and adding 3 gives 3 to 7. An
     * empty range such as 5..2 gives a bound of -2, and a full Int range overflows to 0; in both
     * cases nextInt throws IllegalArgumentException. Being a member extension, it can be called
     * only inside this fragment.
     */
    fun ClosedRange<Int>.random(): Int =
        Random().nextInt(endInclusive - start + 1) + start
}
