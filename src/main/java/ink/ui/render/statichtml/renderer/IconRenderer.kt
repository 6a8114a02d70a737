/*
 * Renders an IconElement as an img tag whose source is an SVG file under a configured icon path.
 * The tag's CSS classes come from the element's sentiment. If the element is not an icon, or no
 * path is configured, it returns Skipped.
 */
package ink.ui.render.statichtml.renderer

import ink.ui.render.web.svgSrc
import ink.ui.render.web.toCssClass
import ink.ui.structures.elements.IconElement
import ink.ui.structures.elements.UiElement
import ink.ui.structures.render.RenderResult
import kotlinx.html.TagConsumer
import kotlinx.html.img

class IconRenderer(private val iconPath: String?) : ElementRenderer {
    override fun TagConsumer<*>.render(
        element: UiElement,
        parent: ElementRenderer,
    ): RenderResult {
        if (element !is IconElement) {
            return RenderResult.Skipped
        }
        // With a null icon path, icons are left out of the output entirely instead of getting a
        // broken src.
        if (iconPath == null) {
            return RenderResult.Skipped
        }

        // For example, an iconPath of /assets gives a src of /assets/ followed by the symbol's
        // svgSrc, and the tag has no alt text.
        img(
            alt = null,
            src = "$iconPath/${element.symbol.svgSrc}",
            classes = "icon svg-fill ${element.sentiment.toCssClass()}",
        )

        return RenderResult.Rendered
    }
}
