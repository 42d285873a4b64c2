/*
 * Gives the download code one static call that names a downloaded file from its response and
 * address.
 */
package app.net.util;

import okhttp3.Response;
import util.RequestUtils;

/** The download converter's name for RequestUtils.getFileName. */
public final class DownloadUtils {
    private DownloadUtils() {
    }

    public static String resolveFileName(Response response, String url) {
        return RequestUtils.getFileName(response, url);
    }
}
