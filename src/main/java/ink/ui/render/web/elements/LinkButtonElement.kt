/*
 * Describes a link shown as a button, in a sentiment, with optional icons before and after its
 * text.
 */
package ink.ui.render.web.elements

import ink.ui.structures.Sentiment
import ink.ui.structures.Symbol
import ink.ui.structures.elements.UiElement

data class LinkButtonElement(
    val text: String,
    val url: String,
    val sentiment: Sentiment = Sentiment.Neutral,
    val leadingSymbol: Symbol? = null,
    val trailingSymbol: Symbol? = null,
) : UiElement
