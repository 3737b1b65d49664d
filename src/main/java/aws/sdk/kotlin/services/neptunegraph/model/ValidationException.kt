/*
 * Defines a client-side service error that carries a message and an optional reason. Instances are
 * made only through the nested Builder, via the companion invoke or copy. Equality and hashing use
 * exactly those two fields. correctErrors lets a deserializer fill a missing message before build.
 */
package aws.sdk.kotlin.services.neptunegraph.model

/**
 * Raised when parameters passed could not be parsed.
 */
public class ValidationException private constructor(builder: Builder) : aws.sdk.kotlin.services.neptunegraph.model.NeptuneGraphException(builder.message) {
    public val reason: aws.sdk.kotlin.services.neptunegraph.model.ValidationExceptionReason? = builder.reason

    init {
        // Tags the error metadata as a client error, so callers can tell it apart from
        // service-side failures.
        sdkErrorMetadata.attributes.set(aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType, aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client)
    }

    override fun toString(): String = buildString {
        append("ValidationException(")
        append("message=${message},")
        append("reason=$reason")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Combines message and then reason with multiplier 31; a null reason adds 0. This matches
        // equals, which compares the same two fields.
        var result = message.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ValidationException

        if (message != other.message) return false
        if (reason != other.reason) return false

        return true
    }

    /**
     * Seeds a builder with this exception's message and reason, so only the fields set in block
     * differ in the result.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ValidationException = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ValidationException = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        public var reason: aws.sdk.kotlin.services.neptunegraph.model.ValidationExceptionReason? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.neptunegraph.model.ValidationException) : this() {
            this.message = x.message
            this.reason = x.reason
        }

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        /**
         * Replaces a null message with an empty string, leaves reason as it is, and returns the
         * same builder for chaining.
         */
        internal fun correctErrors(): Builder {
            if (message == null) {
                message = ""
            }
            return this
        }
    }
}
