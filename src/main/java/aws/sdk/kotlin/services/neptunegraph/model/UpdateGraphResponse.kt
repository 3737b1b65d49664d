package aws.sdk.kotlin.services.neptunegraph.model

/**
 * Immutable result of a graph update, created only through Builder. arn, id and name are required;
 * every other field may be null.
 */
public class UpdateGraphResponse private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException when the builder's arn is still null. The same check applies
     * to id and name.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * Status indicating the build number of the Neptune Analytics server.
     */
    public val buildNumber: kotlin.String? = builder.buildNumber

    /**
     * Status indicating the time that the graph was originally created in the Neptune Analytics.
     */
    public val createTime: aws.smithy.kotlin.runtime.time.Instant? = builder.createTime

    /**
     * Status indicating whether deletion protection on the graph is enabled.
     */
    public val deletionProtection: kotlin.Boolean? = builder.deletionProtection

    /**
     * Status indicating the graph endpoint.
     */
    public val endpoint: kotlin.String? = builder.endpoint

    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }

    /**
     * The KMS key used to encrypt and decrypt data in the graph
     *   being updated.
     */
    public val kmsKeyIdentifier: kotlin.String? = builder.kmsKeyIdentifier

    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * Status indicating provisioned memory for the updated graph.
     */
    public val provisionedMemory: kotlin.Int? = builder.provisionedMemory

    /**
     * Specifies whether or not the graph can be reachable over the
     *   internet.
     */
    public val publicConnectivity: kotlin.Boolean? = builder.publicConnectivity

    /**
     * Number of replicas for this Neptune Analytics Graph.
     */
    public val replicaCount: kotlin.Int? = builder.replicaCount

    /**
     * Specifies the snapshot ID to restore the graph from.
     */
    public val sourceSnapshotId: kotlin.String? = builder.sourceSnapshotId

    /**
     * Status indicating the current status of the graph.
     */
    public val status: aws.sdk.kotlin.services.neptunegraph.model.GraphStatus? = builder.status

    /**
     * Status indicating the reason if the status is unhealthy.
     */
    public val statusReason: kotlin.String? = builder.statusReason

    public val vectorSearchConfiguration: aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration? = builder.vectorSearchConfiguration

    /**
     * Lists every field in declaration order. Only the last field has no trailing comma.
     */
    override fun toString(): String = buildString {
        append("UpdateGraphResponse(")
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
     * Uses the same fields as equals, so equal objects always get equal hashes. Each step
     * multiplies by 31 and adds the next field's hash, with null counting as 0. Int overflow
     * wraps, which is harmless here.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (buildNumber?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (deletionProtection?.hashCode() ?: 0)
        result = 31 * result + (endpoint?.hashCode() ?: 0)
        result = 31 * result + (id.hashCode())
        result = 31 * result + (kmsKeyIdentifier?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        // An Int's hash is the value itself, so the raw number is added directly, for example 31 *
        // result + 16.
        result = 31 * result + (provisionedMemory ?: 0)
        result = 31 * result + (publicConnectivity?.hashCode() ?: 0)
        result = 31 * result + (replicaCount ?: 0)
        result = 31 * result + (sourceSnapshotId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusReason?.hashCode() ?: 0)
        result = 31 * result + (vectorSearchConfiguration?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares field by field, and two nulls count as equal. The exact class check lets only
     * another UpdateGraphResponse match.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        // Safe after the class check above. This cast only gives access to the other object's
        // fields.
        other as UpdateGraphResponse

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
     * Starts from a builder holding this object's current values, then lets the block override
     * some of them. build() runs the required-field checks again, so setting arn, id or name to
     * null in the block throws.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateGraphResponse = Builder(this).apply(block).build()

    public companion object {
        // DSL entry point. It throws if the block leaves arn, id or name null.
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateGraphResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null

        /**
         * Status indicating the build number of the Neptune Analytics server.
         */
        public var buildNumber: kotlin.String? = null

        /**
         * Status indicating the time that the graph was originally created in the Neptune Analytics.
         */
        public var createTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * Status indicating whether deletion protection on the graph is enabled.
         */
        public var deletionProtection: kotlin.Boolean? = null

        /**
         * Status indicating the graph endpoint.
         */
        public var endpoint: kotlin.String? = null

        public var id: kotlin.String? = null

        /**
         * The KMS key used to encrypt and decrypt data in the graph
         *   being updated.
         */
        public var kmsKeyIdentifier: kotlin.String? = null

        public var name: kotlin.String? = null

        /**
         * Status indicating provisioned memory for the updated graph.
         */
        public var provisionedMemory: kotlin.Int? = null

        /**
         * Specifies whether or not the graph can be reachable over the
         *   internet.
         */
        public var publicConnectivity: kotlin.Boolean? = null

        /**
         * Number of replicas for this Neptune Analytics Graph.
         */
        public var replicaCount: kotlin.Int? = null

        /**
         * Specifies the snapshot ID to restore the graph from.
         */
        public var sourceSnapshotId: kotlin.String? = null

        /**
         * Status indicating the current status of the graph.
         */
        public var status: aws.sdk.kotlin.services.neptunegraph.model.GraphStatus? = null

        /**
         * Status indicating the reason if the status is unhealthy.
         */
        public var statusReason: kotlin.String? = null

        public var vectorSearchConfiguration: aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.neptunegraph.model.UpdateGraphResponse) : this() {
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

        /**
         * Same checks as the constructor. It fails when any required field is null.
         */
        @PublishedApi
        internal fun build(): UpdateGraphResponse = UpdateGraphResponse(this)

        /**
         * Replaces a null arn, id or name with an empty string so that build() cannot fail on
         * them. Optional fields stay as they are. It returns the same builder so calls can be
         * chained.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) {
                arn = ""
            }
            if (id == null) {
                id = ""
            }
            if (name == null) {
                name = ""
            }
            return this
        }

        /**
         * Builds a new VectorSearchConfiguration from the block. It replaces any value already set
         * here and does not merge into it.
         */
        public fun vectorSearchConfiguration(block: aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration.Builder.() -> kotlin.Unit) {
            this.vectorSearchConfiguration = aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration.invoke(block)
        }
    }
}
