/*
 * Builds a CustomViewFragment by running a builder lambda on a new ConfigMaker, and exposes one
 * shared default instance as empty.
 */
package app.config

object ConfigDsl {
    private val defaultConfig = ConfigImpl()

    inline fun build(preview: Boolean = false, builder: ConfigMaker.() -> Unit): CustomViewFragment =
        ConfigMaker(preview).apply(builder).build()

    val empty: CustomViewFragment get() = defaultConfig
}
