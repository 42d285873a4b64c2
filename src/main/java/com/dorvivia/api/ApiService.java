/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so every method is a request
 * description and nothing runs until a caller executes or enqueues the returned Call. A Retrofit
 * Call runs only once; repeating a request needs clone() or a fresh method call. Most methods wrap
 * their payload in BaseRespose<T>; the AI chat, image-fix and document methods return a raw
 * ResponseBody, and the notice-list and notice-summary calls return their beans unwrapped. Paths
 * without a leading slash resolve under the base URL's path, paths with a leading slash resolve
 * against the host root, and @Url methods take the address from the caller. The endpoints cover
 * login and profile, printers and firmware, templates and cloud documents, AI generation, the
 * mistake notebook, tickets and notices, and recharge.
 */
package com.dorvivia.api;

import com.dorvivia.api.bean.A4PaperLabel;
import com.dorvivia.api.bean.AI50ImageResultBean;
import com.dorvivia.api.bean.AIImageProportionBean;
import com.dorvivia.api.bean.AIImageStyleBean;
import com.dorvivia.api.bean.AIResultBean;
import com.dorvivia.api.bean.DralaTorBean;
import com.dorvivia.api.bean.AnimeMaxSizeConfig;
import com.dorvivia.api.bean.AppUpdateInfo;
import com.dorvivia.api.bean.AsrResultBean;
import com.dorvivia.api.bean.AutoConnectPrinterConfig;
import com.dorvivia.api.bean.BannerData;
import com.dorvivia.api.bean.BaseRespose;
import com.dorvivia.api.bean.Category;
import com.dorvivia.api.bean.CloudData;
import com.dorvivia.api.bean.CloudFolder;
import com.dorvivia.api.bean.D80PrintTattooConfig;
import com.dorvivia.api.bean.DailyPrintRequest;
import com.dorvivia.api.bean.DailyPrintResult;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.api.bean.FaqItemBean;
import com.dorvivia.api.bean.FirmWare;
import com.dorvivia.api.bean.GoogleLoginRequest;
import com.dorvivia.api.bean.ImageAnimeResponse;
import com.dorvivia.api.bean.InboxNoticePageBean;
import com.dorvivia.api.bean.InboxNoticeSummaryBean;
import com.dorvivia.api.bean.LabelTemplateBean;
import com.dorvivia.api.bean.LabelTemplateCategoriesBean;
import com.dorvivia.api.bean.LoginResult;
import com.dorvivia.api.bean.Material;
import com.dorvivia.api.bean.MaterialLabel;
import com.dorvivia.api.bean.MistakeDetail;
import com.dorvivia.api.bean.MistakeLabel;
import com.dorvivia.api.bean.MistakeNotebook;
import com.dorvivia.api.bean.MistakeNotebookGrade;
import com.dorvivia.api.bean.MistakeNotebookLabel;
import com.dorvivia.api.bean.OcrStructureResult;
import com.dorvivia.api.bean.PaperLegendConfig;
import com.dorvivia.api.bean.PdfDocument;
import com.dorvivia.api.bean.PrinterOverheatConfig;
import com.dorvivia.api.bean.PrinterPropertyDetail;
import com.dorvivia.api.bean.ProfileInfo;
import com.dorvivia.api.bean.RechargeAiDailyFree;
import com.dorvivia.api.bean.RechargeBalance;
import com.dorvivia.api.bean.RechargeEarnLog;
import com.dorvivia.api.bean.RechargeFeatureCost;
import com.dorvivia.api.bean.RechargeProduct;
import com.dorvivia.api.bean.RechargeTattoo3dConsume;
import com.dorvivia.api.bean.RechargeTattoo3dStatus;
import com.dorvivia.api.bean.RechargeUsageLog;
import com.dorvivia.api.bean.SocialBindingsData;
import com.dorvivia.api.bean.Sticker;
import com.dorvivia.api.bean.TattooGraffitiResultBean;
import com.dorvivia.api.bean.TattooGraffitiStyleBean;
import com.dorvivia.api.bean.TattooMaterial;
import com.dorvivia.api.bean.TattooTemplateGroup;
import com.dorvivia.api.bean.Template;
import com.dorvivia.api.bean.TemplateCategoriesData;
import com.dorvivia.api.bean.TemplateCategory;
import com.dorvivia.api.bean.TextFont;
import com.dorvivia.api.bean.TicketBean;
import com.dorvivia.api.bean.TicketMessageBean;
import com.dorvivia.api.bean.TinyGapLabelCategoryGroup;
import com.dorvivia.api.bean.EvmeVelClassify;
import com.dorvivia.api.bean.EvmeVelEditorData;
import com.dorvivia.api.bean.EvmeVelSceneData;
import com.dorvivia.api.bean.UnbindRequest;
import com.dorvivia.api.bean.UploadDocumentConfig;
import com.dorvivia.api.bean.UploadResponse;
import com.dorvivia.api.bean.Version;
import com.dorvivia.api.bean.VideoCategory;
import com.dorvivia.api.bean.WebsiteManuals;
import com.dorvivia.api.bean.WechatPrepay;
import com.dorvivia.api.bean.WifiPrintHistoryBean;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * APP端接口设计
 *
 */
