/*
 * Base class for partial page scripts. Every builder call and property here is forwarded to the
 * parent InkUiScript. A partial therefore adds its head entries, headers, body, footers, styles,
 * includes and renderers to the parent's page and keeps no page state of its own.
 */
package ink.ui.render.statichtml

import ink.ui.render.statichtml.renderer.ElementRenderer
import ink.ui.structures.elements.UiElement
import ink.ui.structures.layouts.UiLayout

import kotlinx.html.HEAD
import kotlinx.html.TagConsumer

import kotlin.script.experimental.annotations.KotlinScript

/**
 * Script files ending in inkui.part.kts are compiled against this class, using the InkUiConfig
 * compilation configuration.
 */
@KotlinScript(fileExtension = "inkui.part.kts", compilationConfiguration = InkUiConfig::class)
abstract class PartialScript(val parent: InkUiScript) : InkUiBuilder {

    /**
     * The property is delegated to the parent's property reference, so both reads and writes go to
     * the parent. Setting it inside a partial changes the value the parent uses.
     */
    override var useCodeBlocks: Boolean by parent::useCodeBlocks

    override var resourceBaseUrl: String by parent::resourceBaseUrl

    override val page: PageProperties
        get() = parent.page

    override val meta: PageProperties.Meta
        get() = parent.meta

    override fun addHead(block: HEAD.() -> Unit) {
        parent.addHead(block)
    }

    override fun addPageHeader(element: UiElement) {
        parent.addPageHeader(element)
    }

    override fun addPageHeader(block: TagConsumer<*>.() -> Unit) {
        parent.addPageHeader(block)
    }

    override fun addBody(block: TagConsumer<*>.() -> Unit) {
        parent.addBody(block)
    }

    override fun addBody(layout: UiLayout) {
        parent.addBody(layout)
    }

    override fun addStyle(stylesheet: String) {
        parent.addStyle(stylesheet)
    }

    override fun include(file: String) {
        parent.include(file)
    }

    override fun elementRenderer(elementRenderer: ElementRenderer) {
        parent.elementRenderer(elementRenderer)
    }

    override fun addPageFooter(element: UiElement) {
        parent.addPageFooter(element)
    }

    override fun addPageFooter(block: TagConsumer<*>.() -> Unit) {
        parent.addPageFooter(block)
    }

    override fun resource(name: String): String = parent.resource(name)
}
