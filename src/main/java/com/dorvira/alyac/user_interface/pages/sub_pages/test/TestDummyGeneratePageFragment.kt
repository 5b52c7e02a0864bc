/*
 * A debug page whose buttons each start a background task that writes generated test data of one
 * kind, handing that task the EditText paired with the button. ButterKnife binds the click
 * handlers to the views built in onCreateView, so every handler depends on that view existing
 * first. Each task receives this fragment and its EditText and runs on AsyncTask's serial
 * executor, so tasks queued together run one after another in submission order. One create button
 * fires most of the handlers in a fixed sequence.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import app.navigation.BasePageFragment
import butterknife.ButterKnife
import butterknife.OnClick

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

import app.debug.DummyGenerateTask
import app.debug.ExcludeItemDummyDataTask
import app.debug.DummyDataTaskAlt
import app.debug.GenerateDummyTask
import app.debug.GenerateDummyTaskAlt
import cr.CreateInnerActionEventTask
import app.debug.DummyDataTask
import app.debug.CounterDummyTask
import app.debug.ForegroundAppDummyDataTask
import app.debug.TestCleanedTimeTask
import app.debug.FakeUrlHistoryTask
import app.debug.FakePhoneHistoryTask
import app.debug.DummyUninstalledTask
import app.debug.WifiConnectionDummyDataTask
import app.debug.WifiDummyDataTask
import app.debug.FavoriteWifiDummyDataTask

import java.util.Random

class TestDummyGeneratePageFragment: BasePageFragment() {

    /**
     * This layout supplies the create_ buttons and edit_ fields that the handlers look up by id.
     */
    override fun getLayoutResId(): Int {
        return R.layout.test_fragement_dummy_generate
    }

    override fun getTitleStringId(): Int {
        return R.string.title_test_dummy_generate
    }

    /**
     * This returns an empty label and, below, a null bundle, so this page adds no custom label or
     * parameters to its events.
     */
    override fun getCustomLabel(event: Event?, tagBoundAtClick: Annotation?): String? {
        return ""
    }

    override fun getParameter(event: Event?, tagBoundAtClick: Annotation?): Bundle? {
        return null
    }

    /**
     * Events reach this page but are ignored.
     */
    override fun onEvent(event: Event) {

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class builds the root view, and binding must come after it so the @OnClick
        // methods below attach to views in that hierarchy.
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        ButterKnife.bind(this, rootView!!)

        // Focus goes to the create-all button, so no input field holds focus when the page opens.
        rootView?.findViewById<View>(R.id.create_dummy)?.requestFocus()

        return rootView
    }

    /**
     * This queues thirteen tasks in the listed order, and the serial executor runs them in that
     * same order. The selveza, spam and uninstalled-app handlers are not included and run only
     * from their own buttons.
     */
    @OnClick(R.id.create_dummy)
    fun onCreateDummy() {
        on_create_antivirus_detected_history()
        on_create_antivirus_on_access_scan_history()
        on_create_antivirus_scan_history()
        on_create_antivirus_exclude()
        on_create_global_history()
        on_create_notification_event()
        on_create_package_event()
        on_create_wifi_event()
        on_create_screen_event()
        on_create_inner_action_event()
        on_create_wifi_event_with_scan()
        on_create_wifi_favorite()
        on_create_installed_app_event()
    }

    /**
     * Each handler pairs a button id with an edit_ field id, and renaming one in the layout
     * without the other breaks the binding or the lookup.
     */
    @OnClick(R.id.create_antivirus_detected_history)
    fun on_create_antivirus_detected_history() {
        (rootView?.findViewById<View>(R.id.edit_create_antivirus_detected_history) as EditText).apply {
            // The whole EditText is handed to the task rather than its text. If rootView is null,
            // findViewById yields null and the non-null cast throws before any task is created,
            // and the same holds for every handler below.
            DummyGenerateTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_antivirus_exclude)
    fun on_create_antivirus_exclude() {
        (rootView?.findViewById<View>(R.id.edit_create_antivirus_exclude) as EditText).apply {
            ExcludeItemDummyDataTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_antivirus_on_access_scan_history)
    fun on_create_antivirus_on_access_scan_history() {
        (rootView?.findViewById<View>(R.id.edit_create_antivirus_on_access_scan_history) as EditText).apply {
            DummyDataTaskAlt(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_antivirus_scan_history)
    fun on_create_antivirus_scan_history() {
        (rootView?.findViewById<View>(R.id.edit_create_antivirus_scan_history) as EditText).apply {
            GenerateDummyTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_global_history)
    fun on_create_global_history() {
        (rootView?.findViewById<View>(R.id.edit_create_global_history) as EditText).apply {
            GenerateDummyTaskAlt(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_inner_action_event)
    fun on_create_inner_action_event() {
        (rootView?.findViewById<View>(R.id.edit_create_inner_action_event) as EditText).apply {
            CreateInnerActionEventTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_installed_app_event)
    fun on_create_installed_app_event() {
        (rootView?.findViewById<View>(R.id.edit_create_installed_app_event) as EditText).apply {
            DummyDataTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_notification_event)
    fun on_create_notification_event() {
        (rootView?.findViewById<View>(R.id.edit_create_notification_event) as EditText).apply {
            CounterDummyTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_package_event)
    fun on_create_package_event() {
        (rootView?.findViewById<View>(R.id.edit_create_package_event) as EditText).apply {
            ForegroundAppDummyDataTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_screen_event)
    fun on_create_screen_event() {
        (rootView?.findViewById<View>(R.id.edit_create_screen_event) as EditText).apply {
            TestCleanedTimeTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_selveza_event)
    fun on_create_selveza_event() {
        (rootView?.findViewById<View>(R.id.edit_create_selveza_event) as EditText).apply {
            FakeUrlHistoryTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_spam_event)
    fun on_create_spam_event() {
        (rootView?.findViewById<View>(R.id.edit_create_spam_event) as EditText).apply {
            FakePhoneHistoryTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_uninstalled_app_event)
    fun on_create_uninstalled_app_event() {
        (rootView?.findViewById<View>(R.id.edit_create_uninstalled_app_event) as EditText).apply {
            DummyUninstalledTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_wifi_event)
    fun on_create_wifi_event() {
        (rootView?.findViewById<View>(R.id.edit_create_wifi_event) as EditText).apply {
            WifiConnectionDummyDataTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(R.id.create_wifi_event_with_scan)
    fun on_create_wifi_event_with_scan() {
        (rootView?.findViewById<View>(R.id.edit_create_wifi_event_with_scan) as EditText).apply {
            WifiDummyDataTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @OnClick(2131362341)
    fun on_create_wifi_favorite() {
        (rootView?.findViewById<View>(R.id.edit_create_favorite_wifi) as EditText).apply {
            // onCreateDummy calls this as its twelfth step, just before the installed-app task.
            FavoriteWifiDummyDataTask(this@TestDummyGeneratePageFragment, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    /**
     * This is a member extension, so it can only be used inside this fragment. A new
     * java.util.Random is made on each call and nextInt is offset by start. nextInt throws
     * IllegalArgumentException when endInclusive - start is zero or negative, so a single-value
     * range such as 3..3 fails.
     */
    fun ClosedRange<Int>.random(): Int =
        Random().nextInt(endInclusive - start) + start

}
