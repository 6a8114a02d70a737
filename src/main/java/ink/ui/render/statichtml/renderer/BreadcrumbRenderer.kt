/*
 * Renders a breadcrumb element as a nav holding an unordered list, with one list item per
 * breadcrumb. Any other element type is reported as skipped.
 */
package ink.ui.render.statichtml.renderer

import ink.ui.structures.elements.BreadcrumbElement
import ink.ui.structures.elements.UiElement
import ink.ui.structures.render.RenderResult

import kotlinx.html.TagConsumer
import kotlinx.html.a
import kotlinx.html.li
import kotlinx.html.nav
import kotlinx.html.ul

val BreadcrumbRenderer = object : ElementRenderer{
    override fun TagConsumer<*>.render(element: UiElement, parent: ElementRenderer): RenderResult {
        return if (element is BreadcrumbElement) {
            nav {
                ul{
                    element.items.forEach { breadcrumb ->
                        li {
                            // A breadcrumb with a null URL becomes plain text in its list item
                            // instead of a link.
                            if (breadcrumb.url != null) {
                                a(breadcrumb.url) { +breadcrumb.text }
                            }else +breadcrumb.text
                        }
                    }
                }
            }
            // Rendered is returned only after the markup has been written to the consumer.
            RenderResult.Rendered
        } else {
            RenderResult.Skipped
        }
    }
}
