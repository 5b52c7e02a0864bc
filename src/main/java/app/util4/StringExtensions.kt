package app.util4

/** Whether the text holds HTML markup (see StringUtils.isHtml). */
val String.isHtml: Boolean
    get() = StringUtils.isHtml(this)
