package app.ixvalia

/** How handing a WeChat prepay order to the WeChat app went (not whether it was paid). */
enum class PaymentResult {
    OK,
    NOT_INSTALLED,
    INVALID_PARAMS,
    SEND_FAILED,
}
