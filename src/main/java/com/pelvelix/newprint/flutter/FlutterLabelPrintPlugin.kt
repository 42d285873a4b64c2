/*
 * A Flutter plugin bound to a host Activity that answers method-channel calls from the Flutter
 * label editor. It sends startup data built from the launch intent and the printer configuration,
 * and it opens the common print screen when printing completes. It also runs hold-to-speak
 * recording and transcription, the login screen, a detail screen that needs login, and the
 * microphone permission request. onAttachedToEngine routes every call to the static
 * handleMethodCall, which reads and writes this instance's fields. Login, permission and
 * speech-stop results are stored in fields and answered later, so the host Activity must forward
 * onActivityResult and onRequestPermissionsResult here.
 */
package com.pelvelix.newprint.flutter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.compat2.LanguageManager
import app.flutter.print.PaperSizeResolver
import app.flutter.print.PrintArgs
import app.flutter.print.PrintEnvironment
import app.flutter.print.PrintPluginHost
import app.flutter.print.MultiCallbackHandler
import app.flutter.print.SharedState
import app.flutter.print.SpeechEventStreamHandler
import app.permission.PrinterConfigHelper
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.recharge.IxvaLiaDetailActivity
import com.dorvivia.api.ApiHelper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.util.Locale

/**
 * The plugin holds no engine of its own. It is built with the Activity, and that Activity's launch
 * intent supplies the editor's entry parameters.
 */
