/*
 * Describes one icon, named by its symbol and shown in a sentiment.
 */
package ink.ui.structures.elements

import ink.ui.structures.Sentiment
import ink.ui.structures.Symbol

data class IconElement(
    val symbol: Symbol,
    val sentiment: Sentiment = Sentiment.Neutral,
) : UiElement
