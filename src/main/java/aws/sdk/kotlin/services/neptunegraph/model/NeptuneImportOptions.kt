/*
 * Collects import settings: an S3 export path, a KMS key ID for that export, and two flags for
 * keeping default vertex labels and edge IDs. All four are nullable, so an unset flag is null
 * rather than false. Callers build it with the companion invoke and can then wrap it in
 * ImportOptions.Neptune.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class NeptuneImportOptions private constructor(builder: Builder) {
    public val s3ExportPath: kotlin.String? = builder.s3ExportPath
    public val s3ExportKmsKeyId: kotlin.String? = builder.s3ExportKmsKeyId
    public val preserveDefaultVertexLabels: kotlin.Boolean? = builder.preserveDefaultVertexLabels
    public val preserveEdgeIds: kotlin.Boolean? = builder.preserveEdgeIds

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): NeptuneImportOptions = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var s3ExportPath: kotlin.String? = null
        public var s3ExportKmsKeyId: kotlin.String? = null
        public var preserveDefaultVertexLabels: kotlin.Boolean? = null
        public var preserveEdgeIds: kotlin.Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): NeptuneImportOptions = NeptuneImportOptions(this)
    }
}
