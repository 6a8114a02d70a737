page.title = "Static pages"
meta.description = "A page written as a Kotlin script."
addStyle(resource("style.css"))

include("navigation.inkui.part.kts")

val code = listOf(FormattedText.Span.Text("page.title = \"Static pages\""), FormattedText.Span.Text("addBody(layout)"))

addBody(
    UiLayout(
        listOf(
            BreadcrumbElement(listOf(BreadcrumbElement.Breadcrumb("Home", "index.html"), BreadcrumbElement.Breadcrumb("Static pages"))),
            FormattedText(
                listOf(
                    FormattedText.Span.Strong(listOf(FormattedText.Span.Emphasis(listOf(FormattedText.Span.Text("Pages are scripts:"))))),
                    FormattedText.Span.Code(code, group = true),
                )
            ),
            IconElement(Symbol("arrow"), Sentiment.Positive),
            LinkButtonElement("Read on", "#", trailingSymbol = Symbol("arrow")),
        )
    )
)
