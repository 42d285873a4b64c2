package app.callbacks

/** Shared sentinels: [PLACEHOLDER] marks a slot that holds no value yet. */
object DefaultCallbacks {
    @JvmField
    val PLACEHOLDER: Any = Any()
}