public interface ApiService {

    // 邮箱登录
    @POST("auth/email_register")
    Call<BaseRespose<LoginResult>> emailLogin(@Query("email") String email,
                                              @Query("code") String code);

    // 谷歌登录
    @POST("auth/google_login")
    Call<BaseRespose<LoginResult>> googleLogin(@Body GoogleLoginRequest request);

    // 解除绑定
    @POST("auth/unbind")
    Call<BaseRespose<Object>> unbind(@Body UnbindRequest request);

    // 绑定谷歌账号
    @POST("auth/bind_google")
    Call<BaseRespose<Object>> bindGoogle(@Body GoogleLoginRequest request);

    // 邮箱登录获取验证码
    @POST("auth/get_email_code")
    Call<BaseRespose<Object>> getEmailCode(@Query("email") String email,
                                           @Query("type") String type);

    // 手机号登录获取验证码
    @POST("auth/get_phone_code")
    Call<BaseRespose<Object>> getPhoneCode(@Query("phone") String phone);

    // 获取打印机型号列表
    @GET("printing/printer_model_list")
    Call<BaseRespose<List<DeviceMachine>>> getPrinterModelList();

    // 获取打印机型号信息
    @GET("printing/printer_model_info")
    Call<BaseRespose<DeviceMachine>> getPrinterModelInfo(@Query("bluetoothName")String bluetoothName,
                                                         @Query("model")String model,
                                                         @Query("sn")String sn);

    // 根据打印机类别获取机器列表
    @GET("printing/v1/machine")
    Call<BaseRespose<List<DeviceMachine>>> getPrinterMachine(@Query("printerCategorys") int printerCategorys);

    /**
     * This overload uses the same path as the int version but sends no printerCategorys query at
     * all. Which machines come back is then up to the server's default, not a filter chosen here.
     * Because Java picks the overload by its arguments, calling with no argument and calling with
     * 0 produce different requests: the first has no query string, the second sends
     * printerCategorys=0.
     */
    @GET("printing/v1/machine")
    Call<BaseRespose<List<DeviceMachine>>> getPrinterMachine();

    // 获取banner列表
    @GET("public/banner")
    Call<BaseRespose<List<BannerData>>> getBannerList(@Query("type") int type,
                                                        @Query("page") int page,
                                                        @Query("per_page") int per_page);

    // 获取机器帮助页
    @GET("public/manualsListForApp")
    Call<BaseRespose<List<WebsiteManuals>>> manualsListForApp(@QueryMap HashMap<String, Object> param);

    // 获取常见问题列表
    @GET("public/qa")
    Call<BaseRespose<List<FaqItemBean>>> getFaq(@QueryMap HashMap<String, Object> param);

    // 获取文章列表
    @GET("public/article")
    Call<BaseRespose<List<Category>>> getArticleList(@QueryMap HashMap<String, Object> param);

    // 获取视频列表
    @GET("public/article2")
    Call<BaseRespose<List<VideoCategory>>> getVideoList(@QueryMap HashMap<String, Object> param);

    // 获取模板分类
    @GET("public/template")
    Call<BaseRespose<List<TemplateCategory>>> getTemplateCategoryList(@Query("type") int type);

    // 获取模板列表
    @GET("public/template_list")
    Call<BaseRespose<List<CloudData>>> getTemplateList(   @Query("template_id") int template_id,
                                                          @Query("page") int page,
                                                          @Query("per_page") int per_page);

    // The printable templates (sticky note, to-do list, decoration) of one category
    @GET("public/template_list")
    Call<BaseRespose<List<Template>>> getLabelList(@Query("template_id") int template_id,
                                                   @Query("page") int page,
                                                   @Query("per_page") int per_page);

    // 按名称获取模板列表
    @GET("public/template_list")
    Call<BaseRespose<List<CloudData>>> getTemplateListByName(   @Query("name") String name,
                                                              @Query("page") int page,
                                                              @Query("per_page") int per_page);

