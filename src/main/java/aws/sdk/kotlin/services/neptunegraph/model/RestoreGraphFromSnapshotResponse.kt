package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable result of restoring a graph from a snapshot, made only through Builder because the
 * constructor is private. arn, id and name are required: building with any of them null throws
 * IllegalArgumentException from requireNotNull. All other fields may be null.
 */
public class RestoreGraphFromSnapshotResponse private constructor(builder: Builder) {
    /**
     * The arn of the restored graph.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * Specifies the buildNumber of the Neptune Analytics graph the Snapshot was restored from.
     */
    public val buildNumber: kotlin.String? = builder.buildNumber
    /**
     * Specifies the create time of the graph being restored.
     */
    public val createTime: aws.smithy.kotlin.runtime.time.Instant? = builder.createTime
    /**
     * Specifies whether or not the graph has deletion protection enabled.
     */
    public val deletionProtection: kotlin.Boolean? = builder.deletionProtection
    /**
     * The connection endpoint for the restored graph.
     */
    public val endpoint: kotlin.String? = builder.endpoint
    /**
     * The id of the restored graph.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    /**
     * The identifier for the AWS Key Management Service key depicted by the KMS key ARN. Returned to the caller when KMS encyrption of the graph is configured.
     */
    public val kmsKeyIdentifier: kotlin.String? = builder.kmsKeyIdentifier
    /**
     * name of the restored graph.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * The provisioned memeory-optimized Neptune Capacity Units (m-NCUs) of the restored graph.
     */
    public val provisionedMemory: kotlin.Int? = builder.provisionedMemory
    /**
     * Specifies whether or not the graph has public connectivity enabled.
     */
    public val publicConnectivity: kotlin.Boolean? = builder.publicConnectivity
    /**
     * Specifies the replicaCount of the graph that was being restored.
     */
    public val replicaCount: kotlin.Int? = builder.replicaCount
    /**
     * Specifies the snapshot identifier associated with the restored graph.
     */
    public val sourceSnapshotId: kotlin.String? = builder.sourceSnapshotId
    /**
     * The status of the restored graph.
     */
    public val status: GraphStatus? = builder.status
    /**
     * An optional field on why the current graph status is as listed.
     */
    public val statusReason: kotlin.String? = builder.statusReason
    /**
     * Specifies details on vector search dimensions of the graph.
     */
    public val vectorSearchConfiguration: VectorSearchConfiguration? = builder.vectorSearchConfiguration

