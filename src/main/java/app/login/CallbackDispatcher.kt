package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.ActivityResultRegistryKt
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.camera2.adapter.PipeCameraPresenceSource
import androidx.camera.camera2.impl.FlashControl
import androidx.camera.core.ImageCapture
import androidx.camera.core.internal.ScreenFlashWrapper
import androidx.camera.lifecycle.LifecycleCameraProvider
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import app.document.ui.ResultHandler
import app.prefs.AppUtil
import com.pelvelix.newprint.print.PrintManager
import app.session.SessionManager
import app.auth.AuthException
import app.auth.AuthCancelledException
import app.auth.InvalidIdTokenException

import app.auth.SignInFailedException
import app.util2.AppUtils
import app.kotlin.result.BooleanEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import app.wifi.AiModeResultCallback
import app.wifi.HistoryOptionListener
import app.wifi.dialog.HistoryOptionDialog
import app.wifi.dialog.ImageModeDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.AppState
import app.ixvalia.RechargeCountCallback
import com.pelvelix.newprint.dialog.TextInputCallback
import com.pelvelix.newprint.home.HomeActivity
import com.pelvelix.newprint.print.adapter.ChoosePaperTypeAdapter
import com.pelvelix.newprint.print.newparam.dialog.DensitySelectDialog
import com.pelvelix.newprint.print.newparam.item.DensityParamView
import com.pelvelix.newprint.recharge.IxvaLiaDetailActivity
import com.pelvelix.newprint.setting.AboutUSActivity
import com.pelvelix.newprint.setting.AboutUSActivitySYZ
import com.pelvelix.newprint.setting.AboutUSOfCustomerActivity
import com.pelvelix.newprint.setting.AboutUsActivityWT
import com.pelvelix.newprint.wifi.WifiPrintHistoryActivity
import com.dorvivia.api.OnTokenInvalidCallback
import com.dorvivia.api.bean.AIImageStyleBean
import com.dorvivia.api.bean.WifiPrintHistoryBean
import com.dorvivia.common.base.BaseActivity
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.evrivia.sdk_new.device.PrinterHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import kotlin.reflect.KProperty

