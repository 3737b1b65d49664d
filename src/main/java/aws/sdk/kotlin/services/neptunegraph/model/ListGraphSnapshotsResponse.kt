/*
 * Holds one page of snapshot summaries plus the token for the next page, if there is one.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListGraphSnapshotsResponse private constructor(builder: Builder) {
    /**
     * build() throws IllegalArgumentException if graphSnapshots is still null, so this list is
     * never null once the object exists.
     */
    public val graphSnapshots: List<GraphSnapshotSummary> = requireNotNull(builder.graphSnapshots) { "A non-null value must be provided for graphSnapshots" }
    public val nextToken: kotlin.String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var graphSnapshots: List<GraphSnapshotSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListGraphSnapshotsResponse = ListGraphSnapshotsResponse(this)

        internal fun correctErrors(): Builder {
            // Substituting an empty list lets build() succeed when the list was never set.
            if (graphSnapshots == null) graphSnapshots = emptyList()
            return this
        }
    }
}
