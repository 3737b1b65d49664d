package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ListPrivateGraphEndpointsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListPrivateGraphEndpointsOperationDeserializer : HttpDeserializer.NonStreaming<ListPrivateGraphEndpointsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ListPrivateGraphEndpointsResponse {
        val response = call.response
        // throwListPrivateGraphEndpointsError never returns, so execution past this line implies a
        // success status.
        if (!response.status.isSuccess()) throwListPrivateGraphEndpointsError(context, call, payload)

        val builder = ListPrivateGraphEndpointsResponse.Builder()

        // With no body the builder keeps its defaults, and correctErrors still runs before build.
        if (payload != null) {
            deserializeListPrivateGraphEndpointsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
