package app.ocr

/** An OCR run that is told when text recognition failed, with the failure's message if any. */
interface OcrManager {
    fun onOcrError(message: String?)
}
