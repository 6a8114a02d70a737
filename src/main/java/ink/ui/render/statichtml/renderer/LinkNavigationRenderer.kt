/*
 * Renders a LinkNavigation element as a nav block holding an unordered list, with one list item
 * containing an anchor for each navigation item, in the items' order. Any other element type
 * returns Skipped and writes nothing.
 */
package ink.ui.render.statichtml.renderer

import ink.ui.render.web.elements.LinkNavigation
import ink.ui.structures.elements.UiElement
import ink.ui.structures.render.RenderResult
import kotlinx.html.TagConsumer
import kotlinx.html.a
import kotlinx.html.li
import kotlinx.html.nav
import kotlinx.html.ul

val LinkNavigationRenderer: ElementRenderer = object : ElementRenderer {

    override fun TagConsumer<*>.render(
        element: UiElement,
        parent: ElementRenderer
    ): RenderResult {
        val linkNavigation = element as? LinkNavigation ?: return RenderResult.Skipped

        nav {
            ul {
                // An empty items list still emits the nav and an empty ul.
                linkNavigation.items.forEach { navigationItem ->
                    li {
                        a(
                            href = navigationItem.url,
                            block = {
                                +navigationItem.text
                            }
                        )
                    }
                }
            }
        }

        return RenderResult.Rendered
    }
}
