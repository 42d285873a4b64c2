/*
 * A single function object whose mode picks one of several unrelated jobs, with first, second and
 * third holding that job's captured values and p1 its argument. Modes 0 and 1 build request maps
 * around uploaded media URLs and either add a ticket message or create a ticket through ApiHelper.
 * Modes 2 and 3 add rows to a LazyListScope, mode 4 updates category selection state and mode 5
 * applies recorder encoder options. Modes 8 to 11 and the default case hook LiveData or lifecycle
 * events into a Compose DisposableEffect and undo that on dispose. Every slot is cast unchecked,
 * so values in the wrong slot fail with ClassCastException only when invoked.
 */
package app.print.task

import android.content.Context
import androidx.camera.core.CameraX
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import app.printer.model.CategoryItemContent
import app.printer.model.ListItemAction
import app.printer.model.ModelCategory
import app.printer.model.ModelData
import app.printer.model.ModelItemContent
import app.printer.model.NullResultAction
import app.printer.model.NullResultFunction
import app.recorder.config.EncoderOptions
import recording.RecordingController
import app.recorder.plugin.RecorderMethodHandler
import app.ticket.model.ServiceTicket
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity
import com.dorvivia.api.ApiHelper
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref
import java.util.HashMap

/** 多用途回调，按 mode 分发：0 发送工单消息，1 创建工单，其余为列表与生命周期回调。 */
class TicketSubmitLambda(
    val first: Any,
    val mode: Int,
    val second: Any,
    val third: Any?
) : (Any?) -> Any? {

    /**
     * Takes mode last and third before second, then reorders them into the primary constructor's
     * (first, mode, second, third).
     */
    constructor(first: Any, third: String, second: Any, mode: Int) : this(first, mode, second, third)

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // p1 is the list of uploaded media URLs. The message goes to ticket.rowId, and
            // TicketDetailResultCallback with mode 1 receives the response.
            val urls = p1 as List<String>
            val ticket = second as ServiceTicket
            val content = third as String
            val ticketId = ticket.rowId
            val activity = first as ServiceTicketDetailActivity
            activity.run {
                val params = HashMap<String, Any>()
                // Empty content is left out of the map rather than sent as an empty field.
                if (content.isNotEmpty()) {
                    params["content"] = content
                }
                if (urls.isNotEmpty()) {
                    params["mediaUrls"] = urls.joinToString(",")
                    params["mediaUrlList"] = urls
                    // mediaType comes from pendingMediaList, not from urls. One image and one
                    // video with non-empty paths give "mixed", and items with null or empty paths
                    // are not counted, so if none qualify the type is "none" even though URLs are
                    // sent.
                    val hasImage = TicketMapper.toMediaItems(pendingMediaList).any { item -> !item.isVideo && item.path?.isNotEmpty() == true }
                    val hasVideo = TicketMapper.toMediaItems(pendingMediaList).any { item -> item.isVideo && item.path?.isNotEmpty() == true }
                    val mediaType = when {
                        hasImage && hasVideo -> "mixed"
                        hasVideo -> "video"
                        hasImage -> "image"
                        else -> "none"
                    }
                    params["mediaType"] = mediaType
                } else {
                    params["mediaType"] = "none"
                }
                params["senderType"] = "user"
                ApiHelper.getInstance().addTicketMessage(
                    this,
                    ticketId,
                    params,
                    TicketDetailResultCallback(
                        this,
                        1
                    )
                )
                Unit
            }
        }

        1 -> {
            val urls = p1 as List<String>
            val problem = second as String
            val email = third as String
            val activity = first as ServiceTicketSubmitActivity
            activity.run {
                val request = HashMap<String, Any>()
                // userFrom and source are fixed CyvoNorConfig constants.
                request["userFrom"] = CyvoNorConfig.USER_FROM_LUCK_JINGLE
                val uid = AppState.getCode("").orEmpty()
                // userId and userIdentifier are added only when the code is non-empty. The
                // identifier gets "2" appended, and it is sent as empty if the second read comes
                // back empty.
                if (uid.isNotEmpty()) {
                    request["userId"] = uid
                    val identifier = AppState.getCode("").orEmpty()
                    request["userIdentifier"] = if (identifier.isEmpty()) "" else "${identifier}2"
                }
                request["userEmail"] = email
                val avatar = AppState.mProfileInfo?.avatar.orEmpty()
                if (avatar.isNotEmpty()) {
                    request["userAvatar"] = avatar
                }
                // The bluetooth name, firmware version and sn fields are sent only when not blank,
                // so input made only of whitespace is dropped.
                val bluetoothName = ServiceTicketSubmitActivity.editText(binding.editText1)
                if (bluetoothName.isNotBlank()) {
                    request["bluetoothName"] = bluetoothName
                }
                val firmwareVersion = ServiceTicketSubmitActivity.editText(binding.editText4)
                if (firmwareVersion.isNotBlank()) {
                    request["firmwareVersion"] = firmwareVersion
                }
                val sn = ServiceTicketSubmitActivity.editText(binding.editText5)
                if (sn.isNotBlank()) {
                    request["sn"] = sn
                }
                request["source"] = CyvoNorConfig.SOURCE_LUCK_JINGLE
                request["problemDescription"] = problem
                // URLs are sent as one comma-joined string, and with no URLs the key is absent.
                if (urls.isNotEmpty()) {
                    request["problemImages"] = urls.joinToString(",")
                }
                ApiHelper.getInstance().createTicket(
                    this,
                    request,
                    TicketSubmitResultListener(this)
                )
                Unit
            }
        }

        2 -> {
            val scope = p1 as LazyListScope
            val list = first as List<Any?>
            // One lazy item per list element, with no keys, so items are tracked by position. Mode
            // 2 renders ModelData rows with the selected model and a click lambda.
            scope.items(
                count = list.size,
                key = null,
                contentType = ListItemAction(NullResultAction, list, 1),
                itemContent = { index -> ModelItemContent(list as List<ModelData>, second as ModelData, third as Function1<ModelData, Unit>)(this, index) }
            )
        }

        3 -> {
            val scope = p1 as LazyListScope
            val list = first as List<Any?>
            // Category rows get the selected id string from third and the click lambda from
            // second, the reverse of mode 2's slots.
            scope.items(
                count = list.size,
                key = null,
                contentType = ListItemAction(NullResultFunction, list, 0),
                itemContent = { index -> CategoryItemContent(list as List<ModelCategory>, third as String, second as Function1<ModelCategory, Unit>)(this, index) }
            )
        }

        4 -> {
            val category = p1 as ModelCategory
            val selectedCategoryType = first as MutableState<String>
            val categoryType = category.id
            selectedCategoryType.value = categoryType
            val items = (third as State<List<ModelData>>).value
            val selectedCategoryIndex = second as MutableState<Int>
            // Stores the index of the first row with type 0 and this category's id. If no row
            // matches, -1 is stored.
            val index = items.indexOfFirst { it.type == 0 && it.categoryType == categoryType }
            selectedCategoryIndex.value = index
            Unit
        }

        5 -> {
            val options = second as EncoderOptions
            val result = third as MethodChannel.Result
            val handler = first as RecorderMethodHandler
            // The !! throws NullPointerException when the handler has no recording controller, and
            // result.success is then never reached.
            val recordingController: RecordingController = handler.recordingController!!
            recordingController.setConfig(options)
            result.success(null)
            Unit
        }

        // Modes 6 and 7 are steps the camera libraries keep internal (the camera2 coroutine
        // adapter and the lifecycle camera provider); they run inside those libraries only.
        6 -> throw UnsupportedOperationException("camera2 coroutine adapter step: ${p1 as Throwable}")

        7 -> throw UnsupportedOperationException("lifecycle camera provider step: ${first as Context}")

        8 -> {
            // LiveData observed as Compose state while the effect lives.
            val disposableEffectScope = p1 as DisposableEffectScope
            val liveData = first as LiveData<Any>
            val lifecycleOwner = second as LifecycleOwner
            val state = third as MutableState<Any>
            // Each LiveData emission is copied into the Compose state. Removing the observer on
            // dispose stops updates once the effect leaves composition.
            val observer = Observer<Any> { state.value = it }
            liveData.observe(lifecycleOwner, observer)
            disposableEffectScope.onDispose { liveData.removeObserver(observer) }
        }

        9 -> {
            // switchMap: each source value picks the LiveData the mediator follows.
            val source = second as Ref.ObjectRef<LiveData<Any>?>
            val message = third as MediatorLiveData<Any>
            val doDiscover = first as Function1<Any?, Any?>
            // When doDiscover returns the same instance, nothing changes. Otherwise the old source
            // is removed before the new one is added, so the mediator follows at most one source,
            // and a null result leaves it with none.
            val next = doDiscover(p1) as LiveData<Any>?
            if (source.element !== next) {
                source.element?.let { message.removeSource(it) }
                source.element = next
                next?.let { message.addSource(it) { value -> message.value = value } }
            }
            Unit
        }

        10 -> {
            // Runs the current handler whenever the owner reaches the given event.
            val disposableEffectScope = p1 as DisposableEffectScope
            val lifecycleOwner = first as LifecycleOwner
            val event = second as Lifecycle.Event
            val currentState = third as State<() -> Unit>
            // currentState is read when the event arrives, so the latest lambda runs rather than
            // the one present when the effect started. Other events are ignored.
            val observer = LifecycleEventObserver { _, e -> if (e == event) currentState.value() }
            lifecycleOwner.lifecycle.addObserver(observer)
            disposableEffectScope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        11 -> {
            // Start effect: runs on ON_START, its stop part on ON_STOP and on dispose.
            val disposableEffectScope = p1 as DisposableEffectScope
            val owner2 = first as LifecycleOwner
            val observer = second as LifecycleStartStopEffectScope
            val onStopOrDispose = third as Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult>
            // Holds the stop part returned by the latest ON_START. ON_STOP and dispose run it, and
            // nothing runs if ON_START never arrived.
            var result: LifecycleStopOrDisposeEffectResult? = null
            val eventObserver = LifecycleEventObserver { _, e ->
                when (e) {
                    Lifecycle.Event.ON_START -> result = onStopOrDispose(observer)
                    Lifecycle.Event.ON_STOP -> result?.runStopOrDisposeEffect()
                    else -> {}
                }
            }
            owner2.lifecycle.addObserver(eventObserver)
            disposableEffectScope.onDispose {
                owner2.lifecycle.removeObserver(eventObserver)
                result?.runStopOrDisposeEffect()
            }
        }

        else -> {
            // Resume effect: runs on ON_RESUME, its pause part on ON_PAUSE and on dispose.
            val disposableEffectScope = p1 as DisposableEffectScope
            val owner = first as LifecycleOwner
            val onResumeOrDispose = second as LifecycleResumePauseEffectScope
            val onPauseOrDispose = third as Function1<LifecycleResumePauseEffectScope, LifecyclePauseOrDisposeEffectResult>
            // Same pattern as mode 11. ON_RESUME calls third with the scope from second and keeps
            // its result, whose pause part runs on ON_PAUSE and again on dispose.
            var result: LifecyclePauseOrDisposeEffectResult? = null
            val eventObserver = LifecycleEventObserver { _, e ->
                when (e) {
                    Lifecycle.Event.ON_RESUME -> result = onPauseOrDispose(onResumeOrDispose)
                    Lifecycle.Event.ON_PAUSE -> result?.runPauseOrOnDisposeEffect()
                    else -> {}
                }
            }
            owner.lifecycle.addObserver(eventObserver)
            disposableEffectScope.onDispose {
                owner.lifecycle.removeObserver(eventObserver)
                result?.runPauseOrOnDisposeEffect()
            }
        }
    }
}
