/*
 * Builds a CreateGraphSnapshotResponse from an HTTP call. A non-success status is passed to
 * throwNeptuneGraphError before any parsing. A present body is read into a fresh builder, then
 * correctErrors runs and build produces the response. The body parser maps seven known JSON keys
 * onto builder fields. It converts status through SnapshotStatus.fromValue and reads
 * snapshotCreateTime as epoch seconds, and it skips keys it does not know.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.CreateGraphSnapshotResponse
import aws.sdk.kotlin.services.neptunegraph.model.SnapshotStatus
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class CreateGraphSnapshotOperationDeserializer : HttpDeserializer.NonStreaming<CreateGraphSnapshotResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateGraphSnapshotResponse {
        // Error statuses leave here, before a builder is created or the payload is read.
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = CreateGraphSnapshotResponse.Builder()
        // A null payload skips parsing, and correctErrors then runs on an empty builder.
        if (payload != null) {
            deserializeCreateGraphSnapshotOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Each descriptor's index comes from its position in OBJ_DESCRIPTOR, which is what the when
 * branches match on.
 */
private fun deserializeCreateGraphSnapshotOperationBody(builder: CreateGraphSnapshotResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val KMSKEYIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyIdentifier"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SNAPSHOTCREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("snapshotCreateTime"))
    val SOURCEGRAPHID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceGraphId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(KMSKEYIDENTIFIER_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SNAPSHOTCREATETIME_DESCRIPTOR)
        field(SOURCEGRAPHID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                KMSKEYIDENTIFIER_DESCRIPTOR.index -> builder.kmsKeyIdentifier = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The timestamp is read as seconds since the Unix epoch; for example 1700000000
                // becomes the instant 1700000000 seconds after 1970-01-01T00:00:00Z. A value in
                // milliseconds would be read as a time far in the future.
                SNAPSHOTCREATETIME_DESCRIPTOR.index -> builder.snapshotCreateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                SOURCEGRAPHID_DESCRIPTOR.index -> builder.sourceGraphId = deserializeString()
                // The status string goes through SnapshotStatus.fromValue instead of being stored
                // as raw text.
                STATUS_DESCRIPTOR.index -> builder.status = SnapshotStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
