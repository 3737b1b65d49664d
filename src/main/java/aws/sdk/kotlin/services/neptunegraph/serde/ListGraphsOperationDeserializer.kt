package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ListGraphsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListGraphsOperationDeserializer : HttpDeserializer.NonStreaming<ListGraphsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListGraphsResponse {
        // A non-success status throws here, so the body is parsed only for success responses.
        if (!call.response.status.isSuccess()) throwListGraphsError(context, call, payload)

        val builder = ListGraphsResponse.Builder()
        // A missing body leaves every field unset, and correctErrors still runs before build.
        if (payload != null) {
            deserializeListGraphsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
