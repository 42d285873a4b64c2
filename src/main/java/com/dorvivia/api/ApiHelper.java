/*
 * Turns each screen-level request into a Retrofit call from the ApiService and routes the answer
 * to the caller. Most methods coerce loosely typed arguments with the small helpers and pass the
 * call to post, which hands it to a fresh ApiUtil. Three other paths exist. Inbox calls go through
 * direct, where the body itself is the result. AI chat goes through stream, which reads
 * server-sent lines. Image clean-up decodes a raw bitmap. The shared state is the lazily built
 * singleton, the language field that setLanguage also pushes into Api, and one main-thread Handler
 * that direct and getFixImage post their results through.
 */
package com.dorvivia.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorvivia.api.bean.DailyPrintRequest;
import com.dorvivia.api.bean.EvmeVelEditorData;
import com.dorvivia.api.bean.UploadResponse;
import com.evrivia.sdk_new.callback.ResultSingleCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every server call the screens make. Each one maps to an ApiService request; answers come back
 * through ApiUtil (BaseRespose envelope, main thread): onResult with the data, or onError with the
 * code and message (Integer.MAX_VALUE when no answer came; 401 also fires the token-invalid
 * callback).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ApiHelper {

    // volatile so that a thread passing the unlocked null check in getInstance sees a fully
    // constructed object, not one still being built by another thread.
    private static volatile ApiHelper instance;
    // Bound to the main looper, so anything posted here runs on the UI thread no matter which
    // thread the network callback arrived on.
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // Content type for every uploaded file or byte array part; the server is told nothing about
    // the real format.
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    // Content type for the plain form fields sent alongside a multipart file, as with the mode in
    // getFixImage.
    private static final MediaType TEXT = MediaType.parse("text/plain");

    /** The dictionary value of the language the user picked (see InitActivity). */
    private String language;

    // Double-checked locking: the outer check skips the lock once the instance exists, and the
    // inner check stops two threads that both saw null from each creating one.
    public static ApiHelper getInstance() {
        if (instance == null) {
            synchronized (ApiHelper.class) {
                if (instance == null) {
                    instance = new ApiHelper();
                }
            }
        }
        return instance;
    }

    // The field always takes the new value, so null or "" clears what googleLogin will send. Api
    // is only updated for a non-empty value, so calls that read Api.getLanguage keep the last real
    // language.
    public void setLanguage(String language) {
        this.language = language;
        if (!TextUtils.isEmpty(language)) {
            Api.setLanguage(language);
        }
    }

    // Looks the service up again on every request; no ApiService reference is kept in this class.
    private static ApiService service(Context context) {
        return Api.getApiService(context);
    }

    // A new ApiUtil per request, so requests share no state through it and each callback belongs
    // to exactly one call.
    private static void post(Call call, OnResultCallback callback) {
        new ApiUtil().post(call, callback);
    }

    /**
     * Ticket and inbox services live on their own host; a run against a local server (system
     * property newprint.server.url) sends them there too.
     */
    static String ticketUrl(String path) {
        // A non-empty system property wins over Api.TICKET_URL. An empty one counts as unset,
        // because TextUtils.isEmpty treats "" like null.
        String local = System.getProperty("newprint.server.url");
        String host = TextUtils.isEmpty(local) ? Api.TICKET_URL : local;
        // Only one trailing slash is removed. Every path passed in starts with "/", so a host "H/"
        // and path "/ticket/create" give "H/ticket/create" rather than a doubled slash.
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + path;
    }

    // Sends the file under its own file name. OkHttp reads the file when the request body is
    // written, not here, so the file must still exist until the upload runs.
    private static MultipartBody.Part filePart(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(OCTET, file));
    }

    // Numbers are truncated by intValue, so 3.9 gives 3. Anything else is parsed from its text:
    // "7" gives 7, while "7.0", "abc" and null (which becomes "null") all give 0.
    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Keeps null as null rather than the text "null", so map() can still drop the entry. Any other
    // value becomes its text, e.g. 42L gives "42".
    private static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    // Like toInt, but a missing or unparseable value gives null instead of 0, so the caller can
    // tell "no value" from zero. 5.8 gives 5 and "12" gives 12L.
    private static Long toLong(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // Reads arguments as key, value pairs and skips any pair whose value is null, so optional
    // parameters vanish from the request instead of being sent empty. The loop needs i + 1 <
    // length, so a trailing key with no value is ignored. Keys are cast to String, so a non-String
    // key throws ClassCastException. A repeated key keeps its later value. Example: map("id",
    // null, "page", 2) gives {page=2}.
    private static HashMap<String, Object> map(Object... keyValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    // ---- account ----

    public void emailLogin(Context context, String email, String code, OnResultCallback callback) {
        // The email and code go to the service as they are; the verification code comes from
        // getEmailCode.
        post(service(context).emailLogin(email, code), callback);
    }

    public void phoneLogin(Context context, String phone, String code, OnResultCallback callback) {
        post(service(context).phoneLogin(phone, code), callback);
    }

    /** Trades a Google id token that Firebase accepted for the app's own login token. */
    public void googleLogin(Context context, String idToken, OnResultCallback callback) {
        // Sends the language field as it stands, which is null until setLanguage has been called.
        post(service(context).googleLogin(new com.dorvivia.api.bean.GoogleLoginRequest(idToken, language)), callback);
    }

    public void touristLogin(Context context, OnResultCallback callback) {
        post(service(context).touristLogin(), callback);
    }

    public void getEmailCode(Context context, String email, OnResultCallback callback) {
        // Defaults the code's purpose to "login"; the other overload lets callers ask for other
        // purposes, such as those confirmEmail or changeEmail check.
        getEmailCode(context, email, "login", callback);
    }

    public void getEmailCode(Context context, String email, String type, OnResultCallback callback) {
        post(service(context).getEmailCode(email, type), callback);
    }

    public void getPhoneCode(Context context, String phone, OnResultCallback callback) {
        post(service(context).getPhoneCode(phone), callback);
    }

    public void getProfileInfo(Context context, OnResultCallback callback) {
        post(service(context).getProfileInfo(), callback);
    }

    /**
     * avatar is either a picked image file, uploaded first and then sent as its URL, or a URL.
     * Empty values are left out.
     */
    public void editProfileInfo(final Context context, Object avatar, final String nickname, final String gender, final String birthday, final OnResultCallback callback) {
        // A File is uploaded first, and then this method runs again with the returned URL string,
        // so the second pass takes the plain path below. If the upload fails, onError goes to the
        // caller and no edit is sent.
        if (avatar instanceof File) {
            post(service(context).uploadFileToQiniu(filePart("file", (File) avatar)), new OnResultCallback<UploadResponse>() {
                @Override
                public void onError(int code, String msg) {
                    // The upload path checks for a null callback before using it.
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                }

                @Override
                public void onResult(int code, UploadResponse data) {
                    // A missing upload result becomes "", which putIfNotEmpty drops, so the other
                    // fields are still saved and the avatar stays unchanged.
                    editProfileInfo(context, data != null ? data.getUrl() : "", nickname, gender, birthday, callback);
                }
            });
            return;
        }
        // Only non-empty values are sent, so this method can change fields but cannot set any of
        // them to an empty value.
        HashMap<String, Object> param = new HashMap<>();
        // str keeps a null avatar null, so it is dropped like an empty one; a URL string passes
        // through unchanged.
        putIfNotEmpty(param, "avatar", str(avatar));
        putIfNotEmpty(param, "nickname", nickname);
        putIfNotEmpty(param, "gender", gender);
        putIfNotEmpty(param, "birthday", birthday);
        post(service(context).editProfileInfo(param), callback);
    }

    // TextUtils.isEmpty is true for both null and "", so neither reaches the map.
    private static void putIfNotEmpty(HashMap<String, Object> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    public void logout(Context context, OnResultCallback callback) {
        post(service(context).logout(), callback);
    }

    public void cancellation(Context context, OnResultCallback callback) {
        post(service(context).cancellation(), callback);
    }

    public void confirmEmail(Context context, String code, OnResultCallback callback) {
        post(service(context).confirmEmail(code), callback);
    }

    public void changeEmail(Context context, String email, String code, OnResultCallback callback) {
        post(service(context).changeEmail(email, code), callback);
    }

    public void bindPhone(Context context, String phone, String code, OnResultCallback callback) {
        post(service(context).bindPhone(phone, code), callback);
    }

    public void confirmPhone(Context context, String code, OnResultCallback callback) {
        post(service(context).confirmPhone(code), callback);
    }

    /** oldCode is the code that proved the bound number (sent by confirmPhone). */
    public void changePhone(Context context, String oldCode, String phone, String code, OnResultCallback callback) {
        // The argument order matters: the proof code for the old number comes first, then the new
        // number and its own code.
        post(service(context).changePhone(oldCode, phone, code), callback);
    }

    // ---- app and printer config ----

    public void getAppUpdateInfo(Context context, OnResultCallback callback) {
        post(service(context).getAppUpdateInfo(), callback);
    }

    public void appConfig(Context context, String key, OnResultCallback callback) {
        post(service(context).appConfig(key), callback);
    }

    public void autoConnectPrinterConfig(Context context, OnResultCallback callback) {
        post(service(context).autoConnectPrinterConfig(), callback);
    }

    public void printerOverheatConfig(Context context, OnResultCallback callback) {
        post(service(context).printerOverheatConfig(), callback);
    }

    public void animeMaxSizeConfig(Context context, OnResultCallback callback) {
        post(service(context).animeMaxSizeConfig(), callback);
    }

    public void uploadDocumentConfig(Context context, OnResultCallback callback) {
        post(service(context).uploadDocumentConfig(), callback);
    }

    public void getD80PrintTattooConfig(Context context, OnResultCallback callback) {
        post(service(context).getD80PrintTattooConfig(), callback);
    }

    public void getPaperLegendConfig(Context context, OnResultCallback callback) {
        post(service(context).getPaperLegendConfig(), callback);
    }

    public void getPrinterModelList(Context context, OnResultCallback callback) {
        post(service(context).getPrinterModelList(), callback);
    }

    public void getPrinterModelInfo(Context context, String bluetoothName, String model, String sn, OnResultCallback callback) {
        post(service(context).getPrinterModelInfo(bluetoothName, model, sn), callback);
    }

    public void getPrinterMachine(Context context, int printerCategorys, OnResultCallback callback) {
        // The category number goes to the service unchanged; it is a filter value, not an index.
        post(service(context).getPrinterMachine(printerCategorys), callback);
    }

    public void getPrinterPropertyDetail(Context context, String model, String sn, OnResultCallback callback) {
        post(service(context).getPrinterPropertyDetail(model, sn), callback);
    }

    public void getFirmware(Context context, String bluetoothName, String sn, String model, String version, OnResultCallback callback) {
        post(service(context).getFirmware(bluetoothName, sn, model, version), callback);
    }

    // ---- content ----

    public void getArticleList(Context context, Object id, String model, int page, OnResultCallback callback) {
        // id is turned to text, so 7 and "7" send the same value and a null id is left out. page
        // is an int, so it is always sent.
        post(service(context).getArticleList(map("id", str(id), "model", model, "page", page)), callback);
    }

    public void getFaq(Context context, OnResultCallback callback) {
        // map() with no pairs gives an empty map, so the request carries no parameters.
        post(service(context).getFaq(map()), callback);
    }

    public void getVideoList(Context context, int type, String model, String lang, OnResultCallback callback) {
        // type is always sent, while a null model or lang is left out of the query.
        post(service(context).getVideoList(map("type", type, "model", model, "lang", lang)), callback);
    }

    public void manualsListForApp(Context context, String model, OnResultCallback callback) {
        post(service(context).manualsListForApp(map("model", model)), callback);
    }

    public void getTemplateCategoryList(Context context, OnResultCallback callback) {
        // Always asks for category group 1; callers cannot choose another group here.
        post(service(context).getTemplateCategoryList(1), callback);
    }

    // A Number is used as a category id, truncated by intValue. Anything else is used as a name,
    // so a null argument becomes a name lookup with a null name. Page size is fixed at 20.
    public void getTemplateList(Context context, Object templateIdOrName, int page, OnResultCallback callback) {
        if (templateIdOrName instanceof Number) {
            post(service(context).getTemplateList(((Number) templateIdOrName).intValue(), page, 20), callback);
        } else {
            post(service(context).getTemplateListByName(str(templateIdOrName), page, 20), callback);
        }
    }

    public void getTemplateListBySN(Context context, String sn, int page, OnResultCallback callback) {
        post(service(context).getTemplateListBySN(sn, page, 20), callback);
    }

    /** The label templates of one template category (the home screen's rows). */
    public void getLabelList(Context context, Object templateId, int page, OnResultCallback callback) {
        // toInt accepts a number or numeric text, so 12, 12L and "12" all give 12. Unparseable
        // input queries category 0.
        post(service(context).getLabelList(toInt(templateId), page, 20), callback);
    }

    public void getLabelTemplateCategories(Context context, OnResultCallback callback) {
        post(service(context).getLabelTemplateCategories(), callback);
    }

    public void getLabelTemplateList(Context context, int page, int perPage, String docType, String templateId, String name, String width, String height, OnResultCallback callback) {
        post(service(context).getLabelTemplateList(page, perPage, docType, templateId, name, width, height), callback);
    }

    public void getMaterial(Context context, OnResultCallback callback) {
        post(service(context).getMaterial(), callback);
    }

    public void getMaterialList(Context context, int materialId, int width, int page, OnResultCallback callback) {
        // Page size 100 here, not the 20 used by the template lists.
        post(service(context).getMaterialList(materialId, width, page, 100), callback);
    }

    public void getA4PaperLabel(Context context, OnResultCallback callback) {
        // The no-filter form: width 0 and a null model, with the same constant 1 as the filtered
        // overload.
        post(service(context).getA4PaperLabel(1, 0, null), callback);
    }

    public void getA4PaperLabel(Context context, int width, String model, OnResultCallback callback) {
        post(service(context).getA4PaperLabel(1, width, model), callback);
    }

    public void getA4PdfAssets(Context context, int width, String model, OnResultCallback callback) {
        post(service(context).getA4PdfAssets(1, width, model), callback);
    }

    public void getStickerGroup(Context context, int type, OnResultCallback callback) {
        post(service(context).getStickerGroup(type), callback);
    }

    public void getTextFont(Context context, String type, int page, OnResultCallback callback) {
        post(service(context).getTextFont(type, page), callback);
    }

    /**
     * The tattoo templates for a paper type: 1 the mini tattoo list, 2 the water transfer list of
     * the printer family named by prefix, anything else the tattoo list.
     */
    public void getTattooTemplate(Context context, int width, int paperType, String prefix, OnResultCallback callback) {
        // Example: paperType 2 with prefix "X" asks for the water transfer list of the X family;
        // paperType 0, 3 or -1 all fall to the plain tattoo list. prefix is only used for type 2.
        if (paperType == 2) {
            post(service(context).getLannoRexTemplate(width, prefix), callback);
        } else if (paperType == 1) {
            post(service(context).getTinyTattooTemplate(width), callback);
        } else {
            post(service(context).getTattooTemplate(width), callback);
        }
    }

    public void getTattooMaterialList(Context context, int pageNum, int pageSize, OnResultCallback callback) {
        // The full URL is built from Api.baseUrl rather than taken from the service's path. Note
        // that pageSize is passed before pageNum.
        post(service(context).getTattooMaterialList(Api.baseUrl + "printing/tattoo_material", pageSize, pageNum), callback);
    }

    // ---- cloud documents and folders ----

    public void getCloudDocument(Context context, String name, int folderId, OnResultCallback callback) {
        // A negative folderId means "all folders": it becomes null and the key is dropped. Folder
        // 0 is still sent as a filter.
        post(service(context).getCloudDocument(map("name", name, "folder_id", folderId >= 0 ? folderId : null)), callback);
    }

    public void getCloudDocumentDetail(Context context, int id, OnResultCallback callback) {
        post(service(context).getCloudDocumentDetail(id), callback);
    }

    public void putCloudDocument(Context context, Object scene, String name, int folderId, OnResultCallback callback) {
        // Unlike the query above, folderId is always sent, even a negative one; a null scene or
        // name is left out.
        post(service(context).putCloudDocument(map("scene", scene, "name", name, "folder_id", folderId)), callback);
    }

    public void editCloudDocument(Context context, int id, Object scene, Object name, Object folderId, OnResultCallback callback) {
        // Every field is an Object, so a null one is left out and only the fields given are
        // changed.
        post(service(context).editCloudDocument(id, map("scene", scene, "name", name, "folder_id", folderId)), callback);
    }

    public void deleteCloudDocument(Context context, Object id, OnResultCallback callback) {
        // toInt means a numeric string id works, while an unparseable id deletes document 0.
        post(service(context).deleteCloudDocument(toInt(id)), callback);
    }

    public void copyCloudDocument(Context context, int id, String name, OnResultCallback callback) {
        post(service(context).copyCloudDocument(id, name), callback);
    }

    public void getCloudFolder(Context context, OnResultCallback callback) {
        post(service(context).getCloudFolder(map()), callback);
    }

    public void putCloudFolder(Context context, String name, OnResultCallback callback) {
        post(service(context).putCloudFolder(map("name", name)), callback);
    }

    public void editCloudFolder(Context context, int id, String name, OnResultCallback callback) {
        post(service(context).editCloudFolder(id, name), callback);
    }

    public void deleteCloudFolder(Context context, int id, OnResultCallback callback) {
        post(service(context).deleteCloudFolder(id), callback);
    }

    public void sortCloudFolder(Context context, String ids, int changeId, OnResultCallback callback) {
        post(service(context).sortCloudFolder(ids, changeId), callback);
    }

    // ---- uploads ----

    /** Uploads on the calling (background) thread; the file's URL, or null when it failed. */
    public String uploadFileToQiniu(Context context, File file) {
        try {
            // execute() blocks, so this must run off the main thread; Android throws on network
            // access from the UI thread. The result counts only with an HTTP 2xx, a body, envelope
            // code 200 and data present. Every other outcome, including an exception, gives null.
            Response<com.dorvivia.api.bean.BaseRespose<UploadResponse>> response = service(context).uploadFileToQiniu(filePart("file", file)).execute();
            if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200 && response.body().getData() != null) {
                return response.body().getData().getUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void uploadFileToQiniu(Context context, File file, OnResultCallback callback) {
        // Asynchronous form of the same upload: the answer comes back through post instead of a
        // return value.
        post(service(context).uploadFileToQiniu(filePart("file", file)), callback);
    }

    public void uploadFileOss(Context context, File file, OnResultCallback callback) {
        post(service(context).uploadFileOss(filePart("file", file)), callback);
    }

    /** Uploads on the calling (background) thread; the file's URL, or null when it failed. */
    public String uploadFileLuisLink(Context context, File file, int saveTime) {
        try {
            // Unlike uploadFileToQiniu, data is not checked before it is returned, so a 200
            // envelope without data also gives null. saveTime goes to the server unchanged.
            Response<com.dorvivia.api.bean.BaseRespose<String>> response = service(context).uploadFileLuisLink(filePart("file", file), saveTime).execute();
            if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
                return response.body().getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void uploadFileLuisLink(Context context, File file, int saveTime, OnResultCallback callback) {
        post(service(context).uploadFileLuisLink(filePart("file", file), saveTime), callback);
    }

    // ---- AI ----

    public void getAudioToText(Context context, File file, String format, OnResultCallback callback) {
        post(service(context).getAudioToText(filePart("file", file), format), callback);
    }

    /** The recognised text, or "" when nothing came back. */
    public void getAudioToText(Context context, File file, String format, final ResultSingleCallback<String> callback) {
        // Turns both outcomes into a single string. Errors and empty answers both give "", so the
        // caller cannot tell a failure from silence.
        getAudioToText(context, file, format, new OnResultCallback<com.dorvivia.api.bean.AsrResultBean>() {
            @Override
            public void onError(int code, String msg) {
                callback.onResult("");
            }

            @Override
            public void onResult(int code, com.dorvivia.api.bean.AsrResultBean data) {
                callback.onResult(data != null && data.getText() != null ? data.getText() : "");
            }
        });
    }

    public void getAICutout(Context context, String imageUrl, OnResultCallback callback) {
        // imageUrl must already point at an uploaded image; a null one is left out of the body.
        post(service(context).getAICutout(map("imageUrl", imageUrl)), callback);
    }

    public void getAILineDrawing(Context context, String imageUrl, boolean keepBackground, OnResultCallback callback) {
        // keepBackground is a boolean, so it is always sent; only a null URL is dropped.
        post(service(context).getAILineDrawing(map("imageUrl", imageUrl, "keepBackground", keepBackground)), callback);
    }

    public void getAITextToImage(Context context, String text, String style, String proportion, Object mode, OnResultCallback callback) {
        // The caller's text is sent under the key "prompt"; mode is an Object, so null leaves it
        // out.
        post(service(context).getAITextToImage(map("prompt", text, "style", style, "proportion", proportion, "mode", mode)), callback);
    }

    public void getAiSketchToImage(Context context, String imageUrl, String text, String style, String proportion, Object mode, OnResultCallback callback) {
        post(service(context).getAiSketchToImage(map("imageUrl", imageUrl, "prompt", text, "style", style, "proportion", proportion, "mode", mode)), callback);
    }

    /** Text-to-image for a Wi-Fi printer: the server queues the picture for the printer's SN. */
    public void getAITextToImage2(Context context, String sn, String text, String style, String proportion, OnResultCallback callback) {
        // Takes positional arguments, not a map, and always passes false as the last flag.
        post(service(context).getAiTextTiImage(sn, text, style, proportion, false), callback);
    }

    public void getAIImageHistory(Context context, String sn, int pageNum, int pageSize, OnResultCallback callback) {
        post(service(context).getAIImageHistory(sn, pageNum, pageSize), callback);
    }

    public void deleteAIImageHistory(Context context, String ids, OnResultCallback callback) {
        post(service(context).deleteAIImageHistory(ids), callback);
    }

    /** The AI picture styles: the Wi-Fi AI printer's own list (source 10), else the default list. */
    public void getAiImageStyle(Context context, Object source, OnResultCallback callback) {
        // source is compared as text, so Integer 10, Long 10 and "10" all choose the AI printer
        // list. null and any other value choose the default list.
        post("10".equals(str(source)) ? service(context).getAiImageAIStyle() : service(context).getAiImageStyle(), callback);
    }

    public void getAiImageProportion(Context context, OnResultCallback callback) {
        post(service(context).getAiImageProportion(), callback);
    }

    public void getTattooGraffitiStyle(Context context, OnResultCallback callback) {
        post(service(context).getTattooGraffitiStyle(), callback);
    }

    public void getTattooGraffiti(Context context, Object param, OnResultCallback callback) {
        post(service(context).getTattooGraffiti(param), callback);
    }

    public void getTattooGraffitiResult(Context context, String taskId, OnResultCallback callback) {
        post(service(context).getTattooGraffitiResult(taskId), callback);
    }

    public void imageAnime(Context context, File file, OnResultCallback callback) {
        post(service(context).imageAnime(filePart("file", file)), callback);
    }

    public void ocrStructure(Context context, File file, OnResultCallback callback) {
        post(service(context).ocrStructure(filePart("file", file), new HashMap<>()), callback);
    }

    /** Image clean-up (mode "0" removes handwriting, "1" the background): the cleaned bitmap. */
    public void getFixImage(Context context, String mode, byte[] image, final BitmapCallback callback) {
        // The bytes are always named "image.jpg" whatever their real format, and the mode goes as
        // a separate text/plain "type" part.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.jpg", RequestBody.create(OCTET, image));
        Map<String, RequestBody> params = new HashMap<>();
        params.put("type", RequestBody.create(TEXT, mode));
        // The answer is a raw image body, not the envelope, so it is handled here instead of
        // through post.
        service(context).getFixImage(Api.baseUrl + "thirdParty/image/fix", part, params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body is read and decoded on the network callback thread before switching to
                // the main thread. decodeByteArray returns null for bytes that are not an image,
                // so a JSON error body ends in onError.
                Bitmap bitmap = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        byte[] bytes = response.body().bytes();
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An effectively final copy, because the lambda cannot capture the reassigned
                // variable.
                Bitmap result = bitmap;
                MAIN.post(() -> {
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError();
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure with no response reports onError without any code or message.
                MAIN.post(callback::onError);
            }
        });
    }

    public void getAiStreamText(Context context, String type, List history, IAChatMessageCallback callback) {
        // The chat history goes under "messages". A null type or history is left out of the body.
        stream(service(context).getAiStreamText(map("type", type, "messages", history)), callback);
    }

    public void getAiQuestionStreamText(Context context, String text, IAChatMessageCallback callback) {
        stream(service(context).getAiQuestionStreamText(map("content", text)), callback);
    }

    /** Reads a server-sent event stream: "event:" names the kind, each "data:" line is one event. */
    private static void stream(Call<ResponseBody> call, final IAChatMessageCallback callback) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx answer or a missing body reports the HTTP code, and then neither
                // onOpen nor onClosed follows.
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onFail(response.code());
                    return;
                }
                // onOpen fires before any line is read, so the screen can show a reply in progress
                // before the first chunk arrives.
                callback.onOpen();
                // try-with-resources closes the reader, and with it the response stream, on both
                // the normal and the failing path.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), "UTF-8"))) {
                    String line;
                    // readLine blocks until the server sends a full line; the loop ends only when
                    // the server closes the stream.
                    while ((line = reader.readLine()) != null) {
                        // Only "data:" lines reach the caller. "event:" lines, blank separators
                        // and any other line are read and dropped. Example: "data: hello " gives
                        // "hello". The first argument is always false and the third is always
                        // null.
                        if (line.startsWith("data:")) {
                            // the screens read the chunk's text second (and a picture path third)
                            callback.onEvent(false, line.substring(5).trim(), null);
                        }
                    }
                } catch (Exception e) {
                    // A read error reports -1. onClosed below still runs afterwards, so a broken
                    // stream produces onFail and then onClosed.
                    callback.onFail(-1);
                }
                callback.onClosed();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No response at all uses Integer.MAX_VALUE, the same code the envelope path uses.
                callback.onFail(Integer.MAX_VALUE);
            }
        });
    }

    public void savaAiAssistantRecord(Context context, Object type, String userMessage, String systemMessage, String requestId, OnResultCallback callback) {
        // Any null field among type, the two messages and requestId is left out of the saved
        // record.
        post(service(context).savaAiAssistantRecord(map("type", type, "userMessage", userMessage, "systemMessage", systemMessage, "requestId", requestId)), callback);
    }

    public void getAiAssistantRecordList(Context context, int type, int pageNum, int pageSize, OnResultCallback callback) {
        post(service(context).getAiAssistantRecordList(type, pageNum, pageSize), callback);
    }

    public void deleteAiAssistantRecord(Context context, Object id, OnResultCallback callback) {
        // The id is sent as text, so a numeric or string id gives the same request.
        post(service(context).deleteDralaTor(str(id)), callback);
    }

    public void reportAiAssistantRecord(Context context, int reportType, Object requestId, Object systemMessage, OnResultCallback callback) {
        // reportType is always sent; a null requestId or message stays null through str.
        post(service(context).reportDralaTor(reportType, str(requestId), str(systemMessage)), callback);
    }

    // ---- mistake notebook ----

    public void getMistakeNotebookList(Context context, OnResultCallback callback) {
        post(service(context).getMistakeNotebookList(), callback);
    }

    public void addMistakeNotebook(Context context, String name, OnResultCallback callback) {
        post(service(context).addMistakeNoteBook(map("name", name)), callback);
    }

    public void deleteMistakeNotebook(Context context, String id, OnResultCallback callback) {
        post(service(context).deleteMistakeNoteBook(id), callback);
    }

    // The filters go to the service positionally as they are, without map(), so nulls are handed
    // over, not dropped.
    public void getMistakeByNotebook(Context context, String notebookId, String type, String orderType, String masteryExtent, String mistakeSource, String grade, OnResultCallback callback) {
        post(service(context).getMistakeByNotebook(notebookId, type, orderType, masteryExtent, mistakeSource, grade), callback);
    }

    public void addMistakeToNotebook(Context context, Object grade, Object masteryExtent, Object mistakeSource, Object wrongTopicNotebookId, String title, String artworkMaster, String previewImg, Object collectMistakeTopicType, String remark, OnResultCallback callback) {
        // map() drops any null field, so only the fields the caller gives are part of the new
        // entry.
        post(service(context).addMistakeToNotebook(map("grade", grade, "masteryExtent", masteryExtent, "mistakeSource", mistakeSource,
                "wrongTopicNotebookId", wrongTopicNotebookId, "title", title, "artworkMaster", artworkMaster, "previewImg", previewImg,
                "collectMistakeTopicType", collectMistakeTopicType, "remark", remark)), callback);
    }

    public void updateMistakeNotebook(Context context, Object id, Object grade, Object masteryExtent, Object mistakeSource, Object wrongTopicNotebookId, String remark, OnResultCallback callback) {
        // Same dropping rule: only the fields given, plus the id, go to the update.
        post(service(context).updateMistakeToNotebook(map("id", id, "grade", grade, "masteryExtent", masteryExtent, "mistakeSource", mistakeSource,
                "wrongTopicNotebookId", wrongTopicNotebookId, "remark", remark)), callback);
    }

    public void deleteMistake(Context context, Object ids, OnResultCallback callback) {
        // ids goes as one value in whatever form the caller built it; null sends an empty body.
        post(service(context).deleteMistake(map("ids", ids)), callback);
    }

    public void getAddMistakeLabel(Context context, OnResultCallback callback) {
        post(service(context).getAddMistakeLabel(), callback);
    }

    public void getMistakeNotebookGrade(Context context, OnResultCallback callback) {
        post(service(context).getMistakeNoteBookGrade(), callback);
    }

    public void getMistakeNotebookPas(Context context, OnResultCallback callback) {
        post(service(context).getMistakeNoteBookPas(), callback);
    }

    // ---- half-inch labels ----

    public void getAppHalfInchTemplateType(Context context, OnResultCallback callback) {
        post(service(context).getAppHalfInchTemplateType(), callback);
    }

    public void getAppHalfInchTemplateByType(Context context, Object typeId, OnResultCallback callback) {
        // typeId is turned to text; null stays null.
        post(service(context).getAppHalfInchTemplateByType(str(typeId)), callback);
    }

    public void getAppHalfInchGapTemplateCategory(Context context, OnResultCallback callback) {
        post(service(context).getAppHalfInchGapTemplateCategory(), callback);
    }

    public void halfInchUserTemplateList(Context context, int type, OnResultCallback callback) {
        // The first service argument is always null, and the overload below fixes the type at 0.
        post(service(context).halfInchUserTemplateList(null, type), callback);
    }

    public void halfInchUserTemplateList(Context context, OnResultCallback callback) {
        post(service(context).halfInchUserTemplateList(null, 0), callback);
    }

    public void halfInchUserTemplateAdd(Context context, EvmeVelEditorData data, OnResultCallback callback) {
        // The editor data object is the request body as it is, with no coercion.
        post(service(context).halfInchUserTemplateAdd(data), callback);
    }

    public void halfInchUserTemplateEdit(Context context, EvmeVelEditorData data, OnResultCallback callback) {
        post(service(context).halfInchUserTemplateEdit(data), callback);
    }

    public void halfInchUserTemplateDelete(Context context, Object id, OnResultCallback callback) {
        // The id is turned to text before it is sent.
        post(service(context).halfInchUserTemplateDelete(str(id)), callback);
    }

    // ---- recharge ----

    public void getRechargeBalance(Context context, OnResultCallback callback) {
        post(service(context).getRechargeBalance(), callback);
    }

    public void getRechargeProducts(Context context, String platform, OnResultCallback callback) {
        // A null platform calls the service method without a platform, not one with a null
        // argument.
        post(platform == null ? service(context).getRechargeProducts() : service(context).getRechargeProducts(platform), callback);
    }

    public void getAiDailyFree(Context context, OnResultCallback callback) {
        post(service(context).getAiDailyFree(), callback);
    }

    public void getFeatureCosts(Context context, String featureCode, OnResultCallback callback) {
        post(service(context).getFeatureCosts(featureCode), callback);
    }

    public void getTattoo3dStatus(Context context, OnResultCallback callback) {
        post(service(context).getTattoo3dStatus(), callback);
    }

    public void tattoo3dTrial(Context context, OnResultCallback callback) {
        post(service(context).tattoo3dTrial(), callback);
    }

    public void tattoo3dBuyout(Context context, OnResultCallback callback) {
        post(service(context).tattoo3dBuyout(), callback);
    }

    public void wechatPrepay(Context context, Object productId, OnResultCallback callback) {
        post(service(context).wechatPrepay(map("productId", productId)), callback);
    }

    public void rechargeVerify(Context context, String productId, String purchaseToken, String orderId, OnResultCallback callback) {
        post(service(context).rechargeVerify(map("productId", productId, "purchaseToken", purchaseToken, "orderId", orderId)), callback);
    }

    public void getRechargeEarnLogs(Context context, OnResultCallback callback) {
        // Reads the language from Api, which setLanguage only updates with non-empty values, not
        // from this class's field.
        post(service(context).getRechargeEarnLogs(Api.getLanguage()), callback);
    }

    public void getRechargeUsageLogs(Context context, OnResultCallback callback) {
        post(service(context).getRechargeUsageLogs(Api.getLanguage()), callback);
    }

    public void reportDailyPrint(Context context, String uniqueId, OnResultCallback callback) {
        // Only uniqueId is set on the request bean; its other fields keep their defaults.
        DailyPrintRequest request = new DailyPrintRequest();
        request.setUniqueId(uniqueId);
        post(service(context).reportDailyPrint(request), callback);
    }

    // ---- inbox and tickets (ticket host) ----

    public void getNoticeList(Context context, String type, Long userId, String userIdentifier, String lang, int pageNum, int pageSize, OnResultCallback callback) {
        // Goes through direct, not post, because the notice list answer has no envelope.
        direct(service(context).getNoticeList(ticketUrl("/notice/list"), type, userId, userIdentifier, lang, pageNum, pageSize), callback);
    }

    /** Both callers read the category list, which the summary carries as its data. */
    public void getNoticeSummary(Context context, Long userId, String userIdentifier, String lang, OnResultCallback callback) {
        // Hands the caller summary.data instead of the whole summary; direct only calls onResult
        // with a non-null body, so summary is never null here.
        direct(service(context).getNoticeSummary(ticketUrl("/notice/summary"), userId, userIdentifier, lang), new OnResultCallback<com.dorvivia.api.bean.InboxNoticeSummaryBean>() {
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void onResult(int code, com.dorvivia.api.bean.InboxNoticeSummaryBean summary) {
                callback.onResult(code, summary.data);
            }
        });
    }

    public void markNoticeRead(Context context, long id, Long userId, String userIdentifier, OnResultCallback callback) {
        // Same ticket host, but this answer is in the envelope, so it goes through post.
        post(service(context).markNoticeRead(ticketUrl("/notice/read"), id, userId, userIdentifier), callback);
    }

    public void markNoticeReadAll(Context context, Long userId, String type, String userIdentifier, OnResultCallback callback) {
        post(service(context).markNoticeReadAll(ticketUrl("/notice/readAll"), userId, type, userIdentifier), callback);
    }

    public void createTicket(Context context, Map<String, Object> request, OnResultCallback callback) {
        post(service(context).createTicket(ticketUrl("/ticket/create"), request), callback);
    }

    public void addTicketMessage(Context context, Object ticketId, Map<String, Object> params, OnResultCallback callback) {
        // ticketId is put into the path by string concatenation, so 42 gives "/ticket/42/message".
        post(service(context).addTicketMessage(ticketUrl("/ticket/" + ticketId + "/message"), params), callback);
    }

    public void updateTicket(Context context, Map<String, Object> params, OnResultCallback callback) {
        post(service(context).updateTicket(ticketUrl("/ticket/update"), params), callback);
    }

    public void getTicketMessages(Context context, Object ticketId, OnResultCallback callback) {
        // The path is built the same way as in addTicketMessage, ending in "/messages".
        post(service(context).getTicketMessages(ticketUrl("/ticket/" + ticketId + "/messages")), callback);
    }

    public void getUserTickets(Context context, String userId, String userFrom, String userEmail, OnResultCallback callback) {
        post(service(context).getUserTickets(ticketUrl("/ticket/user"), userId, userFrom, userEmail), callback);
    }

    /** The ticket, or null when the call failed. */
    public void getTicketDetail(Context context, Object ticketId, final ResultSingleCallback<com.dorvivia.api.bean.TicketBean> callback) {
        // Both outcomes go to a single callback, and any error becomes null, so null is the
        // caller's only failure signal.
        post(service(context).getTicketDetail(ticketUrl("/ticket/" + ticketId)), new OnResultCallback<com.dorvivia.api.bean.TicketBean>() {
            @Override
            public void onError(int code, String msg) {
                callback.onResult(null);
            }

            @Override
            public void onResult(int code, com.dorvivia.api.bean.TicketBean data) {
                callback.onResult(data);
            }
        });
    }

    /** Inbox answers are not wrapped in the envelope: the body itself is the result. */
    private static void direct(Call call, final OnResultCallback callback) {
        // Raw types, because the inbox calls return different body types through one helper.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The body and response are read here and captured by the lambda, so no network
                // object is touched later than needed.
                Object body = response.body();
                MAIN.post(() -> {
                    // The code passed on is the HTTP status, such as 200, not an envelope code.
                    if (response.isSuccessful() && body != null) {
                        callback.onResult(response.code(), body);
                    } else {
                        // response.message() is the HTTP reason phrase, and can be empty under
                        // HTTP/2.
                        callback.onError(response.code(), response.message());
                    }
                });
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // No answer reports Integer.MAX_VALUE, as the envelope path does; a null exception
                // message becomes "" so callers never get null text.
                MAIN.post(() -> callback.onError(Integer.MAX_VALUE, t.getMessage() == null ? "" : t.getMessage()));
            }
        });
    }
}
