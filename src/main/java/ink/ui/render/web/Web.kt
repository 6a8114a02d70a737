package ink.ui.render.web

import ink.ui.structures.Sentiment
import ink.ui.structures.Symbol

/**
 * The file name of the symbol's icon, such as "arrow.svg".
 */
val Symbol.svgSrc: String
    get() = "$name.svg"

fun Sentiment.toCssClass(): String = "sentiment-${name.lowercase()}"
