/*
 * Request to snapshot a graph, created by applying the caller's block to a fresh Builder. Both
 * fields are nullable and copied into vals once at construction. Setting a builder property after
 * build therefore does not change a request already built.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateGraphSnapshotRequest private constructor(builder: Builder) {
    public val graphIdentifier: kotlin.String? = builder.graphIdentifier
    public val snapshotName: kotlin.String? = builder.snapshotName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateGraphSnapshotRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var graphIdentifier: kotlin.String? = null
        public var snapshotName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateGraphSnapshotRequest = CreateGraphSnapshotRequest(this)
    }
}
