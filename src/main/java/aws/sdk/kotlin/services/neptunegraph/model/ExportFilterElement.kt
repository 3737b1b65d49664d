/*
 * One element of an ExportFilter, holding a map from string keys to
 * ExportFilterPropertyAttributes. correctErrors returns the builder unchanged because the map is
 * optional and may stay null.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ExportFilterElement private constructor(builder: Builder) {
    public val properties: Map<kotlin.String, ExportFilterPropertyAttributes>? = builder.properties

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ExportFilterElement = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var properties: Map<kotlin.String, ExportFilterPropertyAttributes>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExportFilterElement = ExportFilterElement(this)

        internal fun correctErrors(): Builder = this
    }
}
