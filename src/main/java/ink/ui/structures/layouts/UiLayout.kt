package ink.ui.structures.layouts

import ink.ui.structures.elements.UiElement

/**
 * The elements of a page body, drawn in the given order.
 */
data class UiLayout(val elements: List<UiElement>)
