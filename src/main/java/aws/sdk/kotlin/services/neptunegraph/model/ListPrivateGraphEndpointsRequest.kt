/*
 * Carries the graph identifier whose private endpoints are to be listed, together with an optional
 * page size and continuation token. The companion invoke applies a configuration block to a new
 * Builder and calls build(); fields left unset stay null and are not validated here.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListPrivateGraphEndpointsRequest private constructor(builder: Builder) {
    public val graphIdentifier: kotlin.String? = builder.graphIdentifier
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListPrivateGraphEndpointsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var graphIdentifier: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPrivateGraphEndpointsRequest = ListPrivateGraphEndpointsRequest(this)
    }
}
