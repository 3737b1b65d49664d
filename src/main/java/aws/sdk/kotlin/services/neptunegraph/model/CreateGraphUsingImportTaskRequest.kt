/*
 * Holds every option for creating a graph from imported data, including source, format, role,
 * memory sizing, replicas, tags and vector search settings. The companion's invoke applies the
 * caller's block to a new Builder, and the constructor copies each builder property into a val of
 * the same name. No field is required and none is checked here, so any option the caller leaves
 * out stays null in the built request.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateGraphUsingImportTaskRequest private constructor(builder: Builder) {
    public val blankNodeHandling: BlankNodeHandling? = builder.blankNodeHandling
    public val deletionProtection: kotlin.Boolean? = builder.deletionProtection
    public val failOnError: kotlin.Boolean? = builder.failOnError
    public val format: Format? = builder.format
    public val graphName: kotlin.String? = builder.graphName
    public val importOptions: ImportOptions? = builder.importOptions
    public val kmsKeyIdentifier: kotlin.String? = builder.kmsKeyIdentifier
    /**
     * Both memory bounds are plain nullable Ints. No range or ordering check is made between them
     * here.
     */
    public val maxProvisionedMemory: kotlin.Int? = builder.maxProvisionedMemory
    public val minProvisionedMemory: kotlin.Int? = builder.minProvisionedMemory
    public val parquetType: ParquetType? = builder.parquetType
    public val publicConnectivity: kotlin.Boolean? = builder.publicConnectivity
    public val replicaCount: kotlin.Int? = builder.replicaCount
    public val roleArn: kotlin.String? = builder.roleArn
    public val source: kotlin.String? = builder.source
    /**
     * The request keeps the same map object the builder held. If that map is mutable and is
     * changed after build, the request sees the change.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags
    public val vectorSearchConfiguration: VectorSearchConfiguration? = builder.vectorSearchConfiguration

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateGraphUsingImportTaskRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * blankNodeHandling and format also accept their SdkUnknown case, which lets a caller send
         * a string this model has no named object for.
         */
        public var blankNodeHandling: BlankNodeHandling? = null
        public var deletionProtection: kotlin.Boolean? = null
        public var failOnError: kotlin.Boolean? = null
        public var format: Format? = null
        public var graphName: kotlin.String? = null
        public var importOptions: ImportOptions? = null
        public var kmsKeyIdentifier: kotlin.String? = null
        public var maxProvisionedMemory: kotlin.Int? = null
        public var minProvisionedMemory: kotlin.Int? = null
        public var parquetType: ParquetType? = null
        public var publicConnectivity: kotlin.Boolean? = null
        public var replicaCount: kotlin.Int? = null
        public var roleArn: kotlin.String? = null
        public var source: kotlin.String? = null
        public var tags: Map<kotlin.String, kotlin.String>? = null
        public var vectorSearchConfiguration: VectorSearchConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateGraphUsingImportTaskRequest = CreateGraphUsingImportTaskRequest(this)
    }
}
