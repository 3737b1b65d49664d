/*
 * Export settings for a single property. multiValueHandling is required, while outputType and
 * sourcePropertyName may stay null. The constructor enforces the requirement at build time.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ExportFilterPropertyAttributes private constructor(builder: Builder) {
    /**
     * Building with multiValueHandling unset throws IllegalArgumentException with this message. A
     * caller's invoke block must therefore set it before the block ends.
     */
    public val multiValueHandling: MultiValueHandlingType = requireNotNull(builder.multiValueHandling) { "A non-null value must be provided for multiValueHandling" }
    public val outputType: kotlin.String? = builder.outputType
    public val sourcePropertyName: kotlin.String? = builder.sourcePropertyName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ExportFilterPropertyAttributes = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var multiValueHandling: MultiValueHandlingType? = null
        public var outputType: kotlin.String? = null
        public var sourcePropertyName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExportFilterPropertyAttributes = ExportFilterPropertyAttributes(this)

        /**
         * A missing multiValueHandling is filled with SdkUnknown("no value provided"), so a build
         * after this call succeeds instead of throwing. A value that is already set is left
         * untouched.
         */
        internal fun correctErrors(): Builder {
            if (multiValueHandling == null) multiValueHandling = MultiValueHandlingType.SdkUnknown("no value provided")
            return this
        }
    }
}
