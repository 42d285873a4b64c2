package app.format

/** The app's wheel row formatters, usable wherever the wheel takes a row formatter. */
interface ItemFormatter : com.zyyoona7.wheel.formatter.TextFormatter {
    override fun formatText(value: Any?): String
}
