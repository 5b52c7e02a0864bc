/*
 * An action item whose label and parameter bundle are fixed at construction. Both getters ignore
 * their arguments and return those values, nulls included.
 */
package app.security2

import analytics.FirebaseEvent
import android.os.Bundle
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class CustomEventLabel(private val label:String?,private val parameters:Bundle?): ActionItem(){
    override fun getCustomLabel(event: Event?,annotation: Annotation): String?{
        return label
    }

    override fun getParameter(event: Event?,annotation: Annotation): Bundle?{
        return parameters
    }

}
