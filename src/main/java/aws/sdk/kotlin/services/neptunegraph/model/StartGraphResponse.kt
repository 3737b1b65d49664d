package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable result of starting a graph. arn, id and name are required and non-null; every other
 * field may be null when absent.
 */
public class StartGraphResponse private constructor(builder: Builder) {
    /**
     * The ARN of your graph.
     */
    public val arn: kotlin.String
    /**
     * The build number of the Neptune Analytics binary.
     */
    public val buildNumber: kotlin.String?
    /**
     *         The timestamp of when the Neptune Analytics graph was created.
     */
    public val createTime: aws.smithy.kotlin.runtime.time.Instant?
    /**
     *         Value that indicates whether the graph has deletion protection enabled. When enabled, the graph can't be deleted.
     *     When using CloudFormation, we recommend that you explicitly set deletionProtection to True when creating a production graph.
     *     Otherwise, CloudFormation treats the cluster as pre-existing on stack deletion and leaves it as-is.
     */
    public val deletionProtection: kotlin.Boolean?
    /**
     * Contains a PublicEndpointAddress or PrivateEndpointAddress, depending on the graph configuration.
     */
    public val endpoint: kotlin.String?
    /**
     * The graph ID of your Neptune Analytics graph
     */
    public val id: kotlin.String
    /**
     * The KMS key identifier (the KMS key ARN) for the KMS encryption key that encrypts the Neptune Analytics graph.
     */
    public val kmsKeyIdentifier: kotlin.String?
    /**
     * The name of the Neptnue Analytics graph.
     */
    public val name: kotlin.String
    /**
     * The number of provisioned memory-optimized Neptune Capacity Units (m-NCUs) for your Neptune Analytics graph. One m-NCU corresponds to 1 gibibyte (Gib) of provisioned memory.
     */
    public val provisionedMemory: kotlin.Int?
    /**
     * Specifies whether or not the graph can be reachable over the internet. All access to graphs is IAM authenticated.
     */
    public val publicConnectivity: kotlin.Boolean?
    /**
     * The number of replicas associated with the Neptune Analytics graph cluster.
     */
    public val replicaCount: kotlin.Int?
    /**
     * The unique identifier of the source snapshot used to create the Neptune Analytics graph.
     */
    public val sourceSnapshotId: kotlin.String?
    /**
     * The current status of the Neptune Analytics graph.
     */
    public val status: aws.sdk.kotlin.services.neptunegraph.model.GraphStatus?
    /**
     *         If there is a status, this returns an error message on the reason.
     */
    public val statusReason: kotlin.String?
    /**
     * The vector search configuration of your Neptune Analytics graph.
     */
    public val vectorSearchConfiguration: aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration?

    init {
        // requireNotNull throws IllegalArgumentException with this message when the builder left
        // arn unset, so no instance exists without arn, id and name.
        this.arn = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
        this.buildNumber = builder.buildNumber
        this.createTime = builder.createTime
        this.deletionProtection = builder.deletionProtection
        this.endpoint = builder.endpoint
        this.id = requireNotNull(builder.id) { "A non-null value must be provided for id" }
        this.kmsKeyIdentifier = builder.kmsKeyIdentifier
        this.name = requireNotNull(builder.name) { "A non-null value must be provided for name" }
        this.provisionedMemory = builder.provisionedMemory
        this.publicConnectivity = builder.publicConnectivity
        this.replicaCount = builder.replicaCount
        this.sourceSnapshotId = builder.sourceSnapshotId
        this.status = builder.status
        this.statusReason = builder.statusReason
        this.vectorSearchConfiguration = builder.vectorSearchConfiguration
    }

