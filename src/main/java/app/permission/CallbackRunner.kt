package app.permission

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.speech.SpeechRecognizer
import android.util.Log
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.AudioStreamImpl
import app.callback5.TaskExecutor
import app.events.EventSinkHolder
import app.speech.SpeechPlugin
import app.tattoo.ai.FolderLoadTask
import com.airbnb.lottie.LottieCompositionFactory
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity
import java.io.InputStream

// Runs one of several posted callbacks; kind selects which one
class CallbackRunner : Runnable {

    private val kind: Int
    private val flag: Boolean
    /**
     * Its type depends on kind: 0 PrinterManager, 1 AudioStreamCallback, 2 InputStream, 3
     * InitActivity, 4 TattooEditorDataRecordActivity, 5 SpeechPlugin, otherwise EventSinkHolder.
     */
    private val target: Any?

    constructor(kind: Int, target: Any?, flag: Boolean) {
        this.kind = kind; this.flag = flag; this.target = target
    }

    // kind=2 : Lottie input stream task
    constructor(flag: Boolean, inputStream: InputStream) {
        kind = 2; this.flag = flag; target = inputStream
    }

    override fun run() {
        when (kind) {
            0 -> {
                val g = target as PrinterManager
                val info = g.connectInfo
                // On disconnect, alias and extraInfo are cleared before listeners run, so no
                // listener sees stale values.
                if (!flag) {
                    info.extraInfo = null
                    info.alias = null
                }
                val queue = g.listeners
                val iter = queue.iterator()
                while (iter.hasNext()) {
                    val observer = iter.next()
                    // Null entries in the listener queue are skipped. flag picks connected or
                    // disconnected for every listener.
                    if (observer != null) {
                        Log.e("addListener", "observer: " + observer.javaClass.name)
                        if (flag) {
                            observer.onConnected(info.name, info.address)
                        } else {
                            observer.onDisconnect()
                        }
                    }
                }
            }
            1 -> {
                val streamCallback = target as AudioStream.AudioStreamCallback
                AudioStreamImpl.a(streamCallback, flag)
            }
            2 -> {
                val inputStream = target as InputStream
                LottieCompositionFactory.k(flag, inputStream)
            }
            3 -> {
                val initActivity = target as InitActivity
                InitActivity.showCancelableLoadingDialog(initActivity, flag)
            }
            4 -> {
                val editorActivity = target as TattooEditorDataRecordActivity
                // true clears the folder list and reloads it on the executor behind a loading
                // dialog; false only reloads the selected tab.
                if (flag) {
                    TattooEditorDataRecordActivity.DEFAULT_TAB_INDEX
                    editorActivity.folderList.clear()
                    editorActivity.showLoadingDialog()
                    val task = FolderLoadTask(editorActivity, 1)
                    TaskExecutor.getInstance().execute(task)
                } else {
                    val currentTabIndex = editorActivity.tabLayout.selectedTabPosition
                    editorActivity.loadFolderRecords(currentTabIndex)
                }
            }
            5 -> {
                val plugin = target as SpeechPlugin
                plugin.log("Creating recognizer")
                // The first RecognitionService returned is used. With no context or no service,
                // the component is null and the recognizer is created without one.
                if (plugin.useRecognitionService) {
                    val ctx = plugin.context
                    val queried: List<*>
                    if (ctx != null) {
                        val pm = ctx.packageManager
                        val intent = Intent("android.speech.RecognitionService")
                        queried = pm.queryIntentServices(intent, 0)
                        plugin.log("RecognitionService, found: " + queried.size)
                        for (container in queried) {
                            val r = container as ResolveInfo
                            val svc = r.serviceInfo
                            if (svc != null) {
                                plugin.log(
                                    "RecognitionService: packageName: " + svc.packageName + ", name: " + svc.name
                                )
                            }
                        }
                    } else {
                        queried = emptyList<ResolveInfo>()
                    }
                    val first = queried.firstOrNull() as ResolveInfo?
                    val serviceInfo = first?.serviceInfo
                    val component = if (serviceInfo != null) {
                        ComponentName(serviceInfo.packageName, serviceInfo.name)
                    } else null
                    val recognizer = SpeechRecognizer.createSpeechRecognizer(ctx, component)
                    plugin.log("Setting listener after intent lookup")
                    recognizer.setRecognitionListener(plugin)
                    plugin.speechRecognizer = recognizer
                } else {
                    // On-device recognition is tried only on API 31+, when flag requests it and
                    // the device offers it. Otherwise the default recognizer below is created.
                    if (Build.VERSION.SDK_INT >= 31 && flag) {
                        if (SpeechRecognizer.isOnDeviceRecognitionAvailable(plugin.context!!)) {
                            val recognizer = SpeechRecognizer.createOnDeviceSpeechRecognizer(plugin.context!!)
                            plugin.log("Setting on device listener")
                            recognizer.setRecognitionListener(plugin)
                            plugin.speechRecognizer = recognizer
                        }
                    }
                    if (plugin.speechRecognizer == null) {
                        val ctx = plugin.context
                        val recognizer = SpeechRecognizer.createSpeechRecognizer(ctx)
                        plugin.log("Setting default listener")
                        recognizer.setRecognitionListener(plugin)
                        plugin.speechRecognizer = recognizer
                    }
                }
                // A failed creation answers the pending result once and clears it, so it cannot be
                // answered again.
                if (plugin.speechRecognizer == null) {
                    Log.e("SpeechToTextPlugin", "Speech recognizer null")
                    val pending = plugin.pendingResult
                    pending?.error("recognizerNotAvailable", "Speech recognizer null", "")
                    plugin.pendingResult = null
                }
            }
            else -> {
                // With no sink attached, the flag is dropped.
                val holder = target as EventSinkHolder
                holder.sink?.success(flag)
            }
        }
    }
}
