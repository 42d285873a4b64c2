/*
 * Holds a download's name, path and callback, plus a relative folder shared by every instance and
 * built once when the class loads. convertResponse throws on every call.
 */
package response.converter;


import app.net.callback.FileDownloadConverter;

import java.io.File;

import okhttp3.Response;

public final class DownloadResponseConverter implements ResponseConverter {

    public static final String DM_TARGET_FOLDER;

    public String name;
    public String path;

    public FileDownloadConverter callback;

    static {
        // Joins the separator, download and the separator again into one folder string.
        StringBuilder builder = new StringBuilder();
        String separator = File.separator;
        DM_TARGET_FOLDER = app.generated.StringJoins.appendThree(builder, separator, "download", separator);
    }

    @Override
    public final Object convertResponse(Response response) {
        // throw null raises a NullPointerException, so no response is ever converted here.
        throw null;
    }
}
