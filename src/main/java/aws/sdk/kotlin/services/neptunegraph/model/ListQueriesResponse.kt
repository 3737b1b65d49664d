/*
 * Holds the list of query summaries, with no page token.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListQueriesResponse private constructor(builder: Builder) {
    /**
     * build() throws IllegalArgumentException when queries is null.
     */
    public val queries: List<QuerySummary> = requireNotNull(builder.queries) { "A non-null value must be provided for queries" }

    @SdkDsl
    public class Builder {
        public var queries: List<QuerySummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListQueriesResponse = ListQueriesResponse(this)

        internal fun correctErrors(): Builder {
            // Defaults an unset list to empty so that build() can succeed.
            if (queries == null) queries = emptyList()
            return this
        }
    }
}
