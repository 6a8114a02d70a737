package ink.ui.structures.elements

/**
 * The trail of pages above this one; an item without a url is plain text.
 */
data class BreadcrumbElement(val items: List<Breadcrumb>) : UiElement {
    data class Breadcrumb(val text: String, val url: String? = null)
}
