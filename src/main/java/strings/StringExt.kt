package strings

/** The name without its last extension: "report.v2.docx" gives "report.v2"; no dot keeps it whole. */
fun String.stripExtension(): String {
    val dot = lastIndexOf('.')
    return if (dot < 0) this else substring(0, dot)
}
