package ink.ui.structures

/**
 * The tone an element is shown in.
 */
enum class Sentiment {
    Neutral,
    Positive,
    Negative,
}
