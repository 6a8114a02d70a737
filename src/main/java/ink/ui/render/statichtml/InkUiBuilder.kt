/*
 * Declares the calls a page script, or a partial included into it, makes to build one page:
 * settings read when the page is written, blocks and elements added to the head, header, body and
 * footer, partial inclusion, and extra element renderers.
 */
package ink.ui.render.statichtml

import ink.ui.render.statichtml.renderer.ElementRenderer
import ink.ui.structures.elements.UiElement
import ink.ui.structures.layouts.UiLayout

import kotlinx.html.HEAD
import kotlinx.html.TagConsumer

/**
 * What a page script, or a partial included into it, can call to build the page.
 */
interface InkUiBuilder {
    var useCodeBlocks: Boolean

    var resourceBaseUrl: String

    val page: PageProperties

    val meta: PageProperties.Meta

    fun addHead(block: HEAD.() -> Unit)

    fun addPageHeader(element: UiElement)

    fun addPageHeader(block: TagConsumer<*>.() -> Unit)

    fun addBody(block: TagConsumer<*>.() -> Unit)

    fun addBody(layout: UiLayout)

    fun addStyle(stylesheet: String)

    fun include(file: String)

    fun elementRenderer(elementRenderer: ElementRenderer)

    fun addPageFooter(element: UiElement)

    fun addPageFooter(block: TagConsumer<*>.() -> Unit)

    /**
     * In the page script this returns resourceBaseUrl, a slash and the name.
     */
    fun resource(name: String): String
}
