package ink.ui.structures.elements

/**
 * Anything that an element renderer can draw.
 */
interface UiElement
