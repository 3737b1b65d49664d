/*
 * Holds the result of creating a graph snapshot as an immutable value that is only assembled
 * through the nested mutable Builder. The constructor reads the builder once and requires arn, id
 * and name to be non-null, while the other four properties may stay null. The companion invoke and
 * copy both run a DSL block on a Builder and then call build, and copy first seeds that Builder
 * from an existing instance. correctErrors lets a partly filled Builder pass those null checks,
 * and equals, hashCode and toString all cover all seven properties.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The private constructor means Builder.build is the only way to create an instance, so the
 * requireNotNull checks below run for every object.
 */
class CreateGraphSnapshotResponse private constructor(builder: Builder) {
    /**
     * The ARN of the snapshot.
     */
    val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The ID of the snapshot.
     */
    val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }

    /**
     * The KMS key identifier for the KMS key of the snapshot.
     */
    val kmsKeyIdentifier: kotlin.String? = builder.kmsKeyIdentifier

    /**
     * The name of the snapshot.
     */
    val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The time when the snapshot was created.
     */
    val snapshotCreateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.snapshotCreateTime

    /**
     * The ID of the source graph.
     */
    val sourceGraphId: kotlin.String? = builder.sourceGraphId

    /**
     * The status of the snapshot.
     */
    val status: aws.sdk.kotlin.services.neptunegraph.model.SnapshotStatus? = builder.status

    companion object {
        /**
         * Lets callers write CreateGraphSnapshotResponse { arn = ...; id = ...; name = ... };
         * build throws IllegalArgumentException if the block leaves a required field null.
         */
        inline operator fun invoke(block: CreateGraphSnapshotResponse.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.neptunegraph.model.CreateGraphSnapshotResponse = CreateGraphSnapshotResponse.Builder().apply(block).build()
    }

    /**
     * Null optional fields print as the text null, so the output always lists all seven names in a
     * fixed order.
     */
    override fun toString(): kotlin.String = buildString {
        append("CreateGraphSnapshotResponse(")
        append("arn=$arn,")
        append("id=$id,")
        append("kmsKeyIdentifier=$kmsKeyIdentifier,")
        append("name=$name,")
        append("snapshotCreateTime=$snapshotCreateTime,")
        append("sourceGraphId=$sourceGraphId,")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds each property with the factor 31 and uses 0 for a null optional field, so two
        // instances that are equal under equals get the same hash.
        var result = arn.hashCode()
        result = 31 * result + (id.hashCode())
        result = 31 * result + (kmsKeyIdentifier?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (snapshotCreateTime?.hashCode() ?: 0)
        result = 31 * result + (sourceGraphId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares runtime classes before the cast below, so any object of another type returns
        // false instead of throwing.
        if (other == null || this::class != other::class) return false

        other as CreateGraphSnapshotResponse

        if (arn != other.arn) return false
        if (id != other.id) return false
        if (kmsKeyIdentifier != other.kmsKeyIdentifier) return false
        if (name != other.name) return false
        if (snapshotCreateTime != other.snapshotCreateTime) return false
        if (sourceGraphId != other.sourceGraphId) return false
        if (status != other.status) return false

        return true
    }

    /**
     * With the default empty block the copy equals this instance; a block changes only the fields
     * it assigns.
     */
    inline fun copy(block: CreateGraphSnapshotResponse.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.neptunegraph.model.CreateGraphSnapshotResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The ARN of the snapshot.
         */
        var arn: kotlin.String? = null

        /**
         * The ID of the snapshot.
         */
        var id: kotlin.String? = null

        /**
         * The KMS key identifier for the KMS key of the snapshot.
         */
        var kmsKeyIdentifier: kotlin.String? = null

        /**
         * The name of the snapshot.
         */
        var name: kotlin.String? = null

        /**
         * The time when the snapshot was created.
         */
        var snapshotCreateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The ID of the source graph.
         */
        var sourceGraphId: kotlin.String? = null

        /**
         * The status of the snapshot.
         */
        var status: aws.sdk.kotlin.services.neptunegraph.model.SnapshotStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.neptunegraph.model.CreateGraphSnapshotResponse) : this() {
            this.arn = x.arn
            this.id = x.id
            this.kmsKeyIdentifier = x.kmsKeyIdentifier
            this.name = x.name
            this.snapshotCreateTime = x.snapshotCreateTime
            this.sourceGraphId = x.sourceGraphId
            this.status = x.status
        }

        // Throws IllegalArgumentException if arn, id or name is still null at this point.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.neptunegraph.model.CreateGraphSnapshotResponse = CreateGraphSnapshotResponse(this)

        // Replaces a null arn, id or name with an empty string so build cannot fail; the optional
        // fields stay null, and returning this allows chaining into build.
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            if (id == null) { id = "" }
            if (name == null) { name = "" }
            return this
        }
    }
}