    // 按SN获取模板列表
    @GET("public/template_list")
    Call<BaseRespose<List<CloudData>>> getTemplateListBySN(   @Query("sn") String sn,
                                                              @Query("page") int page,
                                                              @Query("per_page") int per_page);

    // 获取云文档详情
    @GET("printing/cloud_doucument/{id}")
    Call<BaseRespose<CloudData>> getCloudDocumentDetail(@Path("id") int id);

    // 复制云文档
    @POST("printing/cloud_doucument_copy")
    Call<BaseRespose<Object>> copyCloudDocument(@Query("cloud_doucument_id") int cloudDocumentId,
                                                @Query("name") String name);

    // 获取云文档列表
    @GET("printing/cloud_doucument")
    Call<BaseRespose<List<CloudData>>> getCloudDocument(@QueryMap HashMap<String, Object> param);

    // 获取模板分类
    @GET("public/template_categories")
    Call<BaseRespose<TemplateCategoriesData>> getTemplateCategories(@Query("labelKind") String labelKind);

    // 获取个人详情
    @GET("profile/info")
    Call<BaseRespose<ProfileInfo>> getProfileInfo();

    // 编辑个人资料
    @PUT("profile/edit_info")
    Call<BaseRespose<Object>> editProfileInfo(@QueryMap HashMap<String, Object> param);

    // 创建云文件夹
    @POST("printing/folder")
    Call<BaseRespose<Object>> putCloudFolder(@Body Object param);

    // 编辑云文件夹
    @FormUrlEncoded
    @PUT("printing/folder/{id}")
    Call<BaseRespose<Object>> editCloudFolder(@Path("id") int id,
                                            @Field("name") String name);

    // 删除云文件夹
    @DELETE("printing/folder/{id}")
    Call<BaseRespose<Object>> deleteCloudFolder(@Path("id") int id);

    // 云文件夹排序
    @POST("printing/folder/sort")
    Call<BaseRespose<Object>> sortCloudFolder(@Query("ids") String ids,
                                              @Query("changeid") int changeid);

    // 获取云文件夹列表
    @GET("printing/folder")
    Call<BaseRespose<List<CloudFolder>>> getCloudFolder(@QueryMap HashMap<String, Object> param);

    // 创建云文件
    @POST("printing/cloud_doucument")
    Call<BaseRespose<CloudData>> putCloudDocument(@Body Object param);

    // 编辑云文件
    @PUT("printing/cloud_doucument/{id}")
    Call<BaseRespose<Object>> editCloudDocument(@Path("id") int id, @Body Object param);

    // 删除云文件
    @DELETE("printing/cloud_doucument/{id}")
    Call<BaseRespose<Object>> deleteCloudDocument(@Path("id") int id);

    // 获取物料信息
    @GET("public/material")
    Call<BaseRespose<List<MaterialLabel>>> getMaterial();

    // 获取物料
    @GET("public/v1/material_list")
    Call<BaseRespose<List<Material>>> getMaterialList(@Query("materialId") int materialId,
                                                      @Query("theWidth") int theWidth,
                                                      @Query("page") int page,
                                                      @Query("per_page") int per_page);

    // 获取A4纸张信息
    @GET("printing/paper")
    Call<BaseRespose<List<A4PaperLabel>>> getA4PaperLabel(@Query("type") int type,
                                                        @Query("theWidth") int theWidth,
                                                          @Query("model") String model);

    // 获取A4 PDF素材
    @GET("printing/pdf")
    Call<BaseRespose<List<A4PaperLabel>>> getA4PdfAssets(@Query("type") int type,
                                                                  @Query("theWidth") int theWidth,
                                                                  @Query("model") String model);

    // 获取贴纸分组
    @GET("printing/sticker")
    Call<BaseRespose<List<Sticker>>> getStickerGroup(@Query("type") int type);

    // 上传音频转文本
    @Multipart
    @POST("thirdParty/asr")
    Call<BaseRespose<AsrResultBean>> getAudioToText(@Part MultipartBody.Part file, @Query("format") String format);

    // ai 抠图
    @POST("app/ai/create/dashscope/wan27-image-edit")
    Call<BaseRespose<AIResultBean>> getAICutout(@Body Object param);

    // ai 文生图
    @POST("app/ai/create/dashscope/qwen-text-to-image")
    Call<BaseRespose<AIResultBean>> getAITextToImage(@Body Object param);

    // ai 线条画
    @POST("app/ai/create/dashscope/wanx-doodle")
    Call<BaseRespose<AIResultBean>> getAILineDrawing(@Body Object param);

    // ai 简笔画
    @POST("app/ai/create/dashscope/qwen-sketch-to-image")
    Call<BaseRespose<AIResultBean>> getAiSketchToImage(@Body Object param);