    public companion object {
        /**
         * Builds from an empty Builder, so the block must set arn, id and name or build() throws.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RestoreGraphFromSnapshotResponse = Builder().apply(block).build()
    }

    /**
     * Lists every field in declaration order. A null field prints as "null".
     */
    override fun toString(): kotlin.String = buildString {
        append("RestoreGraphFromSnapshotResponse(")
        append("arn=$arn,")
        append("buildNumber=$buildNumber,")
        append("createTime=$createTime,")
        append("deletionProtection=$deletionProtection,")
        append("endpoint=$endpoint,")
        append("id=$id,")
        append("kmsKeyIdentifier=$kmsKeyIdentifier,")
        append("name=$name,")
        append("provisionedMemory=$provisionedMemory,")
        append("publicConnectivity=$publicConnectivity,")
        append("replicaCount=$replicaCount,")
        append("sourceSnapshotId=$sourceSnapshotId,")
        append("status=$status,")
        append("statusReason=$statusReason,")
        append("vectorSearchConfiguration=$vectorSearchConfiguration")
        append(")")
    }

    /**
     * Uses the same fields as equals, so equal objects get equal hashes. Each step multiplies by
     * 31, and a null field adds 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (buildNumber?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (deletionProtection?.hashCode() ?: 0)
        result = 31 * result + (endpoint?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (kmsKeyIdentifier?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        // Int fields are added as their own value because an Int's hash is the value itself. A
        // null and a 0 therefore hash alike, while equals still tells them apart.
        result = 31 * result + (provisionedMemory ?: 0)
        result = 31 * result + (publicConnectivity?.hashCode() ?: 0)
        result = 31 * result + (replicaCount ?: 0)
        result = 31 * result + (sourceSnapshotId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusReason?.hashCode() ?: 0)
        result = 31 * result + (vectorSearchConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes instead of using an is check, so the relation stays
        // symmetric.
        if (other == null || this::class != other::class) return false

        other as RestoreGraphFromSnapshotResponse

        if (arn != other.arn) return false
        if (buildNumber != other.buildNumber) return false
        if (createTime != other.createTime) return false
        if (deletionProtection != other.deletionProtection) return false
        if (endpoint != other.endpoint) return false
        if (id != other.id) return false
        if (kmsKeyIdentifier != other.kmsKeyIdentifier) return false
        if (name != other.name) return false
        if (provisionedMemory != other.provisionedMemory) return false
        if (publicConnectivity != other.publicConnectivity) return false
        if (replicaCount != other.replicaCount) return false
        if (sourceSnapshotId != other.sourceSnapshotId) return false
        if (status != other.status) return false
        if (statusReason != other.statusReason) return false
        if (vectorSearchConfiguration != other.vectorSearchConfiguration) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RestoreGraphFromSnapshotResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The arn of the restored graph.
         */
        public var arn: kotlin.String? = null
        /**
         * Specifies the buildNumber of the Neptune Analytics graph the Snapshot was restored from.
         */
        public var buildNumber: kotlin.String? = null
        /**
         * Specifies the create time of the graph being restored.
         */
        public var createTime: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * Specifies whether or not the graph has deletion protection enabled.
         */
        public var deletionProtection: kotlin.Boolean? = null
        /**
         * The connection endpoint for the restored graph.
         */
        public var endpoint: kotlin.String? = null
        /**
         * The id of the restored graph.
         */
        public var id: kotlin.String? = null
        /**
         * The identifier for the AWS Key Management Service key depicted by the KMS key ARN. Returned to the caller when KMS encyrption of the graph is configured.
         */
        public var kmsKeyIdentifier: kotlin.String? = null
        /**
         * name of the restored graph.
         */
        public var name: kotlin.String? = null
        /**
         * The provisioned memeory-optimized Neptune Capacity Units (m-NCUs) of the restored graph.
         */
        public var provisionedMemory: kotlin.Int? = null
        /**
         * Specifies whether or not the graph has public connectivity enabled.
         */
        public var publicConnectivity: kotlin.Boolean? = null
        /**
         * Specifies the replicaCount of the graph that was being restored.
         */
        public var replicaCount: kotlin.Int? = null
        /**
         * Specifies the snapshot identifier associated with the restored graph.
         */
        public var sourceSnapshotId: kotlin.String? = null
        /**
         * The status of the restored graph.
         */
        public var status: GraphStatus? = null
        /**
         * An optional field on why the current graph status is as listed.
         */
        public var statusReason: kotlin.String? = null
        /**
         * Specifies details on vector search dimensions of the graph.
         */
        public var vectorSearchConfiguration: VectorSearchConfiguration? = null

        @PublishedApi
        internal constructor()

        // Copies each field by reference, so a nested VectorSearchConfiguration is the same object
        // in both the original and the builder.
        @PublishedApi
        internal constructor(x: RestoreGraphFromSnapshotResponse) : this() {
            this.arn = x.arn
            this.buildNumber = x.buildNumber
            this.createTime = x.createTime
            this.deletionProtection = x.deletionProtection
            this.endpoint = x.endpoint
            this.id = x.id
            this.kmsKeyIdentifier = x.kmsKeyIdentifier
            this.name = x.name
            this.provisionedMemory = x.provisionedMemory
            this.publicConnectivity = x.publicConnectivity
            this.replicaCount = x.replicaCount
            this.sourceSnapshotId = x.sourceSnapshotId
            this.status = x.status
            this.statusReason = x.statusReason
            this.vectorSearchConfiguration = x.vectorSearchConfiguration
        }

        // All three required-field checks run here, in the main constructor, not on each setter.
        @PublishedApi
        internal fun build(): RestoreGraphFromSnapshotResponse = RestoreGraphFromSnapshotResponse(this)

        /**
         * Specifies details on vector search dimensions of the graph.
         */
        public fun vectorSearchConfiguration(block: VectorSearchConfiguration.Builder.() -> kotlin.Unit) {
            // Builds a fresh VectorSearchConfiguration from the block and replaces any earlier
            // value instead of merging with it.
            this.vectorSearchConfiguration = aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration.invoke(block)
        }

        // Fills only the three required fields with an empty string when they are null, so that
        // build() can no longer throw for them. Every other field keeps its null.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (id == null) id = ""
            if (name == null) name = ""
            return this
        }
    }
}
