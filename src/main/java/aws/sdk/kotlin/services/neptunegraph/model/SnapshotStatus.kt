/*
 * Models the snapshot states Creating, Available, Deleting and Failed with their upper-case
 * strings, and uses SdkUnknown for any other string.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class SnapshotStatus {
    public abstract val value: kotlin.String

    public object Creating : SnapshotStatus() {
        override val value: kotlin.String = "CREATING"
    }

    public object Available : SnapshotStatus() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public object Deleting : SnapshotStatus() {
        override val value: kotlin.String = "DELETING"
    }

    public object Failed : SnapshotStatus() {
        override val value: kotlin.String = "FAILED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : SnapshotStatus()

    public companion object {
        /**
         * Matching is exact: "DELETING" gives Deleting, while "deleting" gives
         * SdkUnknown("deleting"). Because SdkUnknown is a data class, two calls with the same
         * unknown text return equal values.
         */
        public fun fromValue(value: kotlin.String): SnapshotStatus = when (value) {
            "CREATING" -> Creating
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }
    }
}
