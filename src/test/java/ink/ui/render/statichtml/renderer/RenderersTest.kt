/*
 * Checks each built-in renderer on its own by drawing one element into an unindented HTML string.
 * draw also asserts the RenderResult the renderer returns, and it passes the renderer as its own
 * parent, so nested spans or items stay within the one renderer under test.
 */
package ink.ui.render.statichtml.renderer

import ink.ui.render.web.elements.LinkButtonElement
import ink.ui.render.web.elements.LinkNavigation
import ink.ui.structures.Sentiment
import ink.ui.structures.Symbol
import ink.ui.structures.elements.BreadcrumbElement
import ink.ui.structures.elements.FormattedText
import ink.ui.structures.elements.FormattedText.Span
import ink.ui.structures.elements.IconElement
import ink.ui.structures.elements.UiElement
import ink.ui.structures.render.RenderResult
import kotlinx.html.stream.createHTML
import kotlin.test.Test
import kotlin.test.assertEquals

class RenderersTest {
    private fun draw(renderer: ElementRenderer, element: UiElement, result: RenderResult = RenderResult.Rendered): String {
        // With prettyPrint off, the output has no added whitespace, so it can be compared with
        // exact strings.
        val html = createHTML(prettyPrint = false)
        assertEquals(result, with(renderer) { html.render(element, renderer) })
        // finalize returns everything written so far, which is an empty string when the renderer
        // skipped.
        return html.finalize()
    }

    @Test
    fun `breadcrumb writes an item without a url as text`() {
        val element = BreadcrumbElement(listOf(BreadcrumbElement.Breadcrumb("Home", "/"), BreadcrumbElement.Breadcrumb("Here")))
        assertEquals("""<nav><ul><li><a href="/">Home</a></li><li>Here</li></ul></nav>""", draw(BreadcrumbRenderer, element))
    }

    @Test
    fun `formatted text nests spans and wraps each span of grouped code`() {
        // The "<" text shows that span text is escaped as &lt; wherever it appears in the tree.
        val text = Span.Text("<")
        val element = FormattedText(
            listOf(Span.Strong(listOf(Span.Link("/a", listOf(Span.Emphasis(listOf(text)))))), Span.Break, Span.Code(listOf(text, text), group = true)),
        )
        assertEquals(
            """<p><strong><a href="/a"><em>&lt;</em></a></strong><br><code class="grouped"><span>&lt;</span><span>&lt;</span></code></p>""",
            draw(FormattedTextRenderer, element),
        )
        // With paragraph false, there is no p wrapper, and a code span without group has no class
        // and no inner span elements.
        assertEquals("<code>&lt;</code>", draw(FormattedTextRenderer, FormattedText(listOf(Span.Code(listOf(text))), paragraph = false)))
    }

    @Test
    fun `icon is skipped without an icon path`() {
        val element = IconElement(Symbol("arrow"), Sentiment.Negative)
        // The expected src joins the icon path "icons" with "arrow.svg", and Negative shows up as
        // class sentiment-negative.
        assertEquals("""<img src="icons/arrow.svg" class="icon svg-fill sentiment-negative">""", draw(IconRenderer("icons"), element))
        // With a null icon path the renderer returns Skipped and writes nothing, leaving the icon
        // to a later renderer.
        assertEquals("", draw(IconRenderer(null), element, RenderResult.Skipped))
    }

    @Test
    fun `link button puts its icons around the text`() {
        val element = LinkButtonElement("Go", "/go", Sentiment.Positive, Symbol("a"), Symbol("b"))
        // Both icons share the positive sentiment class of their button, so the same attribute
        // tail is checked twice.
        val icon = """ class="icon svg-fill sentiment-positive">"""
        assertEquals(
            """<a href="/go" class="button sentiment-positive"><img src="icons/a.svg"${icon}Go<img src="icons/b.svg"$icon</a>""",
            draw(LinkButtonRenderer("icons"), element),
        )
    }

    @Test
    fun `navigation links each item`() {
        val element = LinkNavigation(listOf(LinkNavigation.Item("One", "/1"), LinkNavigation.Item("Two", "/2")))
        assertEquals("""<nav><ul><li><a href="/1">One</a></li><li><a href="/2">Two</a></li></ul></nav>""", draw(LinkNavigationRenderer, element))
    }
}
