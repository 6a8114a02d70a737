package ink.ui.render.statichtml

import java.io.File

import kotlin.script.experimental.api.ResultValue
import kotlin.script.experimental.api.ScriptDiagnostic
import kotlin.script.experimental.api.constructorArgs
import kotlin.script.experimental.api.valueOr
import kotlin.script.experimental.host.toScriptSource
import kotlin.script.experimental.jvm.util.renderError
import kotlin.script.experimental.jvmhost.BasicJvmScriptingHost

/** Writes each page script given, "index.inkui.kts", as the page beside it, "index.html". */
fun main(args: Array<String>) {
    args.forEach { path ->
        val file = File(path).absoluteFile
        val page = runScript<InkUiScript>(file, file.parentFile)
        file.resolveSibling(file.name.removeSuffix(".inkui.kts") + ".html").writeText(page.renderPage())
    }
}

/** Compiles and runs the script as a T; a compile error or a throw fails with its diagnostics. */
internal inline fun <reified T : Any> runScript(file: File, vararg args: Any): T {
    val result = BasicJvmScriptingHost().evalWithTemplate<T>(
        file.toScriptSource(),
        evaluation = { constructorArgs(*args) },
    )
    val value = result.valueOr { failure ->
        val errors = failure.reports.filter { it.severity >= ScriptDiagnostic.Severity.ERROR }
        error(errors.joinToString("\n") { it.render() })
    }.returnValue
    if (value is ResultValue.Error) {
        error(value.renderError())
    }
    return value.scriptInstance as T
}
