package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Provides details about an import task.
 */
public class ImportTaskDetails private constructor(builder: Builder) {
    /**
     * The number of dictionary entries processed during the import process.
     */
    public val dictionaryEntryCount: kotlin.Long = requireNotNull(builder.dictionaryEntryCount) { "A non-null value must be provided for dictionaryEntryCount" }

    /**
     * The number of errors encountered during the import process.
     */
    public val errorCount: kotlin.Int = requireNotNull(builder.errorCount) { "A non-null value must be provided for errorCount" }

    /**
     * Details about any errors that occurred during the import process.
     */
    public val errorDetails: kotlin.String? = builder.errorDetails

    /**
     * The percentage of the import task that has been completed.
     */
    public val progressPercentage: kotlin.Int = requireNotNull(builder.progressPercentage) { "A non-null value must be provided for progressPercentage" }

    /**
     * The time when the import process started.
     */
    public val startTime: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.startTime) { "A non-null value must be provided for startTime" }

    /**
     * The number of statements processed during the import process.
     */
    public val statementCount: kotlin.Long = requireNotNull(builder.statementCount) { "A non-null value must be provided for statementCount" }

    /**
     * The current status of the import process.
     */
    public val status: kotlin.String = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    /**
     * The number of seconds which have elapsed during the import process.
     */
    public val timeElapsedSeconds: kotlin.Long = requireNotNull(builder.timeElapsedSeconds) { "A non-null value must be provided for timeElapsedSeconds" }

    override fun toString(): kotlin.String = buildString {
        append("ImportTaskDetails(")
        append("dictionaryEntryCount=$dictionaryEntryCount,")
        append("errorCount=$errorCount,")
        // When errorDetails is absent it prints as the text "null".
        append("errorDetails=$errorDetails,")
        append("progressPercentage=$progressPercentage,")
        append("startTime=$startTime,")
        append("statementCount=$statementCount,")
        append("status=$status,")
        append("timeElapsedSeconds=$timeElapsedSeconds")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = dictionaryEntryCount.hashCode()
        // Int fields are added as they are, since an Int's hash is its own value. This must
        // combine exactly the fields that equals compares, or equal objects could hash
        // differently.
        result = 31 * result + (errorCount)
        // errorDetails is the only nullable field, and it contributes 0 when absent.
        result = 31 * result + (errorDetails?.hashCode() ?: 0)
        result = 31 * result + (progressPercentage)
        result = 31 * result + (startTime.hashCode())
        result = 31 * result + (statementCount.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (timeElapsedSeconds.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Exact class comparison means only another ImportTaskDetails can be equal.
        if (other == null || this::class != other::class) return false

        other as ImportTaskDetails

        if (dictionaryEntryCount != other.dictionaryEntryCount) return false
        if (errorCount != other.errorCount) return false
        if (errorDetails != other.errorDetails) return false
        if (progressPercentage != other.progressPercentage) return false
        if (startTime != other.startTime) return false
        if (statementCount != other.statementCount) return false
        if (status != other.status) return false
        if (timeElapsedSeconds != other.timeElapsedSeconds) return false

        return true
    }

    /**
     * The builder starts as a field-by-field copy of this instance, so the block only needs to set
     * what changes. build() validates again, so a block that sets a required field to null throws.
     */
    public fun copy(block: Builder.() -> Unit = {}): ImportTaskDetails {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public companion object {
        /**
         * Any required field left unset in the block makes build() throw IllegalArgumentException
         * with the matching "non-null value" message. Only errorDetails may be omitted.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): ImportTaskDetails = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The number of dictionary entries processed during the import process.
         */
        public var dictionaryEntryCount: kotlin.Long? = null

        /**
         * The number of errors encountered during the import process.
         */
        public var errorCount: kotlin.Int? = null

        /**
         * Details about any errors that occurred during the import process.
         */
        public var errorDetails: kotlin.String? = null

        /**
         * The percentage of the import task that has been completed.
         */
        public var progressPercentage: kotlin.Int? = null

        /**
         * The time when the import process started.
         */
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The number of statements processed during the import process.
         */
        public var statementCount: kotlin.Long? = null

        /**
         * The current status of the import process.
         */
        public var status: kotlin.String? = null

        /**
         * The number of seconds which have elapsed during the import process.
         */
        public var timeElapsedSeconds: kotlin.Long? = null

        /**
         * PublishedApi is needed because the public inline invoke calls this constructor and
         * build() from the caller's code.
         */
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ImportTaskDetails) : this() {
            this.dictionaryEntryCount = x.dictionaryEntryCount
            this.errorCount = x.errorCount
            this.errorDetails = x.errorDetails
            this.progressPercentage = x.progressPercentage
            this.startTime = x.startTime
            this.statementCount = x.statementCount
            this.status = x.status
            this.timeElapsedSeconds = x.timeElapsedSeconds
        }

        @PublishedApi
        internal fun build(): ImportTaskDetails = ImportTaskDetails(this)

        /**
         * Fills every required field that is still null with a zero-like default so build() cannot
         * fail its requireNotNull checks: 0 for counts, epoch second 0 for startTime, and an empty
         * string for status. errorDetails is optional and stays null. Values already set are never
         * overwritten, and the same builder is returned so build() can be chained.
         */
        internal fun correctErrors(): Builder {
            if (dictionaryEntryCount == null) dictionaryEntryCount = 0
            if (errorCount == null) errorCount = 0
            if (progressPercentage == null) progressPercentage = 0
            if (startTime == null) startTime = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (statementCount == null) statementCount = 0
            if (status == null) status = ""
            if (timeElapsedSeconds == null) timeElapsedSeconds = 0
            return this
        }
    }
}
