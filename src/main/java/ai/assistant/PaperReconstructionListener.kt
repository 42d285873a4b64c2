/*
 * Connects the reconstruction activity's permission, activity-result, text-editor and value
 * callbacks to its editPanel. Most setters pass one value straight to viewBind.editPanel, and
 * several interface methods do nothing. Font choice is a round trip. onValueChanged starts
 * FontManagerActivity with the current id. onResultOK reads the chosen "id" back, selects it in
 * stickerHelper and applies its cached font file to the panel. The class holds no state beyond the
 * activity.
 */
package ai.assistant

import android.content.Intent
import android.text.Layout
import app.editor.style.TextEditorListener
import app.list.PermissionAction
import app.result.ActivityResultListener
import app.sticker.TableSticker
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.editor.view.ValueListener2
import com.pelvelix.newprint.exampaper.PaperReconstructionActivity
import com.pelvelix.newprint.font.FontManagerActivity
import com.dorvivia.api.bean.TextFont

internal class PaperReconstructionListener(
    private val activity: PaperReconstructionActivity,
) : PermissionAction, ActivityResultListener, TextEditorListener, ValueListener2 {

    override fun onDenied(perms: List<String?>) {}

    /**
     * Only a grant is passed back to the activity; a denial needs nothing here.
     */
    override fun onGranted(perms: List<String?>) {
        // The storage permission was asked for the export, which now goes ahead.
        activity.exportImage()
    }

    override fun setText(text: String) {
        val binding = activity.viewBind
        val selectSticker = binding.editPanel.pointDownSticker
        // The sticker under the last touch picks the path. A TableSticker gets the text through
        // the table setter, and any other value, null included, goes to the plain sticker setter.
        if (selectSticker is TableSticker) {
            binding.editPanel.setTableTextUseCacheByDuration(text)
        } else {
            binding.editPanel.setStickerTextUseCacheByDuration(text)
        }
    }

    /**
     * The interface setters in this group call the public helpers below, so both names reach the
     * same panel method.
     */
    override fun setLineSpace(spacing: Float) = setLineSpacing(spacing)

    override fun setLetterSpace(spacing: Float) = setLetterSpacing(spacing)

    /**
     * Italic is drawn as a horizontal skew of the text, not as a separate typeface.
     */
    override fun setItalic(italic: Boolean) = setSkewX(italic)

    override fun setFontSize(textSize: Int) = setTextSize(textSize)

    // The reconstruction panel has no lock, visibility, size, strike-through or scale controls.
    override fun setEnabled(enabled: Boolean) {}

    override fun setLocked(locked: Boolean) {}

    override fun setSize(width: Int, height: Int) {}

    override fun setStrikeThrough(strikeThrough: Boolean) {}

    override fun setTextScale(scale: Float) {}

    override fun setVisible(visible: Boolean) {}

    fun setLineSpacing(size: Float) {
        activity.viewBind.editPanel.setLineSpacing(size)
    }

    fun setLetterSpacing(space: Float) {
        activity.viewBind.editPanel.setLetterSpacing(space)
    }

    override fun setBold(bold: Boolean) {
        activity.viewBind.editPanel.setBold(bold)
    }

    fun setSkewX(skew: Boolean) {
        activity.viewBind.editPanel.setSkewX(skew)
    }

    override fun setUnderline(under: Boolean) {
        activity.viewBind.editPanel.setUnderline(under)
    }

    fun setTextSize(size: Int) {
        // The integer size is only widened, so 14 reaches the panel as 14f with no unit
        // conversion.
        activity.viewBind.editPanel.setTextSize(size.toFloat())
    }

    override fun setRotate(rotate: Boolean) {
        activity.viewBind.editPanel.setTextRotation(rotate)
    }

    override fun setAlignment(alignment: Layout.Alignment) {
        activity.viewBind.editPanel.setAlignment(alignment)
    }

    override fun setFont(font: TextFont) {
        val id = font.id
        // The typeface is keyed by the font id and loaded from the file that CachePathProvider
        // returns for that same id.
        activity.viewBind.editPanel.setStickerTypeface(id, CachePathProvider.instance.getTextFontFile(font.id))
    }

    fun setTable(lineWidth: Float) {
        activity.viewBind.editPanel.setTableStickerLineSize(lineWidth)
    }

    fun setRange(rowCount: Int, columnCount: Int) {
        activity.viewBind.editPanel.setTableSize(rowCount, columnCount)
    }

    fun setMerge(mergeHorizontally: Boolean) {
        activity.viewBind.editPanel.setTableMerge(mergeHorizontally)
    }

    fun setCheckBox(checkable: Boolean) {
        activity.viewBind.editPanel.setTableCheckType(checkable)
    }

    override fun setTextWhite(whiteText: Boolean) {
        activity.viewBind.editPanel.setTextStickerTextWhite(whiteText)
    }

    fun onRangeChanged(fromX: Float, fromY: Float) {
        // Offsets arrive in dp and are turned into pixels, so the same input moves the sticker
        // farther on denser screens.
        val x: Float = app.generated.Sizes.dpToPx(fromX)
        val y: Float = app.generated.Sizes.dpToPx(fromY)
        activity.viewBind.editPanel.moveSelectedSticker(x, y)
    }

    override fun onResultOK(intent: Intent?) {
        val activity = activity
        activity.stickerHelper?.show()
        // A null intent skips font selection, though show() has already run. A result without "id"
        // yields 0, and 0 is then applied as a font id.
        intent?.getIntExtra("id", 0)?.let { fontId ->
            activity.stickerHelper?.selectFont(fontId)
            val font = CachePathProvider.instance.getTextFontFile(fontId)
            activity.viewBind.editPanel.setStickerTypeface(fontId, font)
        }
    }

    fun onIndexChanged(position: Int) {
        activity.viewBind.editPanel.setSelectStickerGravity(position)
    }
    /**
     * A cancelled font pick leaves the sticker's font unchanged.
     */
    override fun onResultCanceled(data: Intent?) {}

    override fun onValueChanged(value: Int) {
        val intent = Intent(activity.mContext, FontManagerActivity::class.java)
        intent.putExtra("id", value)
        // The result is handled by a fresh listener for the same activity, which acts just like
        // this one because it holds nothing else.
        activity.startActivityForResult(intent, PaperReconstructionListener(activity))
    }

    override fun onPositionChanged(position: Int) {}

}
