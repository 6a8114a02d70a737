/*
 * Sets how page scripts compile: the listed packages are imported without import lines, and the
 * classpath that loaded this object is visible, so scripts can use the element types and
 * kotlinx.html builders directly.
 */
package ink.ui.render.statichtml

import kotlin.script.experimental.api.ScriptCompilationConfiguration
import kotlin.script.experimental.api.defaultImports
import kotlin.script.experimental.jvm.dependenciesFromClassContext
import kotlin.script.experimental.jvm.jvm

/**
 * Scripts compile against the running classpath, with the elements and kotlinx.html imported.
 */
object InkUiConfig : ScriptCompilationConfiguration({
    defaultImports(
        "ink.ui.structures.*",
        "ink.ui.structures.elements.*",
        "ink.ui.structures.layouts.*",
        "ink.ui.render.web.elements.*",
        "kotlinx.html.*",
    )
    jvm {
        dependenciesFromClassContext(InkUiConfig::class, wholeClasspath = true)
    }
})
