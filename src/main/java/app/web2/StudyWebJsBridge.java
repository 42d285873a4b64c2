/*
 * Receives JSON messages from the study web page and acts on their type field. goBack closes the
 * activity, print shows the loading dialog and hands the parsed message to a DispatchTask on
 * TaskExecutor, and tokenInvalid logs the user out. Unknown types do nothing. Any exception,
 * including a parse failure, is logged together with the raw message and does not reach the page.
 */
package app.web2;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.web.StudyWebViewActivity;
import com.pelvelix.newprint.web.bean.WebCallbackBean;

import app.callback5.CallbackDispatcher;
import app.callback5.TaskExecutor;
import app.document.ui.DispatchTask;
import app.util2.AppUtils;

public final class StudyWebJsBridge {
    public final StudyWebViewActivity activity;

    public StudyWebJsBridge(StudyWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void callNative(String json) {
        int type = -1;
        try {
            WebCallbackBean webBackBean = JSON.parseObject(json, WebCallbackBean.class);
            String stype = webBackBean.getType();
            // A missing type makes this string switch throw NullPointerException, which the catch
            // below logs.
            switch (stype) {
                case "print":
                    type = 1;
                    break;
                case "goBack":
                    type = 0;
                    break;
                case "tokenInvalid":
                    type = 2;
                    break;
            }
            StudyWebViewActivity localActivity = activity;
            switch (type) {
                case 0:
                    //返回
                    localActivity.finish();
                    break;
                case 1:
                    localActivity.showLoadingDialog();
                    TaskExecutor.getInstance().execute(new DispatchTask(11, this, webBackBean));
                    break;
                case 2:
                    // The logout runs only while AppState.isLogin is set, and otherwise the
                    // message is ignored. It shows a toast, clears the stored login state, calls
                    // finishAll on the CallbackDispatcher instance and opens the login screen.
                    if (AppState.isLogin) {
                        localActivity.showToast(localActivity.getString(com.pelvelix.newprint.R.string.login_invalid_text));
                        AppState.clearLoginState(localActivity.mContext);
                        CallbackDispatcher.getInstance().finishAll();
                        AppUtils.startLoginActivity(localActivity.mContext);
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("StudyWebJsBridge", "callNative failed: " + json, e);
        }
    }
}
