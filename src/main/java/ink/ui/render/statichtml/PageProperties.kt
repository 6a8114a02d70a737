package ink.ui.render.statichtml

/**
 * What the page's head tells of it; a value left null is left out.
 */
class PageProperties {
    var title: String? = null

    val meta = Meta()

    class Meta {
        var description: String? = null
    }
}
