package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetQueryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetQueryOperationDeserializer : HttpDeserializer.NonStreaming<GetQueryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetQueryResponse {
        // throwGetQueryError returns Nothing, so only a success status reaches the builder.
        if (!call.response.status.isSuccess()) throwGetQueryError(context, call, payload)

        val builder = GetQueryResponse.Builder()
        // With a null payload, no body fields are set, but correctErrors still runs before build.
        payload?.let { deserializeGetQueryOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
