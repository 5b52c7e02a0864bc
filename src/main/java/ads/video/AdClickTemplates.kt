package ads.video

/**
 * Click URL templates of an ad; the click-through template may be null, the lists not.
 */
interface AdClickTemplates : AdMarker {

    val customClickUrlTemplates: List<String>

    val clickThroughUrlTemplate: String?

    val clickTrackingUrlTemplates: List<String>
}
