/*
 * A mutable pair linking a nullable section listener to a required message-sheet field.
 */
package app.settings.mapping

import hn.RadioNestCheckedChangeListener
import hn.CustomMessageSheet

data class SectionCustomEventFieldMapping(
        var section: RadioNestCheckedChangeListener?,
        var field: CustomMessageSheet
)