/** One callback object for many interfaces; [kind] selects the handler and [target] is its receiver. */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : ActivityResultCallback<Any?>, SignInCallback, EventSource.Factory, u2.c_2, W1.o,
    OnItemChildClickListener, CallbackToFutureAdapter.Resolver<Any?>, ImageCapture.ScreenFlashListener,
    Function<Any?, Any?>, Interpolator, InputConnectionCompat.OnCommitContentListener,
    t5.a<Any?, Any?>, t5.b_2<Any?, Any?>, WebViewCompat.WebViewStartUpCallback, TextInputCallback,
    OnTokenInvalidCallback, RechargeCountCallback, DensitySelectDialog.Callback {

    override fun onActivityResult(result: Any?) {
        // Kind 0 handles the Google sign-in activity result. Every other kind forwards the raw
        // result with target as a State.
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                val resultCode = activityResult.resultCode
                val data = activityResult.data
                val h = target as LoginResultHandler
                val callback = h.resultHandler
                // With no pending handler the result is dropped, but the handler slot is still
                // cleared below.
                if (callback != null) {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                        try {
                            val account = task.getResult(ApiException::class.java)
                            val idToken = account?.idToken
                            // A blank or missing id token fails here without reaching Firebase.
                            if (idToken.isNullOrBlank()) {
                                callback(
                                    BooleanEvent(AppUtils.createFailure(
                                        InvalidIdTokenException("Invalid Google id token")
                                    ))
                                )
                            } else {
                                // Only the id token is passed. The access token argument stays
                                // null.
                                val credential = GoogleAuthProvider.getCredential(
                                    idToken,
                                    null
                                )
                                val authTask = FirebaseAuth.getInstance()
                                    .signInWithCredential(credential)
                                // Binding the listener to the activity lets the task drop it when
                                // that activity stops.
                                authTask.addOnCompleteListener(
                                    h.activity,
                                    ResultHandler(callback, 2, idToken, account) as OnCompleteListener<AuthResult>
                                )
                            }
                        } catch (e: ApiException) {
                            // 16 is CommonStatusCodes.CANCELED
                            if (e.statusCode == 16) {
                                // Cancellation gives the same AuthException as a non-OK result
                                // below. Other API errors keep their message, or a fixed text when
                                // it is null.
                                callback(BooleanEvent(AppUtils.createFailure(AuthCancelledException())))
                            } else {
                                callback(
                                    BooleanEvent(AppUtils.createFailure(
                                        SignInFailedException(
                                            e.localizedMessage ?: "Google sign in failed"
                                        )
                                    ))
                                )
                            }
                        }
                    } else {
                        // Reached for any non-OK result code, or an OK result with no data.
                        callback(BooleanEvent(AppUtils.createFailure(AuthCancelledException())))
                    }
                }
                // Cleared on every path, so one result reaches the handler at most once.
                h.resultHandler = null
            }
            else -> {
                ActivityResultRegistryKt.a(target as State<*>, result)
            }
        }
    }

    override fun onTokenInvalid() {
        val b = target as App
        // Without a login this does nothing. Otherwise state is cleared before the follow-up is
        // posted to mainHandler.
        if (AppState.isLogin) {
            AppState.clearLoginState(App.context)
            // The follow-up asks for a new login on the screen in front, if there is one.
            b.mainHandler.post {
                b.topActivityRef?.get()?.takeIf { !it.isFinishing }?.let { LJLoginActivity.start(it) }
            }
        }
    }

    override fun onTextInput(s: String) {
        when (kind) {
            // The entered text is not used. Kind alone picks which about screen receives the
            // switch.
            22 -> switchEnvironment(target as AboutUSActivity)
            23 -> switchEnvironment(target as AboutUSActivitySYZ)
            24 -> switchEnvironment(target as AboutUSOfCustomerActivity)
            else -> switchEnvironment(target as AboutUsActivityWT)
        }
    }

    // Toggles between the test and production server; a logged-in user is logged out.
    private fun switchEnvironment(activity: BaseActivity) {
        activity.showToast("\u5207\u6362\u6210\u529f")
        val context = activity.mContext
        // Writes the inverse of the current flag, so each call flips the server. The reload must
        // come after this write.
        AppUtil.putPrefBoolean(context, "is_test_url", !AppState.isTestUrl(context))
        App.reloadServerConfig()
        // A logged-in user loses stored state and session before being sent back to login.
        if (AppState.isLogin) {
            AppState.clearLoginState(activity.mContext)
            SessionManager.getInstance().clear()
            AppUtils.backToLogin(activity)
        }
    }

    override fun onSignInResult(error: AuthException?) {
        val callback = target as AgreementResultCallback
        // A null error means success: the loading dialog closes, the view model is told, home
        // opens only when goHomeAfterLogin is set, and the screen finishes. Errors go to the
        // callback's own handler.
        if (error == null) {
            val activity = callback.activity
            activity.dismissLoadingDialog()
            activity.viewModel.onLoginSuccess()
            if (activity.goHome) {
                activity.startActivity(Intent(activity, HomeActivity::class.java))
            }
            activity.finish()
            return
        }
        callback.onLoadError(error)
    }

    override fun apply(input: Any?): Any? {
        // Kinds 13 and 14 pick the first two targets. Any other kind expects the third.
        return when (kind) {
            13 -> LifecycleCameraProvider.Companion.b(target as F0.a0_2, input)
            14 -> LifecycleCameraProviderImpl.e(target as H2.c_2, input)
            else -> ProcessCameraProvider.Companion.a(target as D5.B_2, input)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Kind 10 expects a PipeCameraPresenceSource target. Others expect an AudioSource.
        return when (kind) {
            10 -> PipeCameraPresenceSource.b(target as PipeCameraPresenceSource, completer)
            else -> AudioSource.a(target as AudioSource, completer)
        }
    }

    override fun onCountChanged(count: Int) {
        (target as IxvaLiaDetailActivity).viewBind.titleText.text = count.toString()
    }

    override fun d(value: Float) {
        // Kind 4 does nothing when no listener is set.
        when (kind) {
            4 -> {
                val listener = (target as W0.b_2).l as W0.a?
                listener?.h(value)
            }
            else -> ChoosePaperTypeAdapter.onPaperValueChanged(target as ChoosePaperTypeAdapter, value)
        }
    }

    override fun getInterpolation(v: Float): Float {
        // Target must be a String here, or the cast throws.
        return Transition.d(target as String, v)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // thisRef must be a Context, or the cast throws.
        return SavedStateHandleSaverKt.c(target, thisRef as Context, property)
    }

    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
        return EventSources.a(target as OkHttpClient, request, listener)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    override fun onCompleted() {
        when (kind) {
            11 -> FlashControl.b(target as D5.v)
            else -> ScreenFlashWrapper.a(target as ScreenFlashWrapper)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val owner = target
        // Kind 6 handles the print history list. Every other kind expects an ImageModeDialog.
        when (kind) {
            6 -> {
                val data = adapter.getItem(position) as WifiPrintHistoryBean.Data
                val id = view.id
                val activity = owner as WifiPrintHistoryActivity
                // The item body toggles selection in edit mode and previews otherwise. The select
                // icon reacts only in edit mode.
                if (id != R.id.cl_item) {
                    if (id != R.id.iv_more) {
                        if (id == R.id.iv_select && activity.editMode) {
                            // toggleSelect reports whether every item is now selected, and that
                            // drives the check-all box.
                            val allSelected = activity.adapter.toggleSelection(data.id, position)
                            activity.isAllSelected = allSelected
                            activity.viewBind.checkAll.setCheck(allSelected)
                        }
                    } else {
                        // The clicked entry is remembered before the dialog shows. The dialog is
                        // built once, then reused.
                        activity.currentData = data
                        if (activity.optionDialog == null) {
                            val context = activity.mContext
                            val dialog = HistoryOptionDialog(context)
                            activity.optionDialog = dialog
                            dialog.listener = HistoryOptionListener(activity)
                        }
                        activity.optionDialog?.show()
                    }
                } else if (activity.editMode) {
                    val allSelected = activity.adapter.toggleSelection(data.id, position)
                    activity.isAllSelected = allSelected
                    activity.viewBind.checkAll.setCheck(allSelected)
                } else {
                    activity.previewHistory(data, true)
                }
            }
            else -> {
                val id = view.id
                val dialog = owner as ImageModeDialog
                // Any child click closes the dialog. Only a click on the item body changes the
                // selection.
                if (id == R.id.cl_item) {
                    val data = adapter.getItem(position) as AIImageStyleBean.AIImageStyleData
                    val modeAdapter = dialog.adapter
                    modeAdapter.selectedTag = data.tag
                    modeAdapter.notifyDataSetChanged()
                    val listener = dialog.listener
                    if (listener != null) {
                        val tag = data.tag
                        // Without a tag the highlight still moves, but no mode is sent to the
                        // printer.
                        if (tag != null) {
                            PrintManager.getInstance()
                            val settingActivity = listener.activity
                            val aiModeCallback = AiModeResultCallback(settingActivity, tag)
                            PrinterHelper.getInstance().setDeviceAIMode(tag, aiModeCallback)
                        }
                    }
                }
                dialog.dismiss()
            }
        }
    }

    override fun onResult(value: Int?) {
        // A null value is passed through unchanged.
        DensityParamView.onDensitySelected(target as DensityParamView, value)
    }

    override fun onSuccess(result: WebViewStartUpResult) {
        WebViewCompat.c(target as WebViewCompat.WebViewStartUpCallback, result)
    }
}
