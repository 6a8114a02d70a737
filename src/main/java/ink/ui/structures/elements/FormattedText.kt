/*
 * Describes rich text as a tree of spans, where every span except Text and Break holds inner
 * spans. paragraph chooses whether the text is wrapped in a p element, as the renderer test shows.
 */
package ink.ui.structures.elements

/**
 * Text made of spans, which nest through their inner spans.
 */
data class FormattedText(
    val spans: List<Span>,
    val paragraph: Boolean = true,
) : UiElement {
    sealed interface Span {
        data class Text(val text: String) : Span
        data class Emphasis(val inner: List<Span>) : Span
        data class Link(val url: String, val inner: List<Span>) : Span
        data class Strong(val inner: List<Span>) : Span
        /**
         * With group set, the test shows each inner span wrapped in its own span inside a code
         * element with class "grouped".
         */
        data class Code(val inner: List<Span>, val group: Boolean = false) : Span
        data class Superscript(val inner: List<Span>) : Span
        data class Subscript(val inner: List<Span>) : Span
        data object Break : Span
    }
}
