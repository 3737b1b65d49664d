package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetPrivateGraphEndpointResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetPrivateGraphEndpointOperationDeserializer : HttpDeserializer.NonStreaming<GetPrivateGraphEndpointResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPrivateGraphEndpointResponse {
        if (!call.response.status.isSuccess()) throwGetPrivateGraphEndpointError(context, call, payload)

        val builder = GetPrivateGraphEndpointResponse.Builder()
        if (payload != null) {
            deserializeGetPrivateGraphEndpointOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
