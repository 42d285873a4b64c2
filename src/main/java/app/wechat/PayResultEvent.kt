package app.wechat

/** A WeChat Pay answer (BaseResp.errCode: 0 paid, -2 cancelled, else failed), posted sticky on EventBus. */
class PayResultEvent(@JvmField val errCode: Int)
