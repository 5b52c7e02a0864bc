package core

import android.content.Context
import com.dorvira.alyac.MainApplication

/** The application context, for helpers that are called without one. */
object ApplicationHolder {
    val applicationContext: Context
        get() = MainApplication.getInstance().applicationContext
}
