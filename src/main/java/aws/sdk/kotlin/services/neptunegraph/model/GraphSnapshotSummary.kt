/*
 * Holds a snapshot's ID, name, ARN and SnapshotStatus, each nullable and copied from the Builder
 * at build time. It declares no equals override, so two instances with the same values still
 * compare by identity.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GraphSnapshotSummary private constructor(builder: Builder) {
    public val id: kotlin.String? = builder.id
    public val name: kotlin.String? = builder.name
    public val arn: kotlin.String? = builder.arn
    public val status: SnapshotStatus? = builder.status

    @SdkDsl
    public class Builder {
        public var id: kotlin.String? = null
        public var name: kotlin.String? = null
        public var arn: kotlin.String? = null
        public var status: SnapshotStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GraphSnapshotSummary = GraphSnapshotSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
