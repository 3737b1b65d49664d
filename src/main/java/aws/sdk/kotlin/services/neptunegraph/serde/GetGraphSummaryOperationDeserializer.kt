/*
 * Turns a GetGraphSummary HTTP response into a GetGraphSummaryResponse. A non-success status goes
 * to throwNeptuneGraphError. Otherwise the optional JSON body is parsed into a builder, and
 * correctErrors and build follow. The body holds a nested graphSummary object, which is handed to
 * its own document deserializer, plus a timestamp and a version string.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetGraphSummaryResponse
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

internal class GetGraphSummaryOperationDeserializer : HttpDeserializer.NonStreaming<GetGraphSummaryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetGraphSummaryResponse {
        // Errors leave through throwNeptuneGraphError before the builder is created.
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = GetGraphSummaryResponse.Builder()
        if (payload != null) {
            deserializeGetGraphSummaryOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeGetGraphSummaryOperationBody(builder: GetGraphSummaryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Struct kind marks graphSummary as a nested JSON object rather than a scalar.
    val GRAPHSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("graphSummary"))
    val LASTSTATISTICSCOMPUTATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastStatisticsComputationTime"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GRAPHSUMMARY_DESCRIPTOR)
        field(LASTSTATISTICSCOMPUTATIONTIME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read by deserializeGraphDataSummaryDocument on the same
                // deserializer. It must consume the whole nested value so that the next
                // findNextFieldIndex starts at the following key.
                GRAPHSUMMARY_DESCRIPTOR.index -> builder.graphSummary = deserializeGraphDataSummaryDocument(deserializer)
                // The value is read as epoch seconds, so a number such as 60 becomes an instant
                // one minute after the epoch.
                LASTSTATISTICSCOMPUTATIONTIME_DESCRIPTOR.index -> builder.lastStatisticsComputationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The version is kept as a plain string, with no parsing.
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // The end of the object stops the loop, and keys that are not registered are
                // skipped whole.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
