/*
 * Export filter made of two independent maps from string keys to ExportFilterElement, one for
 * vertices and one for edges. Either map may be left null. It is built through the companion's
 * invoke block.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ExportFilter private constructor(builder: Builder) {
    public val vertexFilter: Map<kotlin.String, ExportFilterElement>? = builder.vertexFilter
    public val edgeFilter: Map<kotlin.String, ExportFilterElement>? = builder.edgeFilter

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ExportFilter = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var vertexFilter: Map<kotlin.String, ExportFilterElement>? = null
        public var edgeFilter: Map<kotlin.String, ExportFilterElement>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExportFilter = ExportFilter(this)

        /**
         * Both maps are optional, so this returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
