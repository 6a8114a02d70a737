/*
 * Runs page scripts end to end through main in a temporary folder and checks the HTML file written
 * beside each script. The tests cover section order, settings changed by nested partials,
 * registered renderers taking precedence over built-in ones, and failures for undrawn elements and
 * for scripts that do not compile.
 */
package ink.ui.render.statichtml

import org.junit.jupiter.api.io.TempDir
import java.io.File
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertFailsWith

class PageScriptTest {
    @TempDir
    lateinit var dir: File

    /** Runs main on the first script and reads its page, without line breaks. */
    private fun page(vararg scripts: Pair<String, String>): String {
        scripts.forEach { (name, text) -> dir.resolve(name).writeText(text) }
        main(arrayOf(dir.resolve(scripts[0].first).path))
        // Whitespace around each line break is removed, so pretty-printed output compares as one
        // line; "index.inkui.kts" is read back as "index.html".
        return dir.resolve(scripts[0].first.replace(".inkui.kts", ".html")).readText().replace(Regex("\\s*\n\\s*"), "")
    }

    @Test
    fun `main writes the page beside its script`() {
        // resourceBaseUrl is set last, yet the expected icon src is "/r/icons/arrow.svg", because
        // the icon path is read only in renderPage.
        val html = page(
            "index.inkui.kts" to """
                page.title = "Title"
                meta.description = "About"
                addStyle("style.css")
                addPageHeader { h1 { +"Head" } }
                addBody(UiLayout(listOf(IconElement(Symbol("arrow")), FormattedText(listOf(FormattedText.Span.Text("Text"))))))
                addPageFooter(LinkNavigation(listOf(LinkNavigation.Item("Up", "/"))))
                resourceBaseUrl = "/r"
            """.trimIndent(),
        )
        // The head holds the title, then the description meta, then the stylesheet link, matching
        // the order renderPage writes them.
        assertContains(
            html,
            """<!DOCTYPE html><html><head><title>Title</title><meta name="description" content="About"><link href="style.css" rel="stylesheet"></head>""" +
                """<body><header><h1>Head</h1></header><main><img src="/r/icons/arrow.svg" class="icon svg-fill sentiment-neutral"><p>Text</p></main>""" +
                """<footer><nav><ul><li><a href="/">Up</a></li></ul></nav></footer>""",
        )
    }

    @Test
    fun `a partial changes the page's settings and includes another`() {
        // The ${'$'} escape keeps a dollar sign in the script text, so the page script reads its
        // own useCodeBlocks, which the partial has already set to true.
        val html = page(
            "index.inkui.kts" to """include("a.inkui.part.kts"); addBody { p { +"${'$'}useCodeBlocks" } }""",
            "a.inkui.part.kts" to """useCodeBlocks = true; include("b.inkui.part.kts")""",
            "b.inkui.part.kts" to """addBody { p { +resource("b") } }; resourceBaseUrl = "/r"""",
        )
        assertContains(html, "<style>code.grouped")
        // b's paragraph comes first because it was queued during the include, before index's own
        // addBody. resource("b") runs inside the block at render time, after b set the base, so it
        // gives "/r/b".
        assertContains(html, "<main><p>/r/b</p><p>true</p></main>")
    }

    @Test
    fun `registered renderers come first and draw inner elements through the page`() {
        // Box is drawn by asking parent to draw its inner element, which goes back to the page
        // renderer, where the registered renderer draws the FormattedText as <i>mine</i> instead
        // of the built-in one.
        val html = page(
            "index.inkui.kts" to """
                import ink.ui.render.statichtml.renderer.ElementRenderer
                import ink.ui.structures.render.RenderResult
                class Box(val inner: UiElement) : UiElement
                elementRenderer(object : ElementRenderer {
                    override fun TagConsumer<*>.render(element: UiElement, parent: ElementRenderer) = when (element) {
                        is FormattedText -> RenderResult.Rendered.also { i { +"mine" } }
                        is Box -> RenderResult.Rendered.also { div { with(parent) { consumer.render(element.inner, parent) } } }
                        else -> RenderResult.Skipped
                    }
                })
                addBody(UiLayout(listOf(Box(FormattedText(listOf())), IconElement(Symbol("a")))))
            """.trimIndent(),
        )
        // The registered renderer skips the icon, so the built-in one draws it; with no base set,
        // its src starts "./icons".
        assertContains(html, """<main><div><i>mine</i></div><img src="./icons/a.svg"""")
    }

    @Test
    fun `a page fails on an element that no renderer draws and on a script that does not compile`() {
        val undrawn = assertFailsWith<IllegalStateException> {
            // The data class's toString, Unknown(id=7), shows up in the check message.
            page("a.inkui.kts" to "data class Unknown(val id: Int) : UiElement\naddBody(UiLayout(listOf(Unknown(7))))")
        }
        assertContains(undrawn.message!!, "Unknown(id=7)")
        val broken = assertFailsWith<IllegalStateException> { page("b.inkui.kts" to "\npage.title = 3") }
        assertContains(broken.message!!, "b.inkui.kts:2:12")
    }
}
