/*
 * Success marker for a provider's source; all instances compare equal and share one hash, because
 * equality rests only on the constant tag.
 */
package app.drive.sensors

class SuccessState internal constructor(): DataSource() {
    private val tag = "Success"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessState) return false

        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun toString(): String {
        return "Success(tag=$tag)"
    }
}
