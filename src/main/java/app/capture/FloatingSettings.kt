package app.capture

import app.prefs.base.PrefBase

/** Screen-capture options: the floating capture button and the popup shown after a capture. */
object FloatingSettings : PrefBase() {
    override val name: String
        get() = preferenceName

    private const val preferenceName = "FloatingSettings"

    /** Set once MainActivity has shown the dialog that suggests the capture shortcut. */
    var isShownCaptureInduceDialog by booleanDelegator()

    var captureThenPopup by booleanDelegator()

    var floatingAlwaysShowing by booleanDelegator()
}
