package ink.ui.structures.render

/**
 * What an element renderer did with an element: drew it, or left it to the next renderer.
 */
enum class RenderResult {
    Rendered,
    Skipped,
}
