package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.CreatePrivateGraphEndpointResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreatePrivateGraphEndpointOperationDeserializer : HttpDeserializer.NonStreaming<CreatePrivateGraphEndpointResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePrivateGraphEndpointResponse {
        val response = call.response
        // Error statuses go to the error handler before any body parsing.
        if (!response.status.isSuccess()) throwCreatePrivateGraphEndpointError(context, call, payload)

        val builder = CreatePrivateGraphEndpointResponse.Builder()
        // A null payload leaves the builder unset.
        if (payload != null) {
            deserializeCreatePrivateGraphEndpointOperationBody(builder, payload)
        }

        // Runs on both paths, parsed or empty, before build().
        builder.correctErrors()
        return builder.build()
    }
}
