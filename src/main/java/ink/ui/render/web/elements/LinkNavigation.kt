/*
 * Describes a navigation list holding one link per item.
 */
package ink.ui.render.web.elements

import ink.ui.structures.elements.UiElement

data class LinkNavigation(val items: List<Item>) : UiElement {
    data class Item(val text: String, val url: String)
}
