/*
 * Comparison result pairing the groups of similar images with a total size value.
 */
package app.imagecompare5

data class ImageComparisonModel(
    val totalSize: Float,
    val similarImageList: List<MediaStoreImageGroup>) {
    override fun toString() = "ImageComparisonModel(totalSize=${totalSize}, similarImageList=${similarImageList})"
}