    public companion object {
        /**
         * Lets callers write StartGraphResponse { ... }. Building throws when arn, id or name is
         * left null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.neptunegraph.model.StartGraphResponse = Builder().apply(block).build()
    }

    /**
     * Prints every field, kmsKeyIdentifier and endpoint included, in declaration order.
     */
    override fun toString(): String = buildString {
        append("StartGraphResponse(")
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
        // The last field has no trailing comma, so the output ends as "...=value)".
        append("vectorSearchConfiguration=$vectorSearchConfiguration")
        append(")")
    }

    /**
     * Mixes the same fields that equals compares, in declaration order, so equal objects hash
     * equally. Each null optional field contributes 0.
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
        // Int fields go in as their own value, since an Int's hash is the value itself;
        // provisionedMemory = 16 adds 16. Null and 0 both add 0 here, which only costs a hash
        // collision because equals still tells them apart.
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
        // Compares exact runtime classes, so only another StartGraphResponse can be equal, and
        // equals stays symmetric.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.neptunegraph.model.StartGraphResponse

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

    /**
     * Builder(this) starts from this object's current values and the block overrides only what it
     * sets. The result passes through the constructor checks again, so setting arn, id or name to
     * null in the block throws instead of yielding a copy.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.neptunegraph.model.StartGraphResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN of your graph.
         */
        public var arn: kotlin.String? = null
        /**
         * The build number of the Neptune Analytics binary.
         */
        public var buildNumber: kotlin.String? = null
        /**
         *         The timestamp of when the Neptune Analytics graph was created.
         */
        public var createTime: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         *         Value that indicates whether the graph has deletion protection enabled. When enabled, the graph can't be deleted.
         *     When using CloudFormation, we recommend that you explicitly set deletionProtection to True when creating a production graph.
         *     Otherwise, CloudFormation treats the cluster as pre-existing on stack deletion and leaves it as-is.
         */
        public var deletionProtection: kotlin.Boolean? = null
        /**
         * Contains a PublicEndpointAddress or PrivateEndpointAddress, depending on the graph configuration.
         */
        public var endpoint: kotlin.String? = null
        /**
         * The graph ID of your Neptune Analytics graph
         */
        public var id: kotlin.String? = null
        /**
         * The KMS key identifier (the KMS key ARN) for the KMS encryption key that encrypts the Neptune Analytics graph.
         */
        public var kmsKeyIdentifier: kotlin.String? = null
        /**
         * The name of the Neptnue Analytics graph.
         */
        public var name: kotlin.String? = null
        /**
         * The number of provisioned memory-optimized Neptune Capacity Units (m-NCUs) for your Neptune Analytics graph. One m-NCU corresponds to 1 gibibyte (Gib) of provisioned memory.
         */
        public var provisionedMemory: kotlin.Int? = null
        /**
         * Specifies whether or not the graph can be reachable over the internet. All access to graphs is IAM authenticated.
         */
        public var publicConnectivity: kotlin.Boolean? = null
        /**
         * The number of replicas associated with the Neptune Analytics graph cluster.
         */
        public var replicaCount: kotlin.Int? = null
        /**
         * The unique identifier of the source snapshot used to create the Neptune Analytics graph.
         */
        public var sourceSnapshotId: kotlin.String? = null
        /**
         * The current status of the Neptune Analytics graph.
         */
        public var status: aws.sdk.kotlin.services.neptunegraph.model.GraphStatus? = null
        /**
         *         If there is a status, this returns an error message on the reason.
         */
        public var statusReason: kotlin.String? = null
        /**
         * The vector search configuration of your Neptune Analytics graph.
         */
        public var vectorSearchConfiguration: aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration? = null

        // Internal, so outside code gets a Builder only through invoke or copy, both of which end
        // in build().
        @PublishedApi
        internal constructor()

        // Backs copy(): each field takes the source's value by plain assignment, so the same
        // vectorSearchConfiguration reference is shared rather than rebuilt.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.neptunegraph.model.StartGraphResponse) : this() {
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

        // Marked @PublishedApi because the public inline copy() calls it. It is the only way the
        // private constructor is reached.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.neptunegraph.model.StartGraphResponse = aws.sdk.kotlin.services.neptunegraph.model.StartGraphResponse(this)

        // Builds a fresh VectorSearchConfiguration from the block and replaces any value already
        // set, instead of merging into it.
        public fun vectorSearchConfiguration(block: aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration.Builder.() -> kotlin.Unit) {
            this.vectorSearchConfiguration = aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration.invoke(block)
        }

        // Fills required fields with empty defaults so a partial response can still be built
        internal fun correctErrors(): aws.sdk.kotlin.services.neptunegraph.model.StartGraphResponse.Builder {
            // Only null fields are filled, so values already set are kept. After this, build() no
            // longer fails on arn, id or name.
            if (arn == null) arn = ""
            if (id == null) id = ""
            if (name == null) name = ""
            return this
        }
    }
}
