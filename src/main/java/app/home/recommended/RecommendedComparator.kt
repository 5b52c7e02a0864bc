package app.home.recommended

/**
 * Orders recommended cards by priority, 1 first; equal priorities keep their configured order.
 */
class RecommendedComparator : Comparator<HomeRecommended> {
    override fun compare(o1: HomeRecommended, o2: HomeRecommended): Int = o1.priority.compareTo(o2.priority)
}
