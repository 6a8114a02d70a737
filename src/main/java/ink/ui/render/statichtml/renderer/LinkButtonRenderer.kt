/*
 * Renders a link-button element as an HTML anchor styled with "button" and sentiment CSS classes,
 * placing its text between optional leading and trailing icon images. Icon images carry the same
 * sentiment class as the anchor, and each icon URL joins the configured icon path with the
 * symbol's SVG source.
 */
package ink.ui.render.statichtml.renderer

import ink.ui.render.web.elements.LinkButtonElement
import ink.ui.render.web.svgSrc
import ink.ui.render.web.toCssClass
import ink.ui.structures.elements.UiElement
import ink.ui.structures.render.RenderResult
import kotlinx.html.FlowOrInteractiveOrPhrasingContent
import kotlinx.html.TagConsumer
import kotlinx.html.a
import kotlinx.html.img

class LinkButtonRenderer(
    private val iconPath: String?
) : ElementRenderer {

    override fun TagConsumer<*>.render(
        element: UiElement,
        parent: ElementRenderer
    ): RenderResult {
        // Any element that is not a LinkButtonElement yields Skipped before any markup is written.
        val linkButton = element as? LinkButtonElement ?: return RenderResult.Skipped

        val buttonClasses = mutableListOf("button")
        buttonClasses.add(linkButton.sentiment.toCssClass())
        // Produces a space-separated class attribute: "button" followed by the sentiment's CSS
        // class.
        val buttonClass = buttonClasses.joinToString(" ")

        a(
            href = linkButton.url,
            classes = buttonClass,
            block = {
                icon(linkButton, linkButton.leadingSymbol?.svgSrc)
                +linkButton.text
                icon(linkButton, linkButton.trailingSymbol?.svgSrc)
            }
        )

        return RenderResult.Rendered
    }

    /**
     * Renders an icon image for the given SVG source, if one is present.
     */
    private fun FlowOrInteractiveOrPhrasingContent.icon(linkButton: LinkButtonElement, svgSrc: String?) {
        // When the symbol is absent no img tag is emitted, so the text can stand alone.
        svgSrc?.let {
            val classes = mutableListOf("icon", "svg-fill")
            classes.add(linkButton.sentiment.toCssClass())
            val styleClass = classes.joinToString(" ")

            // For example, iconPath "/icons" and svgSrc "arrow.svg" give "/icons/arrow.svg".
            val source = "$iconPath/$it"

            img(
                classes = styleClass,
                alt = null,
                src = source
            )
        }
    }
}