    // 获取纹身列表
    @GET("printing/tattoo")
    Call<BaseRespose<List<TattooTemplateGroup>>> getTattooTemplate(@Query("theWidth") int theWidth);

    // 获取迷你纹身列表
    @GET("printing/tattoomini")
    Call<BaseRespose<List<TattooTemplateGroup>>> getTinyTattooTemplate(@Query("theWidth") int theWidth);

    // 获取水转印列表
    @GET("printing/waterprinter")
    Call<BaseRespose<List<TattooTemplateGroup>>> getLannoRexTemplate(@Query("theWidth") int theWidth,
                                                                          @Query("bluetoothName") String bluetoothName);

    // ai 纹身创作
    @POST("app/ai/create/draw")
    Call<BaseRespose<TattooGraffitiResultBean>> getTattooGraffiti(@Body Object param);

    // ai 纹身创作结果查询
    @GET("app/ai/create/textToImageResult")
    Call<BaseRespose<TattooGraffitiResultBean>> getTattooGraffitiResult(@Query("taskId") String taskId);

    // ai全能助手
    @POST("app/ai/create/stream-text")
    Call<ResponseBody> getAiStreamText(@Body Object param);

    // ai拍照解题
    @POST("app/ai/create/stream-takeAPhotoAndAnswerTheQuestion")
    Call<ResponseBody> getAiQuestionStreamText(@Body Object param);

    // 获取版本信息
    @GET("public/version")
    @Headers("lang:en")
    Call<BaseRespose<Version>> getVersion(@Query("lang") String lang,
                                          @Query("version") String version,
                                          @Query("model") String model);

    // 获取错题本列表
    @GET("mistake/notebook/list")
    Call<BaseRespose<List<MistakeNotebook>>> getMistakeNotebookList();

    // 添加错题本
    @POST("mistake/notebookadd")
    Call<BaseRespose<MistakeNotebook>> addMistakeNoteBook(@Body Object param);

    // 获取错题本里面的错题
    @GET("mistake/topic/list")
    Call<BaseRespose<List<MistakeDetail>>> getMistakeByNotebook(
                                             @Query("wrongTopicNotebookId") String wrongTopicNotebookId,
                                             @Query("type") String type,
                                             @Query("orderType") String orderType,
                                             @Query("masteryExtent") String masteryExtent,
                                             @Query("mistakeSource") String mistakeSource,
                                             @Query("grade") String grade);

    // 添加错题到错题本
    @POST("mistake/topicAdd")
    Call<BaseRespose<Object>> addMistakeToNotebook(@Body Object param);

    // 更新移动错题本
    @PUT("mistake/topicupdate")
    Call<BaseRespose<Object>> updateMistakeToNotebook(@Body Object param);

    // 删除错题
    @POST("mistake/topicdel")
    Call<BaseRespose<Object>> deleteMistake(@Body Object param);

    // 获取错题维度
    @GET("mistake/integration")
    Call<BaseRespose<MistakeLabel>> getAddMistakeLabel();

    // 获取错题本年级
    @GET("mistake/grades")
    Call<BaseRespose<List<MistakeNotebookGrade>>> getMistakeNoteBookGrade();

    // 错题本字段
    @GET("mistake/pas")
    Call<BaseRespose<MistakeNotebookLabel>> getMistakeNoteBookPas();

    // 删除错题本
    @DELETE("mistake/notebookdel")
    Call<BaseRespose<Object>> deleteMistakeNoteBook(@Query("id") String id);

    // 获取标签模板分类
    @GET("public/template_categories")
    Call<BaseRespose<LabelTemplateCategoriesBean>> getLabelTemplateCategories();

    // 获取标签模板列表
    @GET("app/flutter/public/template_list")
    Call<BaseRespose<List<LabelTemplateBean>>> getLabelTemplateList(
                                                                @Query("page") int page,
                                                                @Query("perPage") int perPage,
                                                                @Query("docType") String docType,
                                                                @Query("templateId") String templateId,
                                                                @Query("name") String name,
                                                                @Query("width") String width,
                                                                @Query("height") String height);

