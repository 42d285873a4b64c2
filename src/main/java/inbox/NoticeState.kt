package inbox

/**
 * Where the inbox summary starts: the id of the last notice already seen (null asks for all).
 */
object NoticeState {
    private var lastId: Long? = null

    @JvmStatic
    fun isEnabled(): Boolean = true

    @JvmStatic
    fun getLastId(): Long? = lastId
}
