/*
 * Runs one producer coroutine that feeds scannable images from the cursor into the channel, and
 * workerCount consumers that drain it, sending each image through the scanner's cache path. The
 * producer closes the channel in finally, even on failure or cancellation, which ends every
 * worker's loop once the buffer is empty. invoke returns only after the producer and all workers
 * finish.
 */
package app.privacy2

import android.database.Cursor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class ScanWorkerLauncher(
    private val scanner: ImageScanner,

    private val cursor: Cursor,
    private val dataIdx: Int,
    private val relIdx: Int,

    private val channel: Channel<ImageScanner.ImageInfo>,

    private val scannableTotal: Int
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        val producerJob = scope.launch {
            try {
                scanner.produceScannableImages(cursor, dataIdx, relIdx, channel) // Feeds scannable images into the channel
            } finally {
                channel.close()
            }
        }

        val workers = ArrayList<Job>(scanner.workerCount)

        repeat(scanner.workerCount) { workerIdx ->

            workers += scope.launch {

                for (img in channel) {

                    // A cancelled worker stops here, leaving any remaining items to the other
                    // workers.
                    if (!coroutineContext.isActive) break

                    scanner.processImageWithCache(
                        img.imageId,
                        img.imageUri,
                        img.dateModified,
                        img.width,
                        img.height,
                        scannableTotal
                    )
                }

            }
        }

        producerJob.join()
        workers.joinAll()
    }
}
