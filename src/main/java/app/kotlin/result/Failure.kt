package app.kotlin.result

/** The failed side of a result passed as a plain value (see BoxedResult, AppUtils.createFailure). */
class Failure(@JvmField val exception: Throwable) : java.io.Serializable {
    override fun toString(): String = "Failure($exception)"
}
