/*
 * Implements Compose's window recomposer factory so that each recomposer follows the lifecycle of
 * its view.
 */
package app.recomposer

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer

/**
 * [WindowRecomposerFactory]를 구현해 뷰의 생명주기를 따르는 [Recomposer]를 생성한다.
 */
class LifecycleRecomposerFactory : WindowRecomposerFactory {
    /**
     * Delegates to Compose and builds a new recomposer on every call.
     */
    override fun createRecomposer(view: View): Recomposer = view.createLifecycleAwareWindowRecomposer()
}
