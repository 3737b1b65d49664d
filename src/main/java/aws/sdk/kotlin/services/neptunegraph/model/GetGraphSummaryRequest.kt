/*
 * Describes a graph summary request with two optional fields, an identifier and a
 * GraphSummaryMode. It is created through the companion invoke or through copy, and both configure
 * a Builder and then call build. Neither field is checked, so an empty block yields a request with
 * both values null.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetGraphSummaryRequest private constructor(builder: Builder) {
    public val graphIdentifier: kotlin.String? = builder.graphIdentifier
    public val mode: GraphSummaryMode? = builder.mode

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetGraphSummaryRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetGraphSummaryRequest(")
        append("graphIdentifier=$graphIdentifier,")
        append("mode=$mode")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash starts from the identifier (0 if null) and mixes in mode with multiplier 31;
        // for example, an identifier hash of 5 and a null mode give 31 * 5 + 0 = 155.
        var result = graphIdentifier?.hashCode() ?: 0
        result = 31 * result + (mode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetGraphSummaryRequest

        if (graphIdentifier != other.graphIdentifier) return false
        if (mode != other.mode) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetGraphSummaryRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var graphIdentifier: kotlin.String? = null
        public var mode: GraphSummaryMode? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetGraphSummaryRequest) : this() {
            this.graphIdentifier = x.graphIdentifier
            this.mode = x.mode
        }

        @PublishedApi
        internal fun build(): GetGraphSummaryRequest = GetGraphSummaryRequest(this)

        // With no required fields there is nothing to fill, so it returns the Builder unchanged.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
