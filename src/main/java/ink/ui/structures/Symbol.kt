package ink.ui.structures

/**
 * Names an icon.
 */
data class Symbol(val name: String)
