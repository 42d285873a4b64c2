/*
 * Handles the lucky-star page's server responses, and one class serves three requests chosen by
 * mode. Mode 0 takes the product list, sorts it, keeps or resets the selection, and then verifies
 * any purchases queued in the activity's items. Mode 1 opens the first category's web page, and
 * any other mode turns a prepay order into a WeChat PayReq. Every path dismisses the loading
 * dialog. Every payment failure sends a fail event with a reason code.
 */
package app.ixvalia

import android.text.TextUtils
import com.pelvelix.newprint.R
import com.pelvelix.newprint.recharge.IxvaLiaActivity
import com.pelvelix.newprint.web.WebViewActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.Category
import com.dorvivia.api.bean.RechargeProduct
import com.dorvivia.api.bean.WechatPrepay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.flow.RechargeVerifyCallback
import dialogs.reward.RechargeResultDialog
import app.pdf.view.SortComparator

/**
 * 幸运星页面的接口回调, 按 mode 区分:
 * - 0: 商品列表加载, 并校验待处理的 purchase
 * - 1: 分类网页地址加载
 * - 其余: 微信预支付
 */
class PayResultCallback(
    private val activity: IxvaLiaActivity,
    private val mode: Int
) : OnResultCallback<Any?> {
    override fun onResult(code: Int, result: Any?) {
        when (mode) {
            0 -> {
                // A null result is treated as an empty list, and that clears the selection below.
                val products = (result as List<RechargeProduct>?) ?: emptyList()
                // Sorting happens before setList, so the fallback selection at index 0 is also the
                // first row shown.
                val sortedProducts = products.sortedWith(SortComparator(1))
                val adapter = activity.productAdapter
                adapter.setList(sortedProducts)
                if (sortedProducts.isNotEmpty()) {
                    val previousId = activity.selectedProduct?.productId
                    var target: RechargeProduct? = null
                    // The previous selection is kept if a product with the same id is still
                    // listed, and otherwise the first product is chosen. For example, a previous
                    // id B with the list [A, B] keeps B, while the list [A, C] selects A.
                    for (candidate in sortedProducts) {
                        if (candidate.productId == previousId) {
                            target = candidate
                            break
                        }
                    }
                    if (target == null) {
                        target = sortedProducts[0]
                    }
                    activity.selectedProduct = target
                    val productId = target.productId
                    val previousSelected = adapter.selectedProductId
                    adapter.selectedProductId = productId
                    // The list is redrawn only when the highlighted id actually changes.
                    if (previousSelected != productId) {
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // An empty list clears both the activity's selection and the adapter's
                    // highlight.
                    activity.selectedProduct = null
                    val previousSelected = adapter.selectedProductId
                    adapter.selectedProductId = null
                    if (previousSelected != null) {
                        adapter.notifyDataSetChanged()
                    }
                }
                // Runs once the selection is settled, in both branches.
                activity.updatePriceText()

                // 校验尚未处理的 purchase
                if (!activity.items.isEmpty()) {
                    // The queue is copied and then cleared, so each queued purchase is handled
                    // once per load, including those that fail below.
                    val items = activity.items.toList()
                    activity.items.clear()
                    for (purchase in items) {
                        val tok = purchase.purchaseToken
                        // A blank token is reported as verify_fail at once, and no verify request
                        // is sent.
                        if (tok.isBlank()) {
                            activity.dismissLoadingDialog()
                            activity.sendPayResultEvent("fail", "verify_fail")
                            RechargeResultDialog.show(activity)
                            continue
                        }
                        // selectedIds holds the tokens already sent for verification, and a
                        // duplicate token makes add return false, so that purchase is skipped.
                        if (!activity.selectedIds.add(tok)) {
                            continue
                        }
                        // The product id comes from the purchase's first product, or from the
                        // current selection if the purchase lists none.
                        val pid = purchase.products.firstOrNull() ?: activity.selectedProduct?.productId
                        if (pid == null || pid.isBlank()) {
                            // The token is removed again so that a later load does not skip it as
                            // a duplicate.
                            activity.selectedIds.remove(tok)
                            activity.dismissLoadingDialog()
                            activity.sendPayResultEvent("fail", "verify_fail")
                            RechargeResultDialog.show(activity)
                            continue
                        }
                        val matched: RechargeProduct? =
                            activity.productAdapter.data.filterIsInstance<RechargeProduct>().firstOrNull { p -> p.productId == pid }
                        val current = activity.selectedProduct
                        // Beans come from the matching list row, then from the selection if its id
                        // matches, and otherwise 0. For example, a pid "p2" that is missing from
                        // the list, while "p1" is selected, gives 0.
                        val finalBeans = if (matched != null) matched.beans else (if (current != null && current.productId == pid) current.beans else 0)
                        activity.amount = finalBeans
                        activity.showLoadingDialog()
                        // An absent orderId is sent as an empty string, and the result goes to
                        // RechargeVerifyCallback with the purchase, token, pid and beans.
                        ApiHelper.getInstance().rechargeVerify(
                            activity.mContext, pid, tok, purchase.orderId ?: "",
                            RechargeVerifyCallback(activity, purchase, tok, pid, finalBeans)
                        )
                    }
                }
                val validProductIds = ArrayList<String>()
                for (product in sortedProducts) {
                    val productId = product.productId
                    if (productId != null) {
                        validProductIds.add(productId)
                    }
                }
                activity.dismissLoadingDialog()
            }

            1 -> {
                val categories = result as List<Category>?
                activity.dismissLoadingDialog()
                // Only the first category's webview is used, and a null, empty or blank address
                // opens nothing.
                val webview = categories?.firstOrNull()?.webview
                if (webview != null && !webview.isBlank()) {
                    activity.pendingOrderId = webview
                    WebViewActivity.start(activity.mContext, webview, activity.getString(R.string.rest_recharge))
                }
            }

            else -> {
                val wechatPrepay = result as WechatPrepay?
                activity.dismissLoadingDialog()

                // A null prepay result counts as a failure with the reason prepay_fail.
                if (wechatPrepay == null) {
                    activity.sendPayResultEvent("fail", "prepay_fail")
                    RechargeResultDialog.show(activity)
                } else {
                    val context = activity.mContext
                    val appId = wechatPrepay.appid
                    // All six fields (appid, partnerid, prepayid, noncestr, timestamp and sign)
                    // must be non-empty. If any one is empty, the result is INVALID_PARAMS and the
                    // SDK is never called.
                    val payResult: PaymentResult =
                        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(wechatPrepay.partnerid)
                            && !TextUtils.isEmpty(wechatPrepay.prepayid) && !TextUtils.isEmpty(wechatPrepay.noncestr)
                            && !TextUtils.isEmpty(wechatPrepay.timestamp) && !TextUtils.isEmpty(wechatPrepay.sign)
                        ) {
                            // The API is created on the application context and registered with
                            // the order's appId before the install check.
                            val api: IWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
                            api.registerApp(appId)
                            if (!api.isWXAppInstalled) {
                                PaymentResult.NOT_INSTALLED
                            } else {
                                LanguageCache.appId = appId
                                val req = PayReq()
                                req.appId = appId
                                req.partnerId = wechatPrepay.partnerid
                                req.prepayId = wechatPrepay.prepayid
                                // An empty package value falls back to the literal "Sign=WXPay".
                                req.packageValue = if (TextUtils.isEmpty(wechatPrepay.packageValue)) "Sign=WXPay"
                                else wechatPrepay.packageValue
                                req.nonceStr = wechatPrepay.noncestr
                                req.timeStamp = wechatPrepay.timestamp
                                req.sign = wechatPrepay.sign
                                // The boolean from sendReq maps directly to OK or SEND_FAILED.
                                if (api.sendReq(req)) PaymentResult.OK else PaymentResult.SEND_FAILED
                            }
                        } else {
                            PaymentResult.INVALID_PARAMS
                        }
                    when (payResult) {
                        // Nothing more happens here on OK, because the loading dialog was already
                        // dismissed above.
                        PaymentResult.OK -> {}
                        // A missing WeChat app shows a toast instead of the result dialog.
                        PaymentResult.NOT_INSTALLED -> {
                            activity.sendPayResultEvent("fail", "wechat_missing")
                            activity.showToast(R.string.no_payment_apps)
                        }

                        PaymentResult.INVALID_PARAMS,
                        PaymentResult.SEND_FAILED -> {
                            activity.sendPayResultEvent("fail", "prepay_fail")
                            RechargeResultDialog.show(activity)
                        }
                    }
                }
            }
        }
    }

    /**
     * In modes 0 and 1, errors only dismiss the dialog and show the server message when it is not
     * blank. In the payment mode, every error reports prepay_fail and shows the result dialog,
     * whatever the message says.
     */
    override fun onError(code: Int, message: String?) {
        when (mode) {
            0 -> {
                activity.dismissLoadingDialog()
                if (message != null && !message.isBlank()) {
                    activity.showToast(message)
                }
            }

            1 -> {
                activity.dismissLoadingDialog()
                if (message != null && !message.isBlank()) {
                    activity.showToast(message)
                }
            }

            else -> {
                activity.dismissLoadingDialog()
                activity.sendPayResultEvent("fail", "prepay_fail")
                RechargeResultDialog.show(activity)
            }
        }
    }
}
