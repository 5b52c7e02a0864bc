/*
 * Wraps the fragment's sample-image deletion as a callable returning the deleted count.
 */
package app.debug

import android.content.Context

class DeleteSampleImagesWorker(
    private val owner: VallaVikTestFragment,
    private val appContext: Context
) {
    suspend operator fun invoke(): Int = owner.deleteAllSampleImages(appContext)
}
