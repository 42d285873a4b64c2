/*
 * Singleton factory function whose every invoke returns a new, empty SparseArray.
 */
package app.sparse

import android.util.SparseArray

object SparseArrayFactory : () -> Any {
    override fun invoke(): Any = SparseArray<Any>()
}
