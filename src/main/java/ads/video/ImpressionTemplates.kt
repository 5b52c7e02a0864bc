package ads.video

/**
 * Ad data exposing impression URL templates; the list is non-null.
 */
interface ImpressionTemplates : AdMarker {

    val impressionUrlTemplates: List<String>
}
