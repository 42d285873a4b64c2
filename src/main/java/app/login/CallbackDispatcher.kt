/*
 * Sends the results of many callback interfaces through one class: each override casts `target` to
 * the type it needs, and `kind` picks the branch where a method serves more than one use. A wrong
 * `target` type fails with a ClassCastException only when the callback fires. For Google sign-in,
 * kind 0 takes an activity result, pulls the Google account's id token, turns it into a Firebase
 * credential and gives the sign-in task to ResultHandler. The `resultHandler` field on
 * LoginResultHandler is shared state; it is cleared after each kind-0 result. The other callbacks
 * change app state, switch server environment, handle list clicks, or pass work to OkHttp, Easing
 * and printer helpers.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import app.document.ui.ResultHandler
import app.prefs.AppUtil
import com.pelvelix.newprint.print.PrintManager
import app.auth.AuthException
import app.auth.AuthCancelledException
import app.auth.InvalidIdTokenException

import app.auth.SignInFailedException
import app.util2.AppUtils
import app.kotlin.result.BoxedResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import app.wifi.AiModeResultCallback
import app.wifi.callbacks.PrintHistoryCallback
import dialog.PrintHistoryMoreOptionsDialog
import dialog.ImageModeSwitchDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.AppState
import app.ixvalia.RechargeCountCallback
import com.pelvelix.newprint.dialog.TextInputCallback
import com.pelvelix.newprint.home.HomeActivity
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
import com.dorvivia.api.Api

/** One callback object for many interfaces; [kind] selects the handler and [target] is its receiver. */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : ActivityResultCallback<Any?>, SignInCallback, EventSource.Factory,
    OnItemChildClickListener, Interpolator, WebViewCompat.WebViewStartUpCallback, TextInputCallback,
    OnTokenInvalidCallback, RechargeCountCallback, DensitySelectDialog.Callback {

    /**
     * Kind 0 is the Google sign-in launcher, and `target` must be a LoginResultHandler. Every
     * other kind passes the raw result to a State-held lambda. The cast to ActivityResult throws
     * if the launcher sends anything else.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                val resultCode = activityResult.resultCode
                val data = activityResult.data
                val h = target as LoginResultHandler
                val callback = h.resultHandler
                // If no callback is waiting, the result is dropped, but `resultHandler` is still
                // cleared below.
                if (callback != null) {
                    // A non-OK result code, or OK with no data, is reported as a cancellation at
                    // the final else branch and not as a failure.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                        try {
                            // getResult throws ApiException when sign-in failed; the catch below
                            // turns it into a failure result.
                            val account = task.getResult(ApiException::class.java)
                            val idToken = account?.idToken
                            // A null account gives a null token, so it ends here with
                            // InvalidIdTokenException and Firebase is never called.
                            if (idToken.isNullOrBlank()) {
                                callback(
                                    BoxedResult(AppUtils.createFailure(
                                        InvalidIdTokenException("Invalid Google id token")
                                    ))
                                )
                            } else {
                                // Only the Google id token is passed; the access token argument is
                                // null.
                                val credential = GoogleAuthProvider.getCredential(
                                    idToken,
                                    null
                                )
                                val authTask = FirebaseAuth.getInstance()
                                    .signInWithCredential(credential)
                                // `callback` is not called on this path. It goes to ResultHandler
                                // (kind 2) with the token and account, tied to `h.activity` so the
                                // listener is removed when that activity stops.
                                authTask.addOnCompleteListener(
                                    h.activity,
                                    ResultHandler(callback, 2, idToken, account) as OnCompleteListener<AuthResult>
                                )
                            }
                        } catch (e: ApiException) {
                            // 16 is CommonStatusCodes.CANCELED
                            if (e.statusCode == 16) {
                                // A cancelled sign-in gets its own exception type, so callers can
                                // tell it apart from a real failure.
                                callback(BoxedResult(AppUtils.createFailure(AuthCancelledException())))
                            } else {
                                // Any other status code becomes SignInFailedException, using the
                                // localized message or a fixed default text when the message is
                                // null.
                                callback(
                                    BoxedResult(AppUtils.createFailure(
                                        SignInFailedException(
                                            e.localizedMessage ?: "Google sign in failed"
                                        )
                                    ))
                                )
                            }
                        }
                    } else {
                        callback(BoxedResult(AppUtils.createFailure(AuthCancelledException())))
                    }
                }
                // This runs on every kind-0 result, whether it succeeded, failed or had no
                // callback. The Firebase completion runs later but still reaches the callback,
                // because ResultHandler already holds it.
                h.resultHandler = null
            }
            else -> {
                // The launcher's result goes to the latest callback the State holds.
                @Suppress("UNCHECKED_CAST")
                (target as State<(Any?) -> Unit>).value(result)
            }
        }
    }

    /**
     * `target` must be the App. Nothing happens unless the user is logged in, so repeated
     * token-invalid reports after a logout have no effect.
     */
    override fun onTokenInvalid() {
        val b = target as App
        if (AppState.isLogin) {
            // Login state is cleared at once, before the posted step runs.
            AppState.clearLoginState(App.context)
            // The follow-up asks for a new login on the screen in front, if there is one.
            b.mainHandler.post {
                // The screen is held weakly. If it is gone or finishing, the state is still
                // cleared but no login screen opens.
                b.topActivityRef?.get()?.takeIf { !it.isFinishing }?.let { LJLoginActivity.start(it) }
            }
        }
    }

    /**
     * The entered text `s` is not used. Kinds 22, 23 and 24 pick three About screens, and any
     * other kind is treated as AboutUsActivityWT.
     */
    override fun onTextInput(s: String) {
        when (kind) {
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
        // Reads the current flag through AppState.isTestUrl and writes its negation. For example,
        // false becomes true, and a second call sets it back to false.
        AppUtil.putPrefBoolean(context, "is_test_url", !AppState.isTestUrl(context))
        // This must come after the preference write so the reload sees the new server choice.
        App.reloadServerConfig()
        // A logged-in user has their state and the static Api.TOKEN wiped, then the login screen
        // opens on top of this activity.
        if (AppState.isLogin) {
            AppState.clearLoginState(activity.mContext)
            Api.TOKEN = ""
            LJLoginActivity.start(activity)
        }
    }

    /**
     * `target` must be an AgreementResultCallback. A null error means success.
     */
    override fun onSignInResult(error: AuthException?) {
        val callback = target as AgreementResultCallback
        if (error == null) {
            val activity = callback.activity
            activity.dismissLoadingDialog()
            // The view model is told before any navigation. HomeActivity opens only when `goHome`
            // is set, and the login activity finishes in either case.
            activity.viewModel.onLoginSuccess()
            if (activity.goHome) {
                activity.startActivity(Intent(activity, HomeActivity::class.java))
            }
            activity.finish()
            return
        }
        // Any non-null error goes to the callback's own error path, and the activity stays open.
        callback.onLoadError(error)
    }

    /**
     * Shows the new count as plain text in the title.
     */
    override fun onCountChanged(count: Int) {
        (target as IxvaLiaDetailActivity).viewBind.titleText.text = count.toString()
    }

    /**
     * `target` is an easing description string given to Easing.getInterpolator. The input is
     * widened to double and the result narrowed back to float.
     */
    override fun getInterpolation(v: Float): Float {
        return Easing.getInterpolator(target as String).get(v.toDouble()).toFloat()
    }

    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
        // Each call builds a new factory from the OkHttpClient held in `target`.
        return EventSources.createFactory(target as OkHttpClient).newEventSource(request, listener)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val owner = target
        // Kind 6 handles the print history list. Every other kind expects an ImageModeSwitchDialog.
        when (kind) {
            6 -> {
                // The row's item is cast to a print history entry before the clicked view is
                // checked.
                val data = adapter.getItem(position) as WifiPrintHistoryBean.Data
                val id = view.id
                val activity = owner as WifiPrintHistoryActivity
                // Checks the clicked view in turn: item body, "more" icon, then select box. The
                // select box works only in edit mode.
                if (id != R.id.cl_item) {
                    if (id != R.id.iv_more) {
                        if (id == R.id.iv_select && activity.editMode) {
                            // toggleSelection returns whether every item is now selected. That
                            // flag is stored in `loading` and mirrored on the clear button's check
                            // state.
                            val allSelected = activity.adapter.toggleSelection(data.id, position)
                            activity.loading = allSelected
                            activity.viewBind.clearButton.setCheck(allSelected)
                        }
                    } else {
                        // The entry is stored before the sheet opens. The sheet's callback reads
                        // `selectedData` when an action is chosen, so one reused dialog always
                        // acts on the latest row.
                        activity.selectedData = data
                        // The options dialog is built only once per activity, on the first "more"
                        // click, and reused afterward.
                        if (activity.presenter == null) {
                            val context = activity.mContext
                            val dialog = PrintHistoryMoreOptionsDialog(context)
                            activity.presenter = dialog
                            // The sheet reports its action: 1 prints the entry again, 2 deletes it
                            // and 3 opens it for editing; 0 is its close icon.
                            dialog.callback = PrintHistoryCallback { action ->
                                val entry = activity.selectedData
                                when (action) {
                                    1 -> activity.printRecord(entry, true)
                                    // Delete is skipped when no entry is stored, and removes one
                                    // id at a time.
                                    2 -> if (entry != null) activity.deleteHistory(listOf(entry.id))
                                    3 -> activity.printRecord(entry, false)
                                }
                            }
                        }
                        // Shows the sheet whether it was just built or reused.
                        activity.presenter?.show()
                    }
                } else if (activity.editMode) {
                    // In edit mode a body tap toggles selection just like the select box. Outside
                    // edit mode it prints the entry at once, as action 1 does.
                    val allSelected = activity.adapter.toggleSelection(data.id, position)
                    activity.loading = allSelected
                    activity.viewBind.clearButton.setCheck(allSelected)
                } else {
                    activity.printRecord(data, true)
                }
            }
            else -> {
                val id = view.id
                val dialog = owner as ImageModeSwitchDialog
                // Any child click closes the dialog. Only a click on the item body (the row the
                // ImageModeAdapter registers) changes the selection.
                if (id == R.id.layout_item) {
                    val data = adapter.getItem(position) as AIImageStyleBean.AIImageStyleData
                    // Assumes the dialog's adapter is already set; a null adapter throws here.
                    val modeAdapter = dialog.adapter!!
                    modeAdapter.selectedTag = data.tag
                    // The whole list is redrawn so the old selection loses its mark.
                    modeAdapter.notifyDataSetChanged()
                    val listener = dialog.config
                    // With no config, or a null tag, only the on-screen selection changes and
                    // nothing is sent to the printer.
                    if (listener != null) {
                        val tag = data.tag
                        if (tag != null) {
                            PrintManager.getInstance()
                            val settingActivity = listener.activity
                            val aiModeCallback = AiModeResultCallback(settingActivity, tag)
                            // The chosen tag is sent to the printer as its AI mode. The result
                            // goes to the setting activity taken from the dialog's config.
                            PrinterHelper.getInstance().setDeviceAIMode(tag, aiModeCallback)
                        }
                    }
                }
                // The dialog closes after any child click, including clicks outside the item row.
                dialog.dismiss()
            }
        }
    }

    /**
     * A null density becomes 0 before it is applied.
     */
    override fun onResult(value: Int?) {
        (target as DensityParamView).setDensity(value ?: 0, true)
    }

    /**
     * Passes the start-up result straight to the callback held in `target`.
     */
    override fun onSuccess(result: WebViewStartUpResult) {
        (target as WebViewCompat.WebViewStartUpCallback).onSuccess(result)
    }
}
