/*
 * Holds the status of a fetched graph, which may be null. correctErrors makes no change because
 * nothing is required.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetGraphResponse private constructor(builder: Builder) {
    public val status: GraphStatus? = builder.status

    @SdkDsl
    public class Builder {
        public var status: GraphStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetGraphResponse = GetGraphResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