@Suppress("BooleanMethodIsAlwaysInverted", "GrazieInspection")
class FlutterLabelPrintPlugin(
    /** 承载 Flutter 的宿主 Activity。 */
    private val activity: Activity,
) : FlutterPlugin {

    /**
     * Channel names, intent extra keys and values shared with the launching screens, and the
     * request codes used with the host Activity.
     */
    companion object {
        /**
         * Flutter matches channels by name, so these strings must equal the names used on the Dart
         * side.
         */
        private const val CHANNEL_NAME = "com.cyvonor/label_editor"
        /**
         * An event channel whose stream handler receives this plugin, so it can reach the speech
         * helper's level sink.
         */
        private const val SPEECH_LEVEL_CHANNEL_NAME = "com.cyvonor/label_editor/speech_level"
        const val EXTRA_IMAGE_PATH = "imagePath"
        const val EXTRA_TEMPLATE_ID = "templateId"
        const val EXTRA_CATEGORY_ID = "categoryId"
        const val EXTRA_LABEL_KIND = "labelKind"
        const val EXTRA_LOCAL_LABEL_ID = "localLabelId"
        /**
         * Label kind values for EXTRA_LABEL_KIND. readIntExtra still passes any integer through
         * unchanged.
         */
        const val LABEL_KIND_TWO_INCH = 0
        const val LABEL_KIND_HALF_INCH = 1
        /** 由 Flutter / 宿主传入的当前编辑入口类型。 */
        const val EXTRA_ENTRY_TYPE = "entryType"
        const val EXTRA_PAPER_TYPE = "paperType"
        /**
         * In a notes print, continuous maps to the roll paper name and gap maps to fold.
         */
        const val PAPER_TYPE_CONTINUOUS = "continuous"
        const val PAPER_TYPE_GAP = "gap"
        const val ENTRY_TYPE_EDITOR = "editor"

        const val ENTRY_TYPE_DRAFT = "draft"
        /** 备忘录（散记）入口类型，打印时据此区分。 */
        const val ENTRY_TYPE_NOTES = "notes"
        const val TARGET_SHARED = "shared"

        /**
         * Sent to Flutter as appBrand in every getInitData reply.
         */
        const val APP_BRAND_CYVONOR = "cyvonor"
        const val EXTRA_WIDTH = "width"
        const val ENTRY_TYPE_EASY = "easy"

        const val ENTRY_TYPE_TEMPLATE = "template"
        const val EXTRA_HEIGHT = "height"
        /** 备忘录 intent 扩展：初始正文。 */
        const val EXTRA_NOTE_TEXT = "note_text"
        const val EXTRA_TARGET = "target"
        const val EXTRA_SHARE_TAB = "shareTab"
        const val EXTRA_SHARE_STATUS = "status"
        /**
         * Tab names for EXTRA_SHARE_TAB. readShareTab forwards any non-blank string, not only
         * these.
         */
        const val SHARE_TAB_WITH_ME = "withMe"
        const val SHARE_TAB_BY_ME = "byMe"
        const val SHARE_TAB_REVIEW = "review"
        /**
         * Used by both requestLogin and openIxvaLiaDetail. onActivityResult therefore answers
         * whichever of the two is pending.
         */
        private const val REQUEST_CODE_LOGIN = 10001
        /**
         * Public so the host can check it before forwarding permission results.
         * onRequestPermissionsResult ignores every other code.
         */
        const val REQUEST_CODE_MIC = 10002

        /**
         * Dispatches on the method name. Each branch either answers result once at once, or stores
         * it in a plugin field to be answered by a later callback.
         */
        @JvmStatic
        fun handleMethodCall(
            plugin: FlutterLabelPrintPlugin,
            call: MethodCall,
            result: MethodChannel.Result,
        ) {
            when (call.method) {
                "getInitData" -> {
                    // The language is sent as its dictionary key value.
                    val langKey = LanguageManager.loadLanguage(plugin.activity).dictValue
                    val sizes = PrinterConfigHelper.getInstance().getLabelPaperSizes()
                    // Each paper size becomes a plain width/height map so the standard codec can
                    // send it.
                    val labelSizes = sizes.map { mapOf("width" to it.width, "height" to it.height) }
                    val initData = mutableMapOf<String, Any?>(
                        "lang" to langKey,
                        "labelSizes" to labelSizes,
                        "appBrand" to FlutterLabelPrintPlugin.APP_BRAND_CYVONOR,
                    )
                    // The trimmed machine name is added only when non-empty, so Flutter sees the
                    // key missing rather than blank.
                    val model = PrinterConfigHelper.getInstance().machineName.trim()
                    if (model.isNotEmpty()) initData["deviceModel"] = model
                    // With no intent, the reply holds only lang, labelSizes, appBrand and possibly
                    // deviceModel.
                    val intent = plugin.activity.intent
                    if (intent != null) {
                        plugin.readStringExtra(intent, FlutterLabelPrintPlugin.EXTRA_LOCAL_LABEL_ID)?.let(
                            { initData[FlutterLabelPrintPlugin.EXTRA_LOCAL_LABEL_ID] = it },
                        )
                        // readStringExtra tries keys in order, so the snake_case key is read only
                        // when the camelCase one is missing or blank.
                        plugin.readStringExtra(intent, FlutterLabelPrintPlugin.EXTRA_TEMPLATE_ID, "template_id")?.let(
                            { initData[FlutterLabelPrintPlugin.EXTRA_TEMPLATE_ID] = it },
                        )
                        plugin.readStringExtra(intent, FlutterLabelPrintPlugin.EXTRA_IMAGE_PATH)?.let(
                            { initData[FlutterLabelPrintPlugin.EXTRA_IMAGE_PATH] = it },
                        )
                        // Any integer label kind is forwarded, including 0.
                        plugin.readIntExtra(intent, FlutterLabelPrintPlugin.EXTRA_LABEL_KIND)?.let(
                            { initData[FlutterLabelPrintPlugin.EXTRA_LABEL_KIND] = it },
                        )
                        // Category ids of zero or below are left out. The key is then missing, not
                        // 0.
                        plugin.readIntExtra(intent, FlutterLabelPrintPlugin.EXTRA_CATEGORY_ID)?.takeIf { it > 0 }?.let(
                            { initData[FlutterLabelPrintPlugin.EXTRA_CATEGORY_ID] = it },
                        )
                        plugin.readStringExtra(intent, FlutterLabelPrintPlugin.EXTRA_ENTRY_TYPE)?.let(
                            { initData[FlutterLabelPrintPlugin.EXTRA_ENTRY_TYPE] = it },
                        )
                        // The paper type accepts the paper_type spelling as a fallback. It is
                        // forwarded untrimmed only in the sense that readStringExtra already
                        // trimmed it.
                        plugin.readStringExtra(
                            intent,
                            FlutterLabelPrintPlugin.EXTRA_PAPER_TYPE,
                            "paper_type",
                        )?.let { paperType ->
                            initData[FlutterLabelPrintPlugin.EXTRA_PAPER_TYPE] = paperType
                        }
                        // Width and height are kept only when positive. For example, a string
                        // extra "0" parses to 0 and is dropped.
                        plugin.readIntExtra(intent, FlutterLabelPrintPlugin.EXTRA_WIDTH)?.takeIf { it > 0 }?.let {
                            initData[FlutterLabelPrintPlugin.EXTRA_WIDTH] = it
                        }
                        plugin.readIntExtra(intent, FlutterLabelPrintPlugin.EXTRA_HEIGHT)?.takeIf { it > 0 }?.let { initData[FlutterLabelPrintPlugin.EXTRA_HEIGHT] = it }
                        plugin.readStringExtra(intent, FlutterLabelPrintPlugin.EXTRA_NOTE_TEXT, "noteText")?.let { initData[FlutterLabelPrintPlugin.EXTRA_NOTE_TEXT] = it }
                        plugin.readStringExtra(intent, FlutterLabelPrintPlugin.EXTRA_TARGET, "entry_target")?.let { initData[FlutterLabelPrintPlugin.EXTRA_TARGET] = it }
                        // shareTab can arrive as a string name or as an index 0 to 2 (see
                        // readShareTab).
                        plugin.readShareTab(intent)?.let { initData[FlutterLabelPrintPlugin.EXTRA_SHARE_TAB] = it }
                        // Only status values 1 and 2 are forwarded; any other number is omitted.
                        plugin.readIntExtra(intent, FlutterLabelPrintPlugin.EXTRA_SHARE_STATUS)
                            ?.takeIf { it == 1 || it == 2 }
                            ?.let {
                                initData[FlutterLabelPrintPlugin.EXTRA_SHARE_STATUS] = it
                            }
                    }
                    // Answered synchronously; no field keeps this result.
                    result.success(initData)
                    return
                }
                "requestMicrophonePermission" -> {
                    plugin.handleRequestMicrophonePermission(result)
                    return
                }
                "printComplete" -> {
                    val activity = plugin.activity
                    // A missing or non-map payload, or one with no usable image paths, starts
                    // nothing, yet the call still succeeds with null.
                    val payload = call.arguments as? Map<*, *>
                    if (payload != null) {
                        val paths = payload["imagePaths"] as? List<*>
                        // Non-string and empty entries are dropped, so the image indices below
                        // count only the surviving paths.
                        val imagePaths = paths?.filterIsInstance<String>()?.filter { it.isNotEmpty() } ?: emptyList()
                        if (imagePaths.isNotEmpty()) {
                            val previewMaps = payload["previewImages"] as? List<*>
                            // The label title comes only from the first preview map. It is
                            // trimmed, and becomes null if blank.
                            val previewTitle = ((previewMaps?.firstOrNull() as? Map<*, *>)
                                ?.get("title") as? String)
                                ?.trim()
                                ?.takeIf { it.isNotEmpty() }
                            val previewImages = ArrayList<String>()
                            val previewSerialFlags = ArrayList<Boolean>()
                            // Flags are matched to images by index, and a missing preview counts
                            // as false. With 3 images and 2 previews, the third flag is false
                            // unless that page's map is present.
                            imagePaths.indices.forEach { index ->
                                previewImages.add(imagePaths[index])
                                val preview = previewMaps?.getOrNull(index) as? Map<*, *>
                                previewSerialFlags.add(
                                    PrintArgs.parseBoolean(preview?.get("hasSerialNumber")) ||
                                        PrintArgs.parseBoolean(preview?.get("hasRandomizer"))
                                )
                            }
                            // Width and height stay null when absent. The notes branch replaces
                            // them; the label branch passes them on as null.
                            val width = (payload["width"] as? Number)?.toInt()
                            val height = (payload["height"] as? Number)?.toInt()
                            // Missing columns default to a single column with no gap.
                            val columns = (payload["columns"] as? Number)?.toInt() ?: 1
                            val columnsGap = (payload["columnsGap"] as? Number)?.toInt() ?: 0
                            val shape = (payload["shape"] as? Number)?.toInt() ?: 0
                            // Only shape 2 gives flag 1; every other value, including 1, gives 0.
                            val shapeFlag = if (shape == 2) 1 else 0
                            // One empty slot per image, filled from the preview at the same index.
                            val perLabelBackgroundUrls = MutableList(imagePaths.size.coerceAtLeast(1)) { "" }
                            // Preview entries past the last image are ignored, so the list never
                            // grows beyond the image count.
                            previewMaps?.forEachIndexed { index, item ->
                                if (index >= perLabelBackgroundUrls.size) return@forEachIndexed
                                val preview = item as? Map<*, *>
                                PrintArgs.extractBackgroundUrl(preview)?.let {
                                    perLabelBackgroundUrls[index] = it
                                }
                            }
                            // Per-label URLs win if any is non-empty, and empty slots are kept for
                            // position. For example, 3 images with a URL only on the second give
                            // ["", u, ""]. Otherwise one payload-wide URL is repeated per image,
                            // or the list stays empty.
                            val perLabelBackgroundUrlsList = ArrayList<String>().apply {
                                if (perLabelBackgroundUrls.any { it.isNotEmpty() }) {
                                    addAll(perLabelBackgroundUrls)
                                } else {
                                    val unified = PrintArgs.extractBackgroundUrl(payload)
                                    if (unified != null) {
                                        val count = imagePaths.size.coerceAtLeast(1)
                                        repeat(count) { add(unified) }
                                    }
                                }
                            }
                            // The single URL is the first non-blank per-label one. Failing that,
                            // it is the raw payload backgroundUrl, if that is a string.
                            val backgroundUrl = perLabelBackgroundUrlsList.firstOrNull { it.isNotBlank() }
                                ?: payload["backgroundUrl"] as? String
                            // Serial numbering is on if any page is flagged or the payload itself
                            // sets either flag.
                            val hasSerial = previewSerialFlags.any { it } ||
                                PrintArgs.parseBoolean(payload["hasSerialNumber"]) ||
                                PrintArgs.parseBoolean(payload["hasRandomizer"])
                            val outputDirection = PrintArgs.normalizeDirection(
                                payload["outputDirection"],
                            )

                            // Entries with a blank key or path are dropped, and both key and path
                            // are trimmed. The map is copied into a HashMap and stored in shared
                            // state before the print screen starts, so insertion order is not kept
                            // there.
                            val serialDiskPaths = LinkedHashMap<String, String>()
                            (payload["serialDiskPaths"] as? Map<*, *>)?.forEach { (key, value) ->
                                val skey = key?.toString()?.trim().orEmpty()
                                val sPath = value?.toString()?.trim().orEmpty()
                                if (skey.isNotEmpty() && sPath.isNotEmpty()) {
                                    serialDiskPaths[skey] = sPath
                                }
                            }
                            SharedState.pendingValue = HashMap(serialDiskPaths)

                            // Notes versus label printing is chosen by the host Activity's launch
                            // intent, not by the payload.
                            val editorEntryType = activity.intent?.let {
                                plugin.readStringExtra(it, FlutterLabelPrintPlugin.EXTRA_ENTRY_TYPE)
                            }
                            val isNotesPrint = editorEntryType?.equals(
                                FlutterLabelPrintPlugin.ENTRY_TYPE_NOTES,
                                ignoreCase = true,
                            ) == true

                            // Notes print as images on device-resolved paper. Everything else
                            // prints as a label on normal_label paper.
                            if (isNotesPrint) {
                                // The payload paper type is read camelCase first, then snake_case.
                                // A non-string value is treated as absent.
                                val notesPaperTypeRaw = (
                                    payload[FlutterLabelPrintPlugin.EXTRA_PAPER_TYPE]
                                        ?: payload["paper_type"]
                                    ) as? String
                                val notesPaperType = notesPaperTypeRaw?.trim()?.takeIf { it.isNotEmpty() }
                                // The device's default paper size serves as the fallback for
                                // width, height and paper type.
                                val resolvedNotes = PaperSizeResolver.resolvePaperSizeForDevice(
                                    activity,
                                    null,
                                )
                                // A positive payload width or height overrides the resolved size;
                                // zero, negative or missing values fall back to it.
                                val width2 = width?.takeIf { it > 0 } ?: resolvedNotes.widthMm
                                val height2 = height?.takeIf { it > 0 } ?: resolvedNotes.heightMm
                                val paperTypeKey = resolvedNotes.paperType
                                // Names are lowercased and matched against known aliases. For
                                // example, " Gap" becomes gap, then fold; continuous becomes roll.
                                // Known names pass through, and unknown names fall back to the
                                // resolved paper type.
                                val paperTypeName = notesPaperType?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }?.let { aliasOf ->
                                    when (aliasOf) {
                                        FlutterLabelPrintPlugin.PAPER_TYPE_GAP -> "fold"
                                        FlutterLabelPrintPlugin.PAPER_TYPE_CONTINUOUS -> "roll"
                                        "a4_single", "tattoo", "fold", "roll", "roll_tattoo", "normal_label",
                                        "water_printer", "black_label", "sheet_label", "water_printer_single" -> aliasOf
                                        else -> null
                                    }
                                } ?: paperTypeKey
                                // Auto-height is enabled exactly when the printer configuration
                                // treats the chosen paper as roll paper.
                                val isTape = PrinterConfigHelper.getInstance().isRollPaperType(paperTypeName)
                                CommonPrintActivity.startFromFlutterLabel(
                                    context = activity,
                                    entrance = PrintType.IMAGE,
                                    imageList = previewImages,
                                    imageMode = 1,
                                    paperType = paperTypeName,
                                    isPaperAutoHeight = isTape,
                                    paperWidth = width2,
                                    paperHeight = height2,
                                    fitType = 2,
                                    imageGravity = 0,
                                    sizeRatio = null,
                                    backgroundUrl = backgroundUrl,
                                    backgroundUrls = perLabelBackgroundUrlsList,
                                    columns = columns,
                                    columnsGap = columnsGap,
                                    shape = shapeFlag,
                                    hasSerialNumber = hasSerial,
                                    pageSerialFlags = previewSerialFlags,
                                    outputDirection = outputDirection,
                                    labelTitle = previewTitle,
                                )
                            } else {
                                // The label path fixes the paper to normal_label and leaves
                                // auto-height unset. Width and height may be null here.
                                CommonPrintActivity.startFromFlutterLabel(
                                    context = activity,
                                    entrance = PrintType.LABEL,
                                    imageList = previewImages,
                                    imageMode = 1,
                                    paperType = "normal_label",
                                    isPaperAutoHeight = null,
                                    paperWidth = width,
                                    paperHeight = height,
                                    fitType = 2,
                                    imageGravity = 0,
                                    sizeRatio = null,
                                    backgroundUrl = backgroundUrl,
                                    backgroundUrls = perLabelBackgroundUrlsList,
                                    columns = columns,
                                    columnsGap = columnsGap,
                                    shape = shapeFlag,
                                    hasSerialNumber = hasSerial,
                                    pageSerialFlags = previewSerialFlags,
                                    outputDirection = outputDirection,
                                    labelTitle = previewTitle,
                                )
                            }
                        }
                    }
                    // Reached for every printComplete call, whether or not a print screen was
                    // started.
                    result.success(null)
                    return
                }
                "startHoldSpeech" -> {
                    // Without the permission this answers false; it does not request the
                    // permission itself.
                    if (!plugin.hasMicPermission()) {
                        result.success(false)
                        return
                    }
                    val speechHelper = plugin.speechHelper
                    // A stop still waiting for its transcription makes the start report false, so
                    // that stop is answered with its own text.
                    if (speechHelper.result != null) {
                        result.success(false)
                        return
                    }
                    // The level callback is attached and the level timer zeroed before recording,
                    // so level events start fresh for this take.
                    val recorder = speechHelper.deviceHelper
                    recorder.callback = speechHelper.paperParamItem
                    recorder.lastLevelTime = 0L
                    val recording = recorder.startRecording()
                    // On a failed start the callback is detached again, so no level events arrive
                    // for a recording that is not running.
                    if (!recording) {
                        recorder.callback = null
                        recorder.lastLevelTime = 0L
                    }
                    Log.i("FlutterLabelSpeech", "startHoldSpeech recording=$recording")
                    result.success(recording)
                    return
                }
                "stopHoldSpeech" -> {
                    val speechHelper = plugin.speechHelper
                    // Only one stop may be pending. A second stop is answered with a busy error
                    // instead of replacing the first.
                    if (speechHelper.result != null) {
                        result.error("busy", "stopHoldSpeech already pending", null)
                        return
                    }
                    // The result is stored before stopping, so the transcription path can answer
                    // it. While it is set, startHoldSpeech answers false.
                    speechHelper.result = result
                    val recorder = speechHelper.deviceHelper
                    recorder.callback = null
                    recorder.lastLevelTime = 0L
                    // The level reset is posted to the main handler rather than run inline.
                    speechHelper.mainHandler.post { speechHelper.resetLevel() }
                    val path = speechHelper.deviceHelper.stopRecording()
                    Log.i("FlutterLabelSpeech", "stopHoldSpeech file=$path")
                    // Only a non-null, non-blank file path is sent for transcription. Otherwise
                    // the pending stop is finished with empty text on the main thread.
                    if (path != null && !path.isBlank()) {
                        // 录音文件转文字
                        ApiHelper.getInstance().getAudioToText(speechHelper.activity, File(path), "wav", MultiCallbackHandler(0, speechHelper, path))
                        return
                    }
                    speechHelper.mainHandler.post { speechHelper.finishTranscription("") }
                    return
                }
                "cancelHoldSpeech" -> {
                    val speechHelper = plugin.speechHelper
                    // Cancel clears the pending stop result without answering it and answers its
                    // own call with null.
                    speechHelper.result = null
                    val recorder = speechHelper.deviceHelper
                    recorder.callback = null
                    recorder.lastLevelTime = 0L
                    speechHelper.mainHandler.post { speechHelper.resetLevel() }
                    // The recorder is stopped only if it is running, and the file it returns is
                    // deleted instead of being transcribed.
                    if (recorder.recording) {
                        PrintPluginHost.deleteTempFile(recorder.stopRecording())
                    }
                    result.success(null)
                    return
                }
                "openIxvaLiaDetail" -> {
                    plugin.handleOpenIxvaLiaDetail(call.arguments, result)
                    return
                }
                "getAuthToken" -> {
                    // Returns an empty string rather than null when no token is held.
                    result.success(AppState.mToken.orEmpty())
                    return
                }
                "requestLogin" -> {
                    // An existing login answers true without opening the login screen.
                    if (AppState.isLogin) {
                        result.success(true)
                        return
                    }
                    // requestLogin and openIxvaLiaDetail share one login request code. While
                    // either waits for the login screen, further requests answer false at once.
                    if (plugin.loginResult != null || plugin.ixvaLiaLoginResult != null) {
                        result.success(false)
                        return
                    }
                    // Kept until onActivityResult reports the login outcome for
                    // REQUEST_CODE_LOGIN.
                    plugin.loginResult = result
                    val loginIntent = Intent(plugin.activity, LJLoginActivity::class.java)
                    plugin.activity.startActivityForResult(loginIntent, REQUEST_CODE_LOGIN)
                    return
                }
                "pop" -> {
                    // Closes the host Activity and answers null.
                    plugin.activity.finish()
                    result.success(null)
                    return
                }
                else -> {
                    result.notImplemented()
                    return
                }
            }
        }
    }

    /**
     * Assigned in onAttachedToEngine. Detaching before attaching would touch it uninitialized and
     * throw.
     */
    private lateinit var channel: MethodChannel
    private var speechLevelChannel: EventChannel? = null
    /**
     * The pending requestLogin call. Non-null blocks further login and detail requests.
     */
    private var loginResult: MethodChannel.Result? = null
    /**
     * The pending detail-screen request that is waiting for login; pendingIxvaLiaTab holds its
     * tab.
     */
    private var ixvaLiaLoginResult: MethodChannel.Result? = null
    /**
     * Set only while a system permission prompt is open, and answered in
     * onRequestPermissionsResult.
     */
    private var micPermissionResult: MethodChannel.Result? = null
    /**
     * Always 0 or 1, as produced by parseIxvaLiaTab.
     */
    private var pendingIxvaLiaTab: Int = 0
    /**
     * Holds the recorder, main handler, level event sink and pending stop result used by the
     * speech branches.
     */
    @JvmField
    internal val speechHelper = PrintPluginHost(activity)

    /**
     * The method channel, level event channel and shared messenger are all set up from the same
     * binding.
     */
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, CHANNEL_NAME)
        val levelChannel = EventChannel(binding.binaryMessenger, SPEECH_LEVEL_CHANNEL_NAME).apply {
            setStreamHandler(SpeechEventStreamHandler(this@FlutterLabelPrintPlugin))
        }
        speechLevelChannel = levelChannel
        // A global messenger for other code. onDetachedFromEngine clears it again.
        PrintEnvironment.messenger = binding.binaryMessenger
        channel.setMethodCallHandler { call, result ->
            FlutterLabelPrintPlugin.handleMethodCall(this, call, result)
        }
    }

    /**
     * Stops and discards any recording and drops a pending stop result, as cancelHoldSpeech does.
     * It then detaches both channels and clears the shared messenger and engine.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        speechHelper.result = null
        val recorder = speechHelper.deviceHelper
        recorder.callback = null
        recorder.lastLevelTime = 0L
        speechHelper.mainHandler.post { speechHelper.resetLevel() }
        if (recorder.recording) {
            PrintPluginHost.deleteTempFile(recorder.stopRecording())
        }
        speechHelper.eventSink = null
        speechLevelChannel?.setStreamHandler(null)
        speechLevelChannel = null
        PrintEnvironment.messenger = null
        PrintEnvironment.flutterEngine = null
        channel.setMethodCallHandler(null)
    }

    /**
     * The host must forward this. resultCode is ignored, and login success is read from AppState.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode != REQUEST_CODE_LOGIN) return
        val loggedIn = AppState.isLogin
        // Answers whichever login waiter is pending. The detail request opens its screen with the
        // stored tab only if login succeeded; otherwise it gets false.
        loginResult?.success(loggedIn)
        loginResult = null
        val ixvaLiaResult = ixvaLiaLoginResult
        val pendingTab = pendingIxvaLiaTab
        ixvaLiaLoginResult = null
        ixvaLiaResult?.success(if (loggedIn) openIxvaLiaDetail(pendingTab) else false)
    }

    /**
     * Only the first grant entry is checked. An empty array, as when the prompt is dismissed,
     * counts as denied.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE_MIC) return
        val granted =
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        micPermissionResult?.success(granted)
        micPermissionResult = null
    }

    /**
     * An existing grant answers true without showing the system prompt.
     */
    private fun handleRequestMicrophonePermission(result: MethodChannel.Result) {
        if (hasMicPermission()) {
            result.success(true)
            return
        }
        micPermissionResult = result
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            REQUEST_CODE_MIC
        )
    }

    private fun hasMicPermission(): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Returns true if the launcher returns normally. Any exception becomes false instead of
     * failing the channel call.
     */
    private fun openIxvaLiaDetail(tab: Int): Boolean {
        return try {
            app.ixvalia.IxvaLiaDetailLauncher.start(activity, 0, tab)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Uses the same login gate as requestLogin. If already logged in it opens now; otherwise it
     * waits for the shared login request code.
     */
    private fun handleOpenIxvaLiaDetail(arguments: Any?, result: MethodChannel.Result) {
        val tab = parseIxvaLiaTab(arguments)
        if (AppState.isLogin) {
            result.success(openIxvaLiaDetail(tab))
            return
        }
        if (loginResult != null || ixvaLiaLoginResult != null) {
            result.success(false)
            return
        }
        ixvaLiaLoginResult = result
        pendingIxvaLiaTab = tab
        activity.startActivityForResult(
            Intent(activity, LJLoginActivity::class.java),
            REQUEST_CODE_LOGIN
        )
    }

    /**
     * Only the value 1 selects tab 1; everything else is 0. For example, 1.7 truncates to 1 and
     * gives 1, while "2" or null gives 0.
     */
    private fun parseIxvaLiaTab(arguments: Any?): Int {
        val args = arguments as? Map<*, *>
        return when (val raw = args?.get("tab")) {
            is Number -> if (raw.toInt() == 1) 1 else 0
            is String -> if (raw.trim().toIntOrNull() == 1) 1 else 0
            else -> 0
        }
    }

    /** 兼容 putExtra(..., Integer) / Long / String 等多种写法。 */
    private fun readIntExtra(intent: Intent, key: String): Int? {
        // Null when there are no extras or the key is absent. For example, Long 5 becomes 5,
        // Double 3.9 becomes 3, " 12 " becomes 12, and "abc" becomes null.
        val b = intent.extras ?: return null
        if (!b.containsKey(key)) return null
        return when (val v = b.get(key)) {
            is Int -> v
            is Long -> v.toInt()
            is Number -> v.toInt()
            is String -> v.trim().toIntOrNull()
            else -> null
        }
    }

    /**
     * A non-blank string under either key wins over a number. A numeric index is kept only within
     * 0..2.
     */
    private fun readShareTab(intent: Intent): Any? {
        readStringExtra(intent, FlutterLabelPrintPlugin.EXTRA_SHARE_TAB, "share_tab")
            ?.let { return it }
        val index = readIntExtra(intent, FlutterLabelPrintPlugin.EXTRA_SHARE_TAB)
            ?: readIntExtra(intent, "share_tab")
        return index?.takeIf { it in 0..2 }
    }

    /**
     * Keys are tried in order, and the first non-blank trimmed value wins. getStringExtra yields
     * null for non-String extras, so those are skipped.
     */
    private fun readStringExtra(intent: Intent, vararg keys: String): String? {
        for (key in keys) {
            val value = intent.getStringExtra(key)?.trim()
            if (!value.isNullOrEmpty()) return value
        }
        return null
    }
}
