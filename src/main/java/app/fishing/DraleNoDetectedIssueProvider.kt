package app.fishing

import app.event.ParamMap

/**
 * A task that can report what its last scan found: it puts the detected count and the total
 * count into the given params.
 */
interface DraleNoDetectedIssueProvider {
    fun getDetectedIssue(params: ParamMap)
}
