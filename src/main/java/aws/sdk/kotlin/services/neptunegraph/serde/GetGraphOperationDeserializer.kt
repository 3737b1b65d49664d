/*
 * Turns a GetGraph HTTP response into a GetGraphResponse. A non-success status is passed to
 * throwNeptuneGraphError together with the raw payload. Otherwise, a JSON body, if there is one,
 * is read key by key into a builder, and then correctErrors and build are called. Only the
 * "status" key is mapped; every other key in the body is skipped.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetGraphResponse
import aws.sdk.kotlin.services.neptunegraph.model.GraphStatus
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

internal class GetGraphOperationDeserializer : HttpDeserializer.NonStreaming<GetGraphResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetGraphResponse {
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = GetGraphResponse.Builder()
        // With a null payload no parsing happens, and the builder keeps its defaults going into
        // correctErrors.
        if (payload != null) {
            deserializeGetGraphOperationBody(builder, payload)
        }
        // This runs on both paths, so an empty response and a parsed one go through the same step
        // before build.
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeGetGraphOperationBody(builder: GetGraphResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call. The loop below dispatches on the index that
    // OBJ_DESCRIPTOR assigns to each field.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string is mapped through GraphStatus.fromValue. For example,
                // {"status":"X","name":"g"} sets status from "X" and skips name.
                STATUS_DESCRIPTOR.index -> builder.status = GraphStatus.fromValue(deserializeString())
                // When the object's keys run out, the index is null and the loop stops. Any key
                // without a descriptor is consumed by skipValue so that the reader stays aligned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
