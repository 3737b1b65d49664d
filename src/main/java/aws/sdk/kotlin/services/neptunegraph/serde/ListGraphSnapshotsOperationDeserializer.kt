package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ListGraphSnapshotsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListGraphSnapshotsOperationDeserializer : HttpDeserializer.NonStreaming<ListGraphSnapshotsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListGraphSnapshotsResponse {
        if (!call.response.status.isSuccess()) throwListGraphSnapshotsError(context, call, payload)

        val builder = ListGraphSnapshotsResponse.Builder()
        if (payload != null) {
            deserializeListGraphSnapshotsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
