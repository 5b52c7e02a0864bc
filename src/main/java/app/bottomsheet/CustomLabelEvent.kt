/*
 * Wraps a fixed label and parameter Bundle as an ActionItem, returning them from both overrides
 * whatever event or annotation is passed.
 */
package app.bottomsheet

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

/**
 * 커스텀 로그명으로 동적으로 라벨링하기 위한 이벤트입니다.
 */
@FirebaseEvent
class CustomLabelEvent(private val label: String, private val parameters: Bundle) : ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation): String {
        return label
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle {
        return parameters
    }
}
