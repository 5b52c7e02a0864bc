/*
 * Pairs a file name with detection data kept as a JSON string; toString prints a different class
 * label.
 */
package privacy.cache

data class HiddenStorageDetectionEntity constructor(
    val fileName: String,
    val detectionJson: String,
) {
    override fun toString(): String {
        return "PrivacyHiddenStorageDetectionEntity(fileName=$fileName, detectionJson=$detectionJson)"
    }
}
