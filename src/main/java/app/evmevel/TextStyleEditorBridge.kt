package app.evmevel

import android.text.Layout
import app.editor.style.TextEditorListener
import com.dorvivia.api.bean.TextFont
import com.pelvelix.newprint.editor.view.TextStyleListener
import com.pelvelix.newprint.editor.view.DateTimeStyleListener

/**
 * The text dialog (TextPanelView) reports its edits to a TextEditorListener; the half-inch
 * editors' listeners take text style changes as a TextStyleListener. This passes each edit on
 * under the listener's name for it. Locking, sizing, strike-through, scale and visibility have no
 * counterpart in those editors.
 */
class TextStyleEditorBridge(private val listener: TextStyleListener) : TextEditorListener {
    override fun setAlignment(alignment: Layout.Alignment) = listener.setAlignment(alignment)

    override fun setBold(bold: Boolean) = listener.onBoldChanged(bold)

    override fun setItalic(italic: Boolean) = listener.onItalicChanged(italic)

    override fun setUnderline(underline: Boolean) = listener.onUnderlineChanged(underline)

    override fun setFont(textFont: TextFont) = listener.setFont(textFont)

    override fun setFontSize(textSize: Int) = listener.onStyleInt(textSize)

    override fun setLetterSpace(spacing: Float) = listener.setLetterSpacing(spacing)

    override fun setLineSpace(spacing: Float) = listener.setLineSpacing(spacing)

    override fun setTextWhite(whiteText: Boolean) {
        (listener as? DateTimeStyleListener)?.setChecked(whiteText)
    }

    override fun setText(text: String) {
        when (listener) {
            is EvmeVelEditListener -> listener.setText(text)
            is ContinuousLabelEditListener2 -> listener.setText(text)
        }
    }

    override fun setRotate(vertical: Boolean) {
        when (listener) {
            is EvmeVelEditListener -> listener.setRotated(vertical)
            is ContinuousLabelEditListener2 -> listener.setTextRotation(vertical)
        }
    }

    override fun setEnabled(enabled: Boolean) {}

    override fun setLocked(locked: Boolean) {}

    override fun setSize(width: Int, height: Int) {}

    override fun setStrikeThrough(strikeThrough: Boolean) {}

    override fun setTextScale(scale: Float) {}

    override fun setVisible(visible: Boolean) {}
}
