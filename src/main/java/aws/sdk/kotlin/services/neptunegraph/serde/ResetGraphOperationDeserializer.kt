/*
 * Parses the ResetGraph response. deserialize routes any non-success status to
 * throwNeptuneGraphError, which always throws. On success it fills a ResetGraphResponse builder
 * from the JSON body and builds it. The body reader maps only id and status and skips every other
 * key.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GraphStatus
import aws.sdk.kotlin.services.neptunegraph.model.ResetGraphResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ResetGraphOperationDeserializer : HttpDeserializer.NonStreaming<ResetGraphResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResetGraphResponse {
        // Checked first so that an error body is never read as a ResetGraphResponse.
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = ResetGraphResponse.Builder()
        // With no payload, the response is built with id and status unset.
        if (payload != null) {
            deserializeResetGraphOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeResetGraphOperationBody(builder: ResetGraphResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // A body {"id":"g1","status":s} sets id to "g1" and status to
                // GraphStatus.fromValue(s).
                STATUS_DESCRIPTOR.index -> builder.status = GraphStatus.fromValue(deserializeString())
                // The loop ends at the close of the object. A key seen twice keeps its later
                // value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
