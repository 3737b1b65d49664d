/*
 * Reads a JSON object into ExportTaskDetails: two written counts, a percentage, a start timestamp
 * and elapsed seconds. Five descriptors are registered in OBJ_DESCRIPTOR, and the read loop
 * dispatches on their indexes to fill a builder. The builder is corrected and built once the
 * object is exhausted. A key absent from the input leaves the matching builder property untouched.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ExportTaskDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeExportTaskDetailsDocument(deserializer: Deserializer): ExportTaskDetails {
    val builder = ExportTaskDetails.Builder()
    val NUMEDGESWRITTEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("numEdgesWritten"))
    val NUMVERTICESWRITTEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("numVerticesWritten"))
    val PROGRESSPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("progressPercentage"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val TIMEELAPSEDSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("timeElapsedSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NUMEDGESWRITTEN_DESCRIPTOR)
        field(NUMVERTICESWRITTEN_DESCRIPTOR)
        field(PROGRESSPERCENTAGE_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(TIMEELAPSEDSECONDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object and exits the labeled loop. An unknown key
            // hits else, and only its value is skipped.
            when (findNextFieldIndex()) {
                NUMEDGESWRITTEN_DESCRIPTOR.index -> builder.numEdgesWritten = deserializeLong()
                NUMVERTICESWRITTEN_DESCRIPTOR.index -> builder.numVerticesWritten = deserializeLong()
                // progressPercentage is read as an Int, unlike the Long counts around it, matching
                // its SerialKind.Integer descriptor.
                PROGRESSPERCENTAGE_DESCRIPTOR.index -> builder.progressPercentage = deserializeInt()
                // startTime is parsed as a number of seconds since the Unix epoch, not as a date
                // string, so a value of 90 becomes the instant 90 seconds after the epoch.
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                TIMEELAPSEDSECONDS_DESCRIPTOR.index -> builder.timeElapsedSeconds = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after every supplied field has been copied into the builder.
    builder.correctErrors()
    return builder.build()
}
