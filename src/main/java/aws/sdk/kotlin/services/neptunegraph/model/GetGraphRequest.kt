/*
 * Request naming the graph to fetch. The example fills graphIdentifier from the create response's
 * nullable graphId, and this class accepts a null there without complaint.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetGraphRequest private constructor(builder: Builder) {
    public val graphIdentifier: kotlin.String? = builder.graphIdentifier

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetGraphRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var graphIdentifier: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetGraphRequest = GetGraphRequest(this)
    }
}
