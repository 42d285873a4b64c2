package app.format

import java.util.Locale

abstract class TextFormatter(private val format: String = "%s") : ItemFormatter {
    override fun formatText(value: Any?): String {
        return value?.let {
            return String.format(Locale.getDefault(), format, text(value))
        } ?: ""
    }

    open fun text(value: Any?): Any {
        return value as Any
    }
}
