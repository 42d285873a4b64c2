/*
 * Reports the outcome of an AI request and of a storage permission request back to
 * TattooAiResultActivity, writing its hasLoaded flag, views and toasts. Both onError and onResult
 * branch on type, but every branch, else included, runs the same steps, so type changes nothing
 * today. onError always shows the message and asks to close the screen. onResult either hands the
 * image to showResult or cancels the loading animation. onGranted passes the stored resultPath to
 * downloadAndOpen.
 */
package app.tattoo.ai

import app.list.PermissionAction
import com.pelvelix.newprint.R
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.AIResultBean
import com.pelvelix.newprint.tattoo.TattooAiResultActivity

/**
 * type is read only by the when blocks below; 0, 1, 3 and any other value all lead to identical
 * handling.
 */
internal class AiResultCallback(private val activity: TattooAiResultActivity, private val type: Int) : OnResultCallback<Any?>, PermissionAction {
    /**
     * Shows the message and clears hasLoaded even if the screen is already closing, then calls
     * finish only while mActivity is non-null, not finishing and not destroyed.
     */
    override fun onError(code: Int, msg: String) {
        when (type) {
            0 -> {
                activity.showToast(msg)
                activity.hasLoaded = false

                if (activity.mActivity != null && !activity.mActivity!!.isFinishing && !activity.mActivity!!.isDestroyed) {
                    activity.finish()
                }
            }

            1 -> {
                activity.showToast(msg)
                activity.hasLoaded = false

                if (activity.mActivity != null && !activity.mActivity!!.isFinishing && !activity.mActivity!!.isDestroyed) {
                    activity.finish()
                }
            }

            3 -> {
                activity.showToast(msg)
                activity.hasLoaded = false

                if (activity.mActivity != null && !activity.mActivity!!.isFinishing && !activity.mActivity!!.isDestroyed) {
                    activity.finish()
                }
            }

            else -> {
                activity.showToast(msg)
                activity.hasLoaded = false

                if (activity.mActivity != null && !activity.mActivity!!.isFinishing && !activity.mActivity!!.isDestroyed) {
                    activity.finish()
                }
            }
        }
    }

    override fun onDenied(perms: MutableList<String>) {
        // Only informs the user; nothing is downloaded and resultPath is left as it is.
        activity.showToast(R.string.permission_store_tips)
    }

    override fun onGranted(perms: MutableList<String>) {
        // A grant that arrives while resultPath is still null does nothing.
        if (null != activity.resultPath) {
            activity.downloadAndOpen(activity.resultPath!!, false,true)
        }
    }

    /**
     * Each branch ignores code and decides only from the bean's own status code.
     */
    override fun onResult(code: Int, result: Any?) {
        when (type) {
            0 -> {
                // A null result passes this nullable cast and takes the failure path; a non-null
                // result of another type throws ClassCastException here.
                val data = result as AIResultBean?
                if (activity.mActivity != null && !activity.mActivity!!.isFinishing && !activity.mActivity!!.isDestroyed) {
                    // Only a non-null bean with status 200 counts as success; status 500, for
                    // example, cancels the animation and shows ai_fail.
                    if (null != data && data.getStatus_code() == 200) {
                        TattooAiResultActivity.showResult(activity, data.getImage())
                    } else {
                        activity.viewBinding.loadingAnimation.cancelAnimation()
                        activity.showToast(R.string.ai_fail)
                    }

                    // Unlike onError, hasLoaded stays unchanged when the screen is gone, because
                    // this reset sits inside the liveness check.
                    activity.hasLoaded = false
                }
            }

            1 -> {
                // Same cast, checks and reset as type 0.
                val data = result as AIResultBean?
                if (activity.mActivity != null && !activity.mActivity!!.isFinishing && !activity.mActivity!!.isDestroyed) {
                    if (null != data && data.getStatus_code() == 200) {
                        TattooAiResultActivity.showResult(activity, data.getImage())
                    } else {
                        activity.viewBinding.loadingAnimation.cancelAnimation()
                        activity.showToast(R.string.ai_fail)
                    }

                    activity.hasLoaded = false
                }
            }

            3 -> {
                val data = result as AIResultBean?
                if (activity.mActivity != null && !activity.mActivity!!.isFinishing && !activity.mActivity!!.isDestroyed) {
                    if (null != data && data.getStatus_code() == 200) {
                        TattooAiResultActivity.showResult(activity, data.getImage())
                    } else {
                        activity.viewBinding.loadingAnimation.cancelAnimation()
                        activity.showToast(R.string.ai_fail)
                    }

                    activity.hasLoaded = false
                }
            }

            else -> {
                val data = result as AIResultBean?
                if (activity.mActivity != null && !activity.mActivity!!.isFinishing && !activity.mActivity!!.isDestroyed) {
                    if (null != data && data.getStatus_code() == 200) {
                        TattooAiResultActivity.showResult(activity, data.getImage())
                    } else {
                        activity.viewBinding.loadingAnimation.cancelAnimation()
                        activity.showToast(R.string.ai_fail)
                    }

                    activity.hasLoaded = false
                }
            }
        }
    }
}
