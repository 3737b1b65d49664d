/*
 * Holds one page of private graph endpoint summaries and the token for the next page, which is
 * null when none was set.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListPrivateGraphEndpointsResponse private constructor(builder: Builder) {
    /**
     * This is never null after construction, because a null builder value makes build() throw
     * IllegalArgumentException.
     */
    public val privateGraphEndpoints: List<PrivateGraphEndpointSummary> = requireNotNull(builder.privateGraphEndpoints) { "A non-null value must be provided for privateGraphEndpoints" }
    public val nextToken: kotlin.String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var privateGraphEndpoints: List<PrivateGraphEndpointSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPrivateGraphEndpointsResponse = ListPrivateGraphEndpointsResponse(this)

        internal fun correctErrors(): Builder {
            // Turns a missing list into an empty one before build() so that build() does not
            // throw.
            if (privateGraphEndpoints == null) privateGraphEndpoints = emptyList()
            return this
        }
    }
}
