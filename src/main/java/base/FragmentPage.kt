package base

import kotlin.reflect.KClass

/**
 * Names the page type a page fragment belongs to.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class FragmentPage(val value: KClass<*>)
