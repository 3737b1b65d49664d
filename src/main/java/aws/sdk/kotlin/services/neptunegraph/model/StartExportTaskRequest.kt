/*
 * Carries every setting for starting an export: source graph, role ARN, output format,
 * destination, KMS key, Parquet layout and an export filter. All seven are nullable, none is
 * checked or defaulted here, and there is no correctErrors step. Callers build it with the
 * companion invoke, which runs their block on a fresh Builder and then calls build().
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartExportTaskRequest private constructor(builder: Builder) {
    public val graphIdentifier: kotlin.String? = builder.graphIdentifier
    public val roleArn: kotlin.String? = builder.roleArn
    public val format: ExportFormat? = builder.format
    public val destination: kotlin.String? = builder.destination
    public val kmsKeyIdentifier: kotlin.String? = builder.kmsKeyIdentifier
    /**
     * The only known ParquetType value is Columnar; any other value arrives as SdkUnknown.
     */
    public val parquetType: ParquetType? = builder.parquetType
    public val exportFilter: ExportFilter? = builder.exportFilter

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): StartExportTaskRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var graphIdentifier: kotlin.String? = null
        public var roleArn: kotlin.String? = null
        public var format: ExportFormat? = null
        public var destination: kotlin.String? = null
        public var kmsKeyIdentifier: kotlin.String? = null
        public var parquetType: ParquetType? = null
        public var exportFilter: ExportFilter? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartExportTaskRequest = StartExportTaskRequest(this)
    }
}
