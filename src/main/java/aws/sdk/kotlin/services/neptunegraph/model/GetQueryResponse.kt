/*
 * Holds one query's ID, query text, state and the two integer counters elapsed and waited, all
 * nullable. There is no companion invoke, and the Builder constructor and build() are internal, so
 * only code in this module can create instances.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetQueryResponse private constructor(builder: Builder) {
    public val elapsed: kotlin.Int? = builder.elapsed
    public val id: kotlin.String? = builder.id
    public val queryString: kotlin.String? = builder.queryString
    public val state: QueryState? = builder.state
    public val waited: kotlin.Int? = builder.waited

    @SdkDsl
    public class Builder {
        public var elapsed: kotlin.Int? = null
        public var id: kotlin.String? = null
        public var queryString: kotlin.String? = null
        public var state: QueryState? = null
        public var waited: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetQueryResponse = GetQueryResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
