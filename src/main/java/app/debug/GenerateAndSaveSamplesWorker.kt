/*
 * Wraps the fragment's sample generation as a callable object, passing the context and sample list
 * through and returning the fragment's GenerationResult unchanged.
 */
package app.debug

import android.content.Context

import app.debug.VallaVikTestFragment.GenerationResult
import app.debug.VallaVikTestFragment.VallaVikTestSample

class GenerateAndSaveSamplesWorker(
    private val owner: VallaVikTestFragment,
    private val appContext: Context,
    private val samples: List<VallaVikTestSample>
) {
    suspend operator fun invoke(): GenerationResult = owner.generateAndSaveSamples(appContext, samples)
}
