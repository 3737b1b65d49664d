/*
 * Holds the ID and GraphStatus of a graph after a reset, both nullable and copied from the Builder
 * by build(). correctErrors changes nothing.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResetGraphResponse private constructor(builder: Builder) {
    public val id: kotlin.String? = builder.id
    public val status: GraphStatus? = builder.status

    @SdkDsl
    public class Builder {
        public var id: kotlin.String? = null
        public var status: GraphStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResetGraphResponse = ResetGraphResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
