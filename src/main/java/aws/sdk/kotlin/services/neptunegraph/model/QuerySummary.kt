/*
 * Holds one query's summary (elapsed and waited times, id, text and state) as an immutable value
 * whose fields may all be null. New instances come only from the nested Builder. The companion
 * invoke runs a DSL block on a fresh Builder. copy seeds a Builder from an existing instance,
 * applies the block and builds a new object, leaving the original unchanged. equals, hashCode and
 * toString each cover all five fields.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

class QuerySummary private constructor(builder: Builder) {
    /**
     * How elapsed in milliseconds the query.
     */
    public val elapsed: Int? = builder.elapsed
    /**
     * The unique identifier of the query.
     */
    public val id: String? = builder.id
    /**
     * The query text.
     */
    public val queryString: String? = builder.queryString
    /**
     * The query state.
     */
    public val state: QueryState? = builder.state
    /**
     * How long is the query wait in milliseconds.
     */
    public val waited: Int? = builder.waited

    public companion object {
        /**
         * Any field the block leaves unset stays null in the result.
         */
        public operator fun invoke(block: Builder.() -> Unit): QuerySummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("QuerySummary(")
        append("elapsed=$elapsed,")
        append("id=$id,")
        append("queryString=$queryString,")
        append("state=$state,")
        append("waited=$waited")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and Int fields are used directly as their own hash; for
        // example, elapsed=5 with the rest null gives 5, 155, 4805, 148955, then 4617605.
        var result = elapsed ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (queryString?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (waited ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime class equality rejects null and other types before the cast below.
        if (javaClass != other?.javaClass) return false

        other as QuerySummary

        if (elapsed != other.elapsed) return false
        if (id != other.id) return false
        if (queryString != other.queryString) return false
        if (state != other.state) return false
        if (waited != other.waited) return false

        return true
    }

    /**
     * With the default empty block, the result equals this instance but is a separate object.
     */
    public fun copy(block: Builder.() -> Unit = {}): QuerySummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * How elapsed in milliseconds the query.
         */
        public var elapsed: Int? = null
        /**
         * The unique identifier of the query.
         */
        public var id: String? = null
        /**
         * The query text.
         */
        public var queryString: String? = null
        /**
         * The query state.
         */
        public var state: QueryState? = null
        /**
         * How long is the query wait in milliseconds.
         */
        public var waited: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: QuerySummary) : this() {
            this.elapsed = x.elapsed
            this.id = x.id
            this.queryString = x.queryString
            this.state = x.state
            this.waited = x.waited
        }

        @PublishedApi
        internal fun build(): QuerySummary = QuerySummary(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
