/*
 * Gives page scripts their base class, which runs the page script's calls and those of included
 * partials against one instance. Those calls only queue head, header, body and footer blocks and
 * extra renderers; renderPage then writes the queued blocks into one HTML document. Elements are
 * not drawn when added: draw wraps each in a block that runs during renderPage, after renderers
 * has been filled with the registered renderers followed by the built-in ones. So a
 * resourceBaseUrl or renderer set after an element was added still applies to it, and renderPage
 * belongs after the script has run.
 */
package ink.ui.render.statichtml

import ink.ui.render.statichtml.renderer.BreadcrumbRenderer
import ink.ui.render.statichtml.renderer.ElementRenderer
import ink.ui.render.statichtml.renderer.FormattedTextRenderer
import ink.ui.render.statichtml.renderer.IconRenderer
import ink.ui.render.statichtml.renderer.LinkButtonRenderer
import ink.ui.render.statichtml.renderer.LinkNavigationRenderer
import ink.ui.structures.elements.UiElement
import ink.ui.structures.layouts.UiLayout
import ink.ui.structures.render.RenderResult

import kotlinx.html.HEAD
import kotlinx.html.TagConsumer
import kotlinx.html.body
import kotlinx.html.footer
import kotlinx.html.head
import kotlinx.html.header
import kotlinx.html.html
import kotlinx.html.link
import kotlinx.html.main
import kotlinx.html.meta
import kotlinx.html.stream.appendHTML
import kotlinx.html.style
import kotlinx.html.title

import java.io.File

import kotlin.script.experimental.annotations.KotlinScript

/**
 * Files ending in "inkui.kts" compile as subclasses of this class; scriptDir is the folder that
 * included partials are found in.
 */
@KotlinScript(fileExtension = "inkui.kts", compilationConfiguration = InkUiConfig::class)
abstract class InkUiScript(private val scriptDir: File) : InkUiBuilder {

    /**
     * When true, renderPage adds a style that shows grouped code and its spans as preformatted
     * blocks.
     */
    override var useCodeBlocks = false

    /**
     * The default "." keeps resource paths relative: resource("icons") gives "./icons".
     */
    override var resourceBaseUrl = "."

    override val page = PageProperties()

    override val meta: PageProperties.Meta
        get() = page.meta

    /**
     * Each list keeps call order, and renderPage writes each section's blocks in that order.
     */
    private val headBlocks = mutableListOf<HEAD.() -> Unit>()
    private val headerBlocks = mutableListOf<TagConsumer<*>.() -> Unit>()
    private val bodyBlocks = mutableListOf<TagConsumer<*>.() -> Unit>()
    private val footerBlocks = mutableListOf<TagConsumer<*>.() -> Unit>()
    private val elementRenderers = mutableListOf<ElementRenderer>()

    /** Registered renderers, then built-in ones; set when the page is written. */
    private var renderers = listOf<ElementRenderer>()

    /** The page's own renderer: the first renderer that draws the element wins. */
    private val pageRenderer = object : ElementRenderer {
        // any stops at the first renderer that returns Rendered, so a registered renderer shadows
        // a built-in one for the same element. parent is passed on unchanged, so a renderer can
        // draw nested elements back through this page renderer.
        override fun TagConsumer<*>.render(element: UiElement, parent: ElementRenderer): RenderResult {
            val rendered = renderers.any { renderer ->
                with(renderer) { render(element, parent) } == RenderResult.Rendered
            }
            // When every renderer skips the element, this throws IllegalStateException naming it,
            // which makes renderPage fail.
            check(rendered) { "No element renderer draws $element" }
            return RenderResult.Rendered
        }
    }

    private fun draw(element: UiElement): TagConsumer<*>.() -> Unit = {
        with(pageRenderer) { render(element, pageRenderer) }
    }

    override fun addHead(block: HEAD.() -> Unit) {
        headBlocks += block
    }

    override fun addStyle(stylesheet: String) {
        addHead { link(rel = "stylesheet", href = stylesheet) }
    }

    override fun addPageHeader(element: UiElement) {
        addPageHeader(draw(element))
    }

    override fun addPageHeader(block: TagConsumer<*>.() -> Unit) {
        headerBlocks += block
    }

    override fun addBody(block: TagConsumer<*>.() -> Unit) {
        bodyBlocks += block
    }

    override fun addBody(layout: UiLayout) {
        layout.elements.forEach { addBody(draw(it)) }
    }

    override fun addPageFooter(element: UiElement) {
        addPageFooter(draw(element))
    }

    override fun addPageFooter(block: TagConsumer<*>.() -> Unit) {
        footerBlocks += block
    }

    /**
     * This instance is passed as the partial's constructor argument, so the partial's calls add to
     * this page; the file name is resolved against scriptDir.
     */
    override fun include(file: String) {
        runScript<PartialScript>(File(scriptDir, file), this)
    }

    override fun elementRenderer(elementRenderer: ElementRenderer) {
        elementRenderers += elementRenderer
    }

    /**
     * No slashes are trimmed: a base of "/r" and the name "b" give "/r/b".
     */
    override fun resource(name: String): String = "$resourceBaseUrl/$name"

    /** The whole page as an HTML document. */
    fun renderPage(): String {
        // resourceBaseUrl is read here rather than when elements are added, so its last assignment
        // in the script decides icon paths.
        val iconPath = resource("icons")
        // Rebuilt on each renderPage call from the renderers registered so far, placed before the
        // built-in ones.
        renderers = elementRenderers +
            listOf(BreadcrumbRenderer, FormattedTextRenderer, IconRenderer(iconPath), LinkButtonRenderer(iconPath), LinkNavigationRenderer)
        return buildString {
            append("<!DOCTYPE html>\n")
            appendHTML().html {
                head {
                    page.title?.let { title(it) }
                    meta.description?.let { meta(name = "description", content = it) }
                    if (useCodeBlocks) {
                        style { +"code.grouped, code.grouped span { display: block; white-space: pre; }" }
                    }
                    headBlocks.forEach { it() }
                }
                body {
                    // consumer is the TagConsumer of the enclosing tag, so each queued block
                    // writes inside that header, main or footer element.
                    header { headerBlocks.forEach { it(consumer) } }
                    main { bodyBlocks.forEach { it(consumer) } }
                    footer { footerBlocks.forEach { it(consumer) } }
                }
            }
        }
    }
}
