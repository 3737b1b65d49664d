/*
 * Holds the required vector dimension for vector search. Callers build it through the companion
 * invoke and the Builder; build fails if no dimension was set. Equality and hashing are both
 * derived from the same member list, so two configurations with the same dimension are equal and
 * hash alike.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class VectorSearchConfiguration private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder's
     * dimension is still null.
     */
    public val dimension: kotlin.Int = requireNotNull(builder.dimension) { "A non-null value must be provided for dimension" }

    /**
     * equals and hashCode both read this list, which keeps them consistent; any new field must be
     * added here too.
     */
    private fun members(): List<kotlin.Any?> = listOf(dimension)

    override fun hashCode(): kotlin.Int = members().hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean = other is VectorSearchConfiguration && members() == other.members()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): VectorSearchConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dimension: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): VectorSearchConfiguration = VectorSearchConfiguration(this)

        internal fun correctErrors(): Builder {
            // Sets a missing dimension to 0 so that a following build does not throw; a dimension
            // absent from a payload therefore reads back as 0.
            if (dimension == null) dimension = 0
            return this
        }
    }
}
