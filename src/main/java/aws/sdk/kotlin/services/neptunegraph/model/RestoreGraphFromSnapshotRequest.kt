/*
 * Carries the snapshot identifier to restore from and the name for the resulting graph. Both are
 * nullable and unchecked here. The companion invoke applies a configuration block to a new Builder
 * and returns build().
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RestoreGraphFromSnapshotRequest private constructor(builder: Builder) {
    public val snapshotIdentifier: kotlin.String? = builder.snapshotIdentifier
    public val graphName: kotlin.String? = builder.graphName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): RestoreGraphFromSnapshotRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var snapshotIdentifier: kotlin.String? = null
        public var graphName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RestoreGraphFromSnapshotRequest = RestoreGraphFromSnapshotRequest(this)
    }
}
