/*
 * Carries a snapshot description in which arn, id and name are required and the other four fields
 * may be null. The caller fills the mutable Builder, and build passes it to the private
 * constructor, which reads each field once. There, requireNotNull throws IllegalArgumentException
 * if a required field is still null. Calling correctErrors before build fills those three fields
 * with empty strings, so construction cannot fail on them. Both invoke and copy go through this
 * same Builder-then-build path.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetGraphSnapshotResponse private constructor(builder: Builder) {
    /**
     * The message names the field, so a failure in build shows which required value was missing.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val kmsKeyIdentifier: kotlin.String? = builder.kmsKeyIdentifier
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val snapshotCreateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.snapshotCreateTime
    public val sourceGraphId: kotlin.String? = builder.sourceGraphId
    public val status: SnapshotStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetGraphSnapshotResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetGraphSnapshotResponse(")
        append("arn=$arn,")
        append("id=$id,")
        append("kmsKeyIdentifier=$kmsKeyIdentifier,")
        append("name=$name,")
        append("snapshotCreateTime=$snapshotCreateTime,")
        append("sourceGraphId=$sourceGraphId,")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order with multiplier 31, and each nullable field adds
        // 0 when null; for example, if arn hashes to 1 and id to 2, the value after the id step is
        // 31 * 1 + 2 = 33.
        var result = arn.hashCode()
        result = 31 * result + (id.hashCode())
        result = 31 * result + (kmsKeyIdentifier?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (snapshotCreateTime?.hashCode() ?: 0)
        result = 31 * result + (sourceGraphId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetGraphSnapshotResponse

        if (arn != other.arn) return false
        if (id != other.id) return false
        if (kmsKeyIdentifier != other.kmsKeyIdentifier) return false
        if (name != other.name) return false
        if (snapshotCreateTime != other.snapshotCreateTime) return false
        if (sourceGraphId != other.sourceGraphId) return false
        if (status != other.status) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetGraphSnapshotResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var id: kotlin.String? = null
        public var kmsKeyIdentifier: kotlin.String? = null
        public var name: kotlin.String? = null
        public var snapshotCreateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var sourceGraphId: kotlin.String? = null
        public var status: SnapshotStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetGraphSnapshotResponse) : this() {
            // Every field is copied, so a copy block that sets only some fields keeps the rest,
            // including the optional ones, from the source.
            this.arn = x.arn
            this.id = x.id
            this.kmsKeyIdentifier = x.kmsKeyIdentifier
            this.name = x.name
            this.snapshotCreateTime = x.snapshotCreateTime
            this.sourceGraphId = x.sourceGraphId
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): GetGraphSnapshotResponse = GetGraphSnapshotResponse(this)

        // Only arn, id and name are filled because they are the only fields the constructor
        // requires; the optional fields stay null.
        internal fun correctErrors(): Builder = apply {
            if (arn == null) { arn = "" }
            if (id == null) { id = "" }
            if (name == null) { name = "" }
        }
    }
}
