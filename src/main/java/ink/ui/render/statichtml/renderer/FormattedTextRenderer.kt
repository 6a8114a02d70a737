/*
 * Renders FormattedText elements as static HTML through kotlinx.html, either wrapped in a p
 * element or written inline into the current consumer. The renderer object checks the element type
 * and then hands the spans to a private recursive function. That function walks the span tree,
 * maps each span kind to its HTML tag, and recurses into nested spans using the same consumer. Any
 * element that is not FormattedText returns Skipped and writes nothing.
 */
package ink.ui.render.statichtml.renderer

import ink.ui.structures.elements.FormattedText
import ink.ui.structures.elements.UiElement
import ink.ui.structures.render.RenderResult
import kotlinx.html.TagConsumer
import kotlinx.html.a
import kotlinx.html.br
import kotlinx.html.code
import kotlinx.html.em
import kotlinx.html.p
import kotlinx.html.span
import kotlinx.html.strong
import kotlinx.html.sub
import kotlinx.html.sup

val FormattedTextRenderer: ElementRenderer =
    object : ElementRenderer {
        override fun TagConsumer<*>.render(
            element: UiElement,
            parent: ElementRenderer,
        ): RenderResult {
            if (element !is FormattedText) {
                return RenderResult.Skipped
            }

            if (element.paragraph) {
                p {
                    // Because this runs inside the p block, the spans become children of the
                    // paragraph.
                    render(consumer, element.spans)
                }
            } else {
                // Without the paragraph flag, the spans go straight into the caller's consumer
                // with no wrapping tag.
                render(this, element.spans)
            }

            return RenderResult.Rendered
        }
    }

/**
 * Emits each span in list order, and an empty list writes nothing. Plain text is passed to
 * onTagContent. Each container span opens its tag and recurses on its inner spans, so nesting
 * depth follows the span tree.
 */
private fun render(consumer: TagConsumer<*>, spans: List<FormattedText.Span>) {
    spans.forEach { span ->
        when (span) {
            is FormattedText.Span.Text -> consumer.onTagContent(span.text)

            is FormattedText.Span.Emphasis ->
                consumer.em {
                    render(consumer, span.inner)
                }

            is FormattedText.Span.Link ->
                consumer.a(
                    href = span.url,
                ) {
                    render(consumer, span.inner)
                }

            is FormattedText.Span.Strong ->
                consumer.strong {
                    render(consumer, span.inner)
                }

            is FormattedText.Span.Code ->
                consumer.code(if (span.group) "grouped" else null) {
                    // When grouped, inner spans Text a and Text b become <code
                    // class="grouped"><span>a</span><span>b</span></code>. Ungrouped, they are
                    // written back to back inside a code element that has no class.
                    span.inner.forEach { inner ->
                        // Grouped code wraps each inner span in its own span element
                        if (span.group) {
                            span {
                                render(consumer, listOf(inner))
                            }
                        } else {
                            render(consumer, listOf(inner))
                        }
                    }
                }

            is FormattedText.Span.Superscript ->
                consumer.sup {
                    render(consumer, span.inner)
                }

            is FormattedText.Span.Subscript ->
                consumer.sub {
                    render(consumer, span.inner)
                }
            // Break carries no inner spans, so it writes only a void br tag.
            FormattedText.Span.Break -> consumer.br()
        }
    }
}
