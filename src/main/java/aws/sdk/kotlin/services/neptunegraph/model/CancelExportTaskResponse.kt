/*
 * Holds the result of cancelling an export task as an immutable value whose properties can be set
 * only through the nested Builder. Callers either pass a configuration block to the companion
 * invoke or call copy on an existing instance; both fill a Builder and call build, which runs the
 * private constructor. Seven properties must be non-null when build runs, while parquetType and
 * statusReason may stay null. correctErrors can be called on a Builder before build so that a
 * builder missing required values still builds. equals, hashCode and toString all cover the same
 * nine properties.
 */
package aws.sdk.kotlin.services.neptunegraph.model

/**
 * Cancelled a Neptune analytics S3 export task.
 */
public class CancelExportTaskResponse private constructor(builder: Builder) {
    /**
     * The target S3 Bucket.
     */
    public val destination: kotlin.String

    /**
     * The file format.
     */
    public val format: aws.sdk.kotlin.services.neptunegraph.model.ExportFormat

    /**
     * The identifier for your graph.
     */
    public val graphId: kotlin.String

    /**
     * The identifier for your KMS key.
     */
    public val kmsKeyIdentifier: kotlin.String

    /**
     * Specifies how to serialize column types when exporting to Parquet format.
     */
    public val parquetType: aws.sdk.kotlin.services.neptunegraph.model.ParquetType?

    /**
     * The IAM role ARN to access your source S3 bucket.
     */
    public val roleArn: kotlin.String

    /**
     * The status of this export task.
     */
    public val status: aws.sdk.kotlin.services.neptunegraph.model.ExportTaskStatus

    /**
     * The reason for this status.
     */
    public val statusReason: kotlin.String?

    /**
     * The Task ID.
     */
    public val taskId: kotlin.String

    /**
     * Each required builder field goes through requireNotNull, which throws
     * IllegalArgumentException with the given message on the first null one, so no half-filled
     * response is ever created; parquetType and statusReason are copied as they are, null
     * included.
     */
    init {
        this.destination = requireNotNull(builder.destination) { "A non-null value must be provided for destination" }
        this.format = requireNotNull(builder.format) { "A non-null value must be provided for format" }
        this.graphId = requireNotNull(builder.graphId) { "A non-null value must be provided for graphId" }
        this.kmsKeyIdentifier = requireNotNull(builder.kmsKeyIdentifier) { "A non-null value must be provided for kmsKeyIdentifier" }
        this.parquetType = builder.parquetType
        this.roleArn = requireNotNull(builder.roleArn) { "A non-null value must be provided for roleArn" }
        this.status = requireNotNull(builder.status) { "A non-null value must be provided for status" }
        this.statusReason = builder.statusReason
        this.taskId = requireNotNull(builder.taskId) { "A non-null value must be provided for taskId" }
    }

    public companion object {
        /**
         * Lets callers write CancelExportTaskResponse { taskId = ...; ... }: the block runs
         * against a fresh Builder, and build then applies the null checks in init.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.neptunegraph.model.CancelExportTaskResponse = Builder().apply(block).build()
    }

    /**
     * Prints all nine properties in declaration order; a null optional shows as null.
     */
    override fun toString(): kotlin.String = buildString {
        append("CancelExportTaskResponse(")
        append("destination=$destination,")
        append("format=$format,")
        append("graphId=$graphId,")
        append("kmsKeyIdentifier=$kmsKeyIdentifier,")
        append("parquetType=$parquetType,")
        append("roleArn=$roleArn,")
        append("status=$status,")
        append("statusReason=$statusReason,")
        append("taskId=$taskId")
        append(")")
    }

    /**
     * Combines the properties in the same order as equals, multiplying by 31 at each step and
     * using 0 for a null optional, so two responses that equals treats as equal also get the same
     * hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = destination.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + graphId.hashCode()
        result = 31 * result + kmsKeyIdentifier.hashCode()
        result = 31 * result + (parquetType?.hashCode() ?: 0)
        result = 31 * result + roleArn.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (statusReason?.hashCode() ?: 0)
        result = 31 * result + taskId.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type, before any property
        // is compared.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.neptunegraph.model.CancelExportTaskResponse

        if (destination != other.destination) return false
        if (format != other.format) return false
        if (graphId != other.graphId) return false
        if (kmsKeyIdentifier != other.kmsKeyIdentifier) return false
        if (parquetType != other.parquetType) return false
        if (roleArn != other.roleArn) return false
        if (status != other.status) return false
        if (statusReason != other.statusReason) return false
        if (taskId != other.taskId) return false

        return true
    }

    /**
     * Seeds a Builder with this response's values and applies the block on top, so copy { status =
     * ... } keeps the other eight values; the original cannot change because its properties are
     * vals.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.neptunegraph.model.CancelExportTaskResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The target S3 Bucket.
         */
        public var destination: kotlin.String? = null

        /**
         * The file format.
         */
        public var format: aws.sdk.kotlin.services.neptunegraph.model.ExportFormat? = null

        /**
         * The identifier for your graph.
         */
        public var graphId: kotlin.String? = null

        /**
         * The identifier for your KMS key.
         */
        public var kmsKeyIdentifier: kotlin.String? = null

        /**
         * Specifies how to serialize column types when exporting to Parquet format.
         */
        public var parquetType: aws.sdk.kotlin.services.neptunegraph.model.ParquetType? = null

        /**
         * The IAM role ARN to access your source S3 bucket.
         */
        public var roleArn: kotlin.String? = null

        /**
         * The status of this export task.
         */
        public var status: aws.sdk.kotlin.services.neptunegraph.model.ExportTaskStatus? = null

        /**
         * The reason for this status.
         */
        public var statusReason: kotlin.String? = null

        /**
         * The Task ID.
         */
        public var taskId: kotlin.String? = null

        // @PublishedApi lets public inline code such as copy reach this internal constructor from
        // the caller's code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.neptunegraph.model.CancelExportTaskResponse) : this() {
            this.destination = x.destination
            this.format = x.format
            this.graphId = x.graphId
            this.kmsKeyIdentifier = x.kmsKeyIdentifier
            this.parquetType = x.parquetType
            this.roleArn = x.roleArn
            this.status = x.status
            this.statusReason = x.statusReason
            this.taskId = x.taskId
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.neptunegraph.model.CancelExportTaskResponse = aws.sdk.kotlin.services.neptunegraph.model.CancelExportTaskResponse(this)

        // Replaces each null required field with a placeholder, an empty string for text and
        // SdkUnknown("no value provided") for format and status, so a later build cannot fail;
        // optional fields stay null and the same builder is returned for chaining.
        internal fun correctErrors(): Builder {
            if (destination == null) destination = ""
            if (format == null) format = aws.sdk.kotlin.services.neptunegraph.model.ExportFormat.SdkUnknown("no value provided")
            if (graphId == null) graphId = ""
            if (kmsKeyIdentifier == null) kmsKeyIdentifier = ""
            if (roleArn == null) roleArn = ""
            if (status == null) status = aws.sdk.kotlin.services.neptunegraph.model.ExportTaskStatus.SdkUnknown("no value provided")
            if (taskId == null) taskId = ""
            return this
        }
    }
}
