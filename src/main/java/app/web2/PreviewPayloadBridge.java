/*
 * Gives the web page, through a JavaScript interface, a JSON string holding the image at the
 * activity's filePath as Base64 together with the activity's widthMm and heightMm. The first
 * non-empty result is cached in previewPayload and returned on every later call without reading
 * the file again. Any failure along the way yields an empty string. That empty result is not
 * cached, so the next call tries again.
 */
package app.web2;

import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.pelvelix.newprint.web.WebViewActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONObject;

import app.callback5.FileUtils2;

public final class PreviewPayloadBridge {
    public String previewPayload;

    public final WebViewActivity activity;

    public PreviewPayloadBridge(WebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getPreviewPayload() {
        if (!TextUtils.isEmpty(previewPayload)) {
            return previewPayload;
        } else {
            WebViewActivity localActivity = activity;
            String base64 = "";
            String filePath = localActivity.filePath;
            String base64Data;
            // An empty path, a file that FileUtils2 cannot resolve, a missing file, a read error
            // or a zero-length file each leave base64Data empty.
            if (!TextUtils.isEmpty(filePath)) {
                File file = FileUtils2.toFile(filePath);
                byte[] bytes = null;
                File localFile = file;
                if (file != null) {
                    try {
                        FileInputStream inputStream = new FileInputStream(localFile);
                        ByteArrayOutputStream byteArrayOutputStream;
                        try {
                            // 将 InputStream 转换为 ByteArrayOutputStream。
                            byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int n;
                            while ((n = inputStream.read(buffer, 0, buffer.length)) != -1) {
                                byteArrayOutputStream.write(buffer, 0, n);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            byteArrayOutputStream = null;
                        } finally {
                            FileUtils2.closeQuietly(inputStream);
                        }
                        bytes = byteArrayOutputStream != null ? byteArrayOutputStream.toByteArray() : null;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                byte[] data = bytes;
                if (bytes != null && bytes.length != 0) {
                    // NO_WRAP produces the Base64 text as a single line without line breaks.
                    base64Data = Base64.encodeToString(data, Base64.NO_WRAP);
                } else {
                    base64Data = "";
                }
            } else {
                base64Data = "";
            }

            if (TextUtils.isEmpty(base64Data)) {
                base64Data = base64;
            } else {
                try {
                    JSONObject payload = new JSONObject();
                    payload.put("imageBase64", (Object) base64Data);
                    payload.put("widthMm", localActivity.widthMm);
                    payload.put("heightMm", localActivity.heightMm);
                    // The cache is set only here, after the JSON is fully built, so later changes
                    // to filePath, widthMm or heightMm are not picked up once it is set.
                    this.previewPayload = payload.toString();
                    base64 = previewPayload;
                } catch (Exception e) {
                    return "";
                }
                base64Data = base64;
            }
            return base64Data;
        }
    }
}
