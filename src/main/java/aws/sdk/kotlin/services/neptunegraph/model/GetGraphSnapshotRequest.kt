/*
 * Holds the one optional snapshot identifier for a request, and every instance is built through
 * the Builder. The companion invoke creates an empty Builder, runs the caller's block on it and
 * calls build. copy does the same, but first seeds the Builder from an existing instance so
 * unchanged fields carry over. Equality, hashing and the text form all depend on that single
 * field.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetGraphSnapshotRequest private constructor(builder: Builder) {
    public val snapshotIdentifier: kotlin.String? = builder.snapshotIdentifier

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetGraphSnapshotRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetGraphSnapshotRequest(")
        append("snapshotIdentifier=$snapshotIdentifier")
        append(")")
    }

    override fun hashCode(): Int {
        // A null identifier hashes to 0, so it collides with any other request whose identifier is
        // also null.
        var result = snapshotIdentifier?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetGraphSnapshotRequest

        if (snapshotIdentifier != other.snapshotIdentifier) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetGraphSnapshotRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var snapshotIdentifier: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetGraphSnapshotRequest) : this() {
            this.snapshotIdentifier = x.snapshotIdentifier
        }

        @PublishedApi
        internal fun build(): GetGraphSnapshotRequest = GetGraphSnapshotRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
