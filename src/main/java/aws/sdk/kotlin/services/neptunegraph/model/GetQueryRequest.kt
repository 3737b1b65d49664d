/*
 * Carries the graph identifier and query ID for a single query lookup. The companion invoke runs
 * the caller's configuration block on a fresh Builder and then calls build(). Both values may stay
 * null, and nothing here checks them.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetQueryRequest private constructor(builder: Builder) {
    public val graphIdentifier: kotlin.String? = builder.graphIdentifier
    public val queryId: kotlin.String? = builder.queryId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetQueryRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var graphIdentifier: kotlin.String? = null
        public var queryId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetQueryRequest = GetQueryRequest(this)
    }
}