    @Multipart
    @POST
    Call<ResponseBody> getFixImage(@Url String url, @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    /**
     * post方法上传文件流
     *
     * @param requestBody 文件
     */
    @Headers("Content-Type:multipart/form-data; charset=UTF-8")
    @POST
    Call<ResponseBody> getFixImage(
            @Url String url,
            @Body RequestBody requestBody
    );

    // 保存AI助手历史记录
    @POST("app/ai/create/save-history")
    Call<BaseRespose<Object>> savaAiAssistantRecord(@Body Object param);

    // 获取历史记录表
    @GET("app/history/listByType")
    Call<BaseRespose<List<DralaTorBean>>> getAiAssistantRecordList(@Query("type") int type,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize);

    // 删除历史记录
    @DELETE("app/history/delete/{id}")
    Call<BaseRespose<Object>> deleteDralaTor(@Path("id") String id);

    // 上报历史记录
    @POST("app/history/report")
    Call<BaseRespose<Object>> reportDralaTor(@Query("reportType") int reportType,
                                             @Query("requestId") String requestId,
                                             @Query("systemMassage") String systemMessage);

    // 文档转换为Pdf
    @Multipart
    @POST
    @Streaming
    Call<ResponseBody> document2Pdf(@Url String url, @Part MultipartBody.Part file);

    // 上报每日打印任务
    @POST("task-center/tasks/daily-print")
    Call<BaseRespose<DailyPrintResult>> reportDailyPrint(@Body DailyPrintRequest body);

    // 上传文档转pdf
    @Multipart
    @POST("common/upload/document_to_pdf")
    Call<BaseRespose<PdfDocument>> uploadDocument(@Part MultipartBody.Part file);

    // 获取上传文档配置
    @GET("public/appConfig/uploadConfig")
    Call<BaseRespose<UploadDocumentConfig>> uploadDocumentConfig();

    // 上传文档
    @Multipart
    @POST
    Call<ResponseBody> uploadDocumentNew(@Url String url, @Part MultipartBody.Part file);

    // 获取打印机自动连接配置
    @GET("public/appConfig/auto_connect_printer_config")
    Call<BaseRespose<AutoConnectPrinterConfig>> autoConnectPrinterConfig();

    // 获取打印机过热配置
    @GET("public/appConfig/printer_overheat")
    Call<BaseRespose<PrinterOverheatConfig>> printerOverheatConfig();

    // 上传文件到七牛
    @Multipart
    @POST("common/upload/file_qiniu")
    Call<BaseRespose<UploadResponse>> uploadFileToQiniu(@Part MultipartBody.Part file);

    // 获取固件信息
    @GET("public/firmware")
    Call<BaseRespose<FirmWare>> getFirmware( @Query("bluetooth_name") String bluetooth_name,
                                             @Query("sn") String sn,
                                             @Query("model") String model,
                                             @Query("version") String version);

    // 获取消息列表
    @GET
    Call<InboxNoticePageBean> getNoticeList(@Url String baseUrl,
                                            @Query("type") String type,
                                            @Query("userId") Long userId,
                                            @Query("userIdentifier") String userIdentifier,
                                            @Query("lang") String lang,
                                            @Query("pageNum") int pageNum,
                                            @Query("pageSize") int pageSize);

    // 获取消息概要
    @GET
    Call<InboxNoticeSummaryBean> getNoticeSummary(@Url String baseUrl,
                                                  @Query("userId") Long userId,
                                                  @Query("userIdentifier") String userIdentifier,
                                                  @Query("lang") String lang);

    // 添加工单消息
    @POST
    Call<BaseRespose<TicketMessageBean>> addTicketMessage(@Url String baseUrl, @Body Object param);

    // 创建工单
    @POST
    Call<BaseRespose<TicketBean>> createTicket(@Url String baseUrl, @Body Object param);

    // 获取工单消息
    @GET
    Call<BaseRespose<List<TicketMessageBean>>> getTicketMessages(@Url String baseUrl);

    // 获取用户工单列表
    @GET
    Call<BaseRespose<List<TicketBean>>> getUserTickets(@Url String baseUrl, @Query("userId") String userId, @Query("userFrom") String userFrom, @Query("userEmail") String userEmail);

    // 获取工单信息
    @GET
    Call<BaseRespose<TicketBean>> getTicketDetail(@Url String baseUrl);

    // 标记已读
    @POST
    Call<BaseRespose<Object>> markNoticeRead(@Url String baseUrl,
                                             @Query("noticeId") long id,
                                             @Query("userId") Long userId,
                                             @Query("userIdentifier") String userIdentifier);

    // 全部标记已读
    @POST
    Call<BaseRespose<Object>> markNoticeReadAll(@Url String baseUrl,
                                                @Query("userId") Long userId,
                                                @Query("type") String pageType,
                                                @Query("userIdentifier") String userIdentifier);

    // 绑定手机号
    @PUT("profile/binding_phone_number")
    Call<BaseRespose<Object>> bindPhone(@Query("phone") String phone, @Query("code") String code);

    // 验证原手机号
    @PUT("profile/change_phone_number")
    Call<BaseRespose<Object>> confirmPhone(@Query("code") String code);

    // 更换手机号
    @PUT("profile/change_phone_number_end")
    Call<BaseRespose<Object>> changePhone(@Query("oldCode") String oldCode,
                                          @Query("phone") String newPhone,
                                          @Query("code") String newCode);

    // 获取动漫化图片大小配置
    @GET("public/appConfig/animeMaxSize")
    Call<BaseRespose<AnimeMaxSizeConfig>> animeMaxSizeConfig();

    // 获取应用配置
    @GET("public/appConfig/{key}")
    Call<BaseRespose<JsonObject>> appConfig(@Path("key") String appConfigKey);

    // AI打印机文生图打印
    @POST("luckypod/aiPrinter/testImagePrint")
    Call<BaseRespose<AI50ImageResultBean>> getAiTextTiImage(@Query("sn") String sn,
                                                            @Query("prompt") String prompt,
                                                            @Query("style") String style,
                                                            @Query("ratio") String ratio,
                                                            @Query("isEscpos") boolean isEscpos);

    // AI打印机获取打印历史
    @GET("luckypod/aiPrinter/printHistory")
    Call<BaseRespose<WifiPrintHistoryBean>> getAIImageHistory(@Query("sn") String sn,
                                                           @Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize);

    // AI打印机批量删除打印历史
    @DELETE("luckypod/aiPrinter/batchDeletePrintHistory")
    Call<BaseRespose<String>> deleteAIImageHistory(@Query("ids") String ids);

    // 游客登录
    @POST("auth/tourist_login")
    Call<BaseRespose<LoginResult>> touristLogin();

    // 登出登录
    @PUT("profile/logout")
    Call<BaseRespose<Object>> logout();

    // 注销当前账户
    @PUT("profile/cancellation")
    Call<BaseRespose<Object>> cancellation();

    // 验证原邮箱
    @PUT("profile/change_email")
    Call<BaseRespose<Object>> confirmEmail(@Query("code") String code);

    // 更换邮箱
    @PUT("profile/change_email_end")
    Call<BaseRespose<Object>> changeEmail(@Query("email") String newEmail, @Query("code") String newCode);

    /**
     * This call and the next three share one response type and differ only in the appConfig key
     * they read, so a single AIImageStyleBean handler can serve all four. This one reads the plain
     * ai_text_to_image_style key. A new style variant only needs one more method of the same shape
     * with its own key. The generic appConfig(key) method can fetch the same keys, but it returns
     * an untyped JsonObject rather than this bean.
     */
    @GET("public/appConfig/ai_text_to_image_style")
    Call<BaseRespose<AIImageStyleBean>> getAiImageStyle();

    /**
     * Reads the ai_text_to_image_style_ai key and parses it into the same AIImageStyleBean as the
     * other style lookups. If the server changes this key's structure, the parse fails only for
     * this call.
     */
    @GET("public/appConfig/ai_text_to_image_style_ai")
    Call<BaseRespose<AIImageStyleBean>> getAiImageAIStyle();

    /**
     * Reads the ai_text_to_image_style_a4 key. It has the same bean type as the other style
     * lookups, so the caller's choice of method is the only thing that selects the A4 list.
     */
    @GET("public/appConfig/ai_text_to_image_style_a4")
    Call<BaseRespose<AIImageStyleBean>> getAiImageA4Style();

    /**
     * The method name says Pocket, but the key it reads is ai_text_to_image_style_two_inches.
     * Search by the key string, not the method name, when matching this call to its server config.
     */
    @GET("public/appConfig/ai_text_to_image_style_two_inches")
    Call<BaseRespose<AIImageStyleBean>> getAiImagePocketStyle();

    /**
     * Reads the ai_text_to_image_proportion key into AIImageProportionBean. It is a separate
     * appConfig key from the style lookups above, so proportions and styles are fetched and can
     * fail independently.
     */
    @GET("public/appConfig/ai_text_to_image_proportion")
    Call<BaseRespose<AIImageProportionBean>> getAiImageProportion();

    /**
     * Unlike the appConfig style lookups above, these styles come from the app/ai/create route and
     * arrive as a list of TattooGraffitiStyleBean. A change to one source has no effect on the
     * other.
     */
    @GET("app/ai/create/ai-draw-style")
    Call<BaseRespose<List<TattooGraffitiStyleBean>>> getTattooGraffitiStyle();

    @GET
    Call<BaseRespose<List<TattooMaterial>>> getTattooMaterialList(@Url String baseUrl,
                                            @Query("pageSize") int pageSize,
                                            @Query("pageNum") int pageNum);

    /**
     * Sends the image as one multipart part, and each map entry as a further part named by its
     * key. The map values must already be RequestBody objects, so plain strings need wrapping
     * before the call. The result is a list of OcrStructureResult rather than a single object.
     */
    @Multipart
    @POST("thirdParty/ocr/structure")
    Call<BaseRespose<List<OcrStructureResult>>> ocrStructure(@Part MultipartBody.Part file,
                                                             @PartMap Map<String, RequestBody> params);


    /**
     * The path has no leading slash, so it resolves under the base URL's path. The payload is a
     * bare String inside BaseRespose, and the caller interprets it.
     */
    @Multipart
    @POST("app/oss/upload")
    Call<BaseRespose<String>> uploadFileOss(@Part MultipartBody.Part file);


    /**
     * The leading slash makes this path resolve against the host root and drop any path on the
     * base URL. With a base URL ending in /api/, for example, the request goes to the host's
     * /aik-system/app/file/upload, not under /api/. saveTime travels as a URL query parameter even
     * though the body is multipart.
     */
    @Multipart
    @POST("/aik-system/app/file/upload")
    Call<BaseRespose<String>> uploadFileLuisLink(@Part MultipartBody.Part file,
                                                 @Query("saveTime") int saveTime);

    // 小标签模板类型
    @GET("/aik-aik/aik/app/public/getAppHalfInchTemplateType")
    Call<BaseRespose<List<EvmeVelClassify>>> getAppHalfInchTemplateType();

    @GET("/aik-aik/aik/app/public/getAppHalfInchTemplateList")
    Call<BaseRespose<List<EvmeVelSceneData>>> getAppHalfInchTemplateByType(
            @Query("templateTypeId") String id);


    /**
     * Root-relative like its neighbours, so it reaches the host's /aik-aik tree whatever the base
     * URL's path is. It takes no arguments and returns category groups for gap labels.
     */
    @GET("/aik-aik/aik/app/public/getAppHalfInchGapTemplateCategory")
    Call<BaseRespose<List<TinyGapLabelCategoryGroup>>> getAppHalfInchGapTemplateCategory();

    // 小标签自定义模板管理
    @GET("/aik-aik/aik/app/halfInchUserTemplate/list")
    Call<BaseRespose<List<EvmeVelEditorData>>> halfInchUserTemplateList(@Query("folderId") String  folderId,
                                                                          @Query("type") int type);

    // 小标签自定义模板管理
    @GET("/aik-aik/aik/app/halfInchUserTemplate/queryById")
    Call<BaseRespose<EvmeVelEditorData>> halfInchUserTemplateDetail(@Query("id") String  id);

    // 小标签自定义模板管理
    @POST("/aik-aik/aik/app/halfInchUserTemplate/add")
    Call<BaseRespose<Void>> halfInchUserTemplateAdd(@Body EvmeVelEditorData data);

    /**
     * Posts the whole EvmeVelEditorData object as the JSON body, just as the add call does. The
     * add call declares BaseRespose<Void>, so its payload is never read. This call instead
     * declares a String payload that the caller can inspect.
     */
    @POST("/aik-aik/aik/app/halfInchUserTemplate/edit")
    Call<BaseRespose<String>> halfInchUserTemplateEdit(@Body EvmeVelEditorData data);

    /**
     * Uses HTTP DELETE with the template id as a query parameter and no body. A null id is dropped
     * from the URL by Retrofit, so the request then names no template.
     */
    @DELETE("/aik-aik/aik/app/halfInchUserTemplate/delete")
    Call<BaseRespose<String>> halfInchUserTemplateDelete( @Query("id") String  id);

    /**
     * The map is serialized as the request body by the Retrofit converter. Its keys and value
     * types are not checked at compile time, so a misspelled key still compiles and fails only at
     * the server. The payload type is Object, so the caller reads the result from BaseRespose's
     * own fields.
     */
    @POST("recharge/verify")
    Call<BaseRespose<Object>> rechargeVerify(@Body HashMap<String, Object> param);

    // 图片动漫化
    @Multipart
    @POST("thirdParty/image/anime")
    Call<BaseRespose<ImageAnimeResponse>> imageAnime(@Part MultipartBody.Part file);

    /**
     * A GET with no parameters. Any per-user distinction therefore has to come from outside this
     * method's arguments.
     */
    @GET("recharge/balance")
    Call<BaseRespose<RechargeBalance>> getRechargeBalance();

    /**
     * Sends the platform as a query value. A null platform is omitted by Retrofit, which makes the
     * request identical to the no-argument overload below.
     */
    @GET("recharge/products")
    Call<BaseRespose<List<RechargeProduct>>> getRechargeProducts(@Query("platform") String platform);

    /**
     * This overload uses the same recharge/products path with no query parameters. The product set
     * then depends on the server's default rather than on a platform filter.
     */
    @GET("recharge/products")
    Call<BaseRespose<List<RechargeProduct>>> getRechargeProducts();

    /**
     * A GET with no parameters that parses into RechargeAiDailyFree. It is independent of the
     * balance call, so the two values can be refreshed separately.
     */
    @GET("recharge/ai/daily-free")
    Call<BaseRespose<RechargeAiDailyFree>> getAiDailyFree();

    /**
     * Reads status into RechargeTattoo3dStatus. The trial and buyout calls that follow return a
     * different type, RechargeTattoo3dConsume.
     */
    @GET("recharge/tattoo3d/status")
    Call<BaseRespose<RechargeTattoo3dStatus>> getTattoo3dStatus();

    /**
     * POST with no body or query. Trial and buyout share RechargeTattoo3dConsume as their result
     * type, so one result handler can process either.
     */
    @POST("recharge/tattoo3d/trial")
    Call<BaseRespose<RechargeTattoo3dConsume>> tattoo3dTrial();

    /**
     * POST with no body or query, on its own path. The route alone tells the server this is a
     * buyout rather than a trial.
     */
    @POST("recharge/tattoo3d/buyout")
    Call<BaseRespose<RechargeTattoo3dConsume>> tattoo3dBuyout();

    /**
     * Sends featureCode as a query value. A null code is omitted by Retrofit, so the request then
     * carries no featureCode filter. The payload is a list, so several RechargeFeatureCost entries
     * can come back for one code.
     */
    @GET("recharge/feature/costs")
    Call<BaseRespose<List<RechargeFeatureCost>>> getFeatureCosts(@Query("featureCode") String featureCode);

    /**
     * The prepay fields travel as a free-form map serialized into the body, so their names are
     * checked only by the server. The parsed WechatPrepay is returned inside BaseRespose.
     */
    @POST("recharge/wechat/prepay")
    Call<BaseRespose<WechatPrepay>> wechatPrepay(@Body HashMap<String, Object> param);

    /**
     * Earn logs and usage logs live on separate paths and parse into different bean types. Both
     * take lang as a query value, which Retrofit drops when it is null.
     */
    @GET("recharge/logs")
    Call<BaseRespose<List<RechargeEarnLog>>> getRechargeEarnLogs(@Query("lang") String lang);

    /**
     * Mirrors getRechargeEarnLogs but reads recharge/usage/logs into RechargeUsageLog entries.
     */
    @GET("recharge/usage/logs")
    Call<BaseRespose<List<RechargeUsageLog>>> getRechargeUsageLogs(@Query("lang") String lang);


    // Calls the screens make that had no request here yet.

    @POST("auth/phone_login")
    Call<BaseRespose<LoginResult>> phoneLogin(@Query("phone") String phone,
                                              @Query("code") String code);

    /**
     * Same public/version path as getVersion, but this one sends no lang, version or model queries
     * and no lang:en header. It also parses the reply into AppUpdateInfo instead of Version. The
     * two methods therefore issue different requests even though they share a path.
     */
    @GET("public/version")
    Call<BaseRespose<AppUpdateInfo>> getAppUpdateInfo();

    /**
     * Reads the d80_print_tattoo_config key into its own bean. It is equivalent to appConfig with
     * that key, except that the result is typed instead of a JsonObject.
     */
    @GET("public/appConfig/d80_print_tattoo_config")
    Call<BaseRespose<D80PrintTattooConfig>> getD80PrintTattooConfig();

    /**
     * Reads paper_legend_config into PaperLegendConfig. Like the other typed appConfig readers, it
     * fails to parse only if that key's structure changes.
     */
    @GET("public/appConfig/paper_legend_config")
    Call<BaseRespose<PaperLegendConfig>> getPaperLegendConfig();

    /**
     * Sends model and sn as query values, and Retrofit leaves out either one when it is null. A
     * call with only a model and no sn therefore still reaches the server, just without the sn
     * filter.
     */
    @GET("printing/printer_property_detail")
    Call<BaseRespose<PrinterPropertyDetail>> getPrinterPropertyDetail(@Query("model") String model,
                                                                      @Query("sn") String sn);

    /**
     * Takes a page but no per-page size, unlike getBannerList or getTemplateList. The page size is
     * therefore whatever the server uses by default.
     */
    @GET("public/text_font")
    Call<BaseRespose<List<TextFont>>> getTextFont(@Query("type") String type,
                                                  @Query("page") int page);

    @POST
    Call<BaseRespose<Object>> updateTicket(@Url String baseUrl, @Body Object param);
}
