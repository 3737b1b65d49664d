/*
 * Holds one page of graph summaries and an optional token for the following page.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListGraphsResponse private constructor(builder: Builder) {
    /**
     * Construction fails with IllegalArgumentException when graphs is null, so callers can read
     * this property without a null check.
     */
    public val graphs: List<GraphSummary> = requireNotNull(builder.graphs) { "A non-null value must be provided for graphs" }
    public val nextToken: kotlin.String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var graphs: List<GraphSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListGraphsResponse = ListGraphsResponse(this)

        internal fun correctErrors(): Builder {
            // Calling this before build() turns an unset list into an empty one.
            if (graphs == null) graphs = emptyList()
            return this
        }
    }
}
