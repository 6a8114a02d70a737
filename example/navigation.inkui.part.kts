useCodeBlocks = true

addPageHeader(
    LinkNavigation(
        listOf(
            LinkNavigation.Item("Home", "index.html"),
            LinkNavigation.Item("Static pages", "#"),
        )
    )
)
