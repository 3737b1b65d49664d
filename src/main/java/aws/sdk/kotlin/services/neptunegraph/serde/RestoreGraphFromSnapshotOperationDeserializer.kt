/*
 * Parses a RestoreGraphFromSnapshot response into a RestoreGraphFromSnapshotResponse. deserialize
 * sends any non-success status to throwNeptuneGraphError, which always throws, and otherwise
 * passes the body to a private reader. That reader lists fifteen keys describing the restored
 * graph and matches each JSON key to a builder field through its descriptor. The nested
 * vectorSearchConfiguration object goes to deserializeVectorSearchConfigurationDocument on the
 * same deserializer. deserialize then corrects and builds the builder whether or not a body was
 * present.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GraphStatus
import aws.sdk.kotlin.services.neptunegraph.model.RestoreGraphFromSnapshotResponse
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

internal class RestoreGraphFromSnapshotOperationDeserializer : HttpDeserializer.NonStreaming<RestoreGraphFromSnapshotResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RestoreGraphFromSnapshotResponse {
        // throwNeptuneGraphError returns Nothing, so on an error status no response builder is
        // created.
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = RestoreGraphFromSnapshotResponse.Builder()
        if (payload != null) {
            // A null payload skips the reader, so every field stays unset before build.
            deserializeRestoreGraphFromSnapshotOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Writes into the builder passed in and returns nothing. Keys missing from the body leave their
 * builder fields as they were.
 */
private fun deserializeRestoreGraphFromSnapshotOperationBody(builder: RestoreGraphFromSnapshotResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val BUILDNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("buildNumber"))
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createTime"))
    val DELETIONPROTECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("deletionProtection"))
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpoint"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val KMSKEYIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyIdentifier"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROVISIONEDMEMORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("provisionedMemory"))
    val PUBLICCONNECTIVITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("publicConnectivity"))
    val REPLICACOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("replicaCount"))
    val SOURCESNAPSHOTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceSnapshotId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val VECTORSEARCHCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vectorSearchConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(BUILDNUMBER_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(DELETIONPROTECTION_DESCRIPTOR)
        field(ENDPOINT_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(KMSKEYIDENTIFIER_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROVISIONEDMEMORY_DESCRIPTOR)
        field(PUBLICCONNECTIVITY_DESCRIPTOR)
        field(REPLICACOUNT_DESCRIPTOR)
        field(SOURCESNAPSHOTID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
        field(VECTORSEARCHCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may come in any order, and unlisted keys are skipped. A key given twice
            // reassigns its field, so the later value wins.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                BUILDNUMBER_DESCRIPTOR.index -> builder.buildNumber = deserializeString()
                // createTime is read as epoch seconds, so the JSON number 12.5 becomes an instant
                // 12.5 seconds after the Unix epoch.
                CREATETIME_DESCRIPTOR.index -> builder.createTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // deletionProtection and publicConnectivity are read as JSON booleans.
                DELETIONPROTECTION_DESCRIPTOR.index -> builder.deletionProtection = deserializeBoolean()
                ENDPOINT_DESCRIPTOR.index -> builder.endpoint = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                KMSKEYIDENTIFIER_DESCRIPTOR.index -> builder.kmsKeyIdentifier = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // provisionedMemory and replicaCount are both read as Int values.
                PROVISIONEDMEMORY_DESCRIPTOR.index -> builder.provisionedMemory = deserializeInt()
                PUBLICCONNECTIVITY_DESCRIPTOR.index -> builder.publicConnectivity = deserializeBoolean()
                REPLICACOUNT_DESCRIPTOR.index -> builder.replicaCount = deserializeInt()
                SOURCESNAPSHOTID_DESCRIPTOR.index -> builder.sourceSnapshotId = deserializeString()
                // status arrives as a JSON string, and GraphStatus.fromValue turns it into the
                // enum.
                STATUS_DESCRIPTOR.index -> builder.status = GraphStatus.fromValue(deserializeString())
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                // The nested object is read through the same deserializer, so this loop resumes at
                // the key after it.
                VECTORSEARCHCONFIGURATION_DESCRIPTOR.index -> builder.vectorSearchConfiguration = deserializeVectorSearchConfigurationDocument(deserializer)
                // The loop ends only when findNextFieldIndex reports the end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
