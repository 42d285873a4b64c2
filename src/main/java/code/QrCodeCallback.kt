package code

import codec.QRCodeEncoder
import com.google.zxing.helper.QRCodeHelper
import com.pelvelix.newprint.util.CodeFormatUtil

/**
 * Encodes a saved QR-code sticker's content when a water-printer draft is reopened, the same way
 * the label editor does. [role] names the caller.
 */
class QrCodeCallback(val role: Int) : QRCodeEncoder {

    override fun formatContent(type: Int, content: String?): String? =
        QRCodeHelper().getContents(content, CodeFormatUtil.converQRcodeFormat(type))

    override fun encodeMatrix(format: Int, text: String?): Array<BooleanArray>? =
        QRCodeHelper().encode(text, CodeFormatUtil.converQRcodeFormat(format))
}
