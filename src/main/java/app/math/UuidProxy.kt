/*
 * Carries a Uuid's two halves through Java serialization as two raw longs, most significant first.
 * After reading, readResolve returns a Uuid in place of the proxy.
 */
package app.math

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * A replacement for [Uuid] for JVM serialization
 */
class UuidProxy : Externalizable {
    var mostSigBits: Long = 0
    var leastSigBits: Long = 0

    override fun readExternal(input: ObjectInput) {
        mostSigBits = input.readLong()
        leastSigBits = input.readLong()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSigBits)
        output.writeLong(leastSigBits)
    }

    private fun readResolve(): Any = Uuid.fromLongs(mostSigBits, leastSigBits)

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
