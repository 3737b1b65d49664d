/*
 * Describes one edge shape as a count and a list of edge property names. Unlike the other models
 * here, it overrides equals and hashCode. Both compare the list returned by members(), so two
 * instances with equal count and equal property lists are equal and hash alike.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EdgeStructure private constructor(builder: Builder) {
    public val count: kotlin.Long? = builder.count
    public val edgeProperties: List<kotlin.String>? = builder.edgeProperties

    /**
     * equals and hashCode both rely on this list. A new field must be added here too, or two
     * instances differing only in that field will count as equal.
     */
    private fun members(): List<kotlin.Any?> = listOf(count, edgeProperties)

    override fun hashCode(): kotlin.Int = members().hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean = other is EdgeStructure && members() == other.members()

    @SdkDsl
    public class Builder {
        public var count: kotlin.Long? = null
        public var edgeProperties: List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EdgeStructure = EdgeStructure(this)

        internal fun correctErrors(): Builder = this
    }
}
