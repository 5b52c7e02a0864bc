/*
 * Record of image count, image group, date and file size; id defaults to 1.
 */
package app.imagecompare3

import java.util.Date

data class LastComparison(
    val id : Long = 1,
    val imageCount : Int,
    val imageGroup : Int,
    val date : Date,
    val fileSize : Float

)
