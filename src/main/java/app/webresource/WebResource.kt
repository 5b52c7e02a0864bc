/*
 * Pairs a source host, a nullable MIME type and a data source as an AdInfo subclass.
 */
package app.webresource

import media.DataSource
import media.GroupListHost

data class WebResource(
    val source: GroupListHost,
    val mimeType: String?,
    val dataSource: DataSource
) : AdInfo()
