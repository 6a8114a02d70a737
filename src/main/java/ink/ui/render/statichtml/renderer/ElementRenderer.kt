package ink.ui.render.statichtml.renderer

import ink.ui.structures.elements.UiElement
import ink.ui.structures.render.RenderResult
import kotlinx.html.TagConsumer

/**
 * Draws the elements it knows and skips the rest; parent is the page's own renderer.
 */
interface ElementRenderer {
    fun TagConsumer<*>.render(element: UiElement, parent: ElementRenderer): RenderResult
}
