package code

import codec.BarCodeEncoder
import com.google.zxing.helper.BarCodeHelper
import com.pelvelix.newprint.util.CodeFormatUtil

/**
 * Encodes a saved barcode sticker's content when a water-printer draft is reopened, the same way
 * the label editor does. [role] names the caller.
 */
class BarCodeCallback(val role: Int) : BarCodeEncoder {

    override fun formatContent(type: Int, content: String?): String? =
        BarCodeHelper().getContents(content, CodeFormatUtil.converBarcodeFormat(type))

    override fun encodeBits(format: Int, text: String?): BooleanArray? =
        BarCodeHelper().encode(text, CodeFormatUtil.converBarcodeFormat(format))
}
