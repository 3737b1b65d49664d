/*
 * Reads one JSON object into ImportTaskDetails, mapping eight keys and skipping any others. There
 * are three long counters, two int fields, an epoch-seconds start time and two strings. The caller
 * positions the shared deserializer at the object. After the loop, correctErrors runs and the
 * built value is returned.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ImportTaskDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** correctErrors fills any required member the service left out, so build() does not throw. */
internal fun deserializeImportTaskDetailsDocument(deserializer: Deserializer): ImportTaskDetails {
    // The builder starts empty, and each key found below sets exactly one of its members.
    val builder = ImportTaskDetails.Builder()
    // Long kind is used for the counters, and the loop reads them with deserializeLong to match.
    val DICTIONARYENTRYCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("dictionaryEntryCount"))
    // errorCount and progressPercentage are read as Int, while the three other counters use Long.
    val ERRORCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("errorCount"))
    val ERRORDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorDetails"))
    val PROGRESSPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("progressPercentage"))
    // The start time is read below as epoch seconds, so a value of 2 means two seconds after the
    // epoch.
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val STATEMENTCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("statementCount"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TIMEELAPSEDSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("timeElapsedSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DICTIONARYENTRYCOUNT_DESCRIPTOR)
        field(ERRORCOUNT_DESCRIPTOR)
        field(ERRORDETAILS_DESCRIPTOR)
        field(PROGRESSPERCENTAGE_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATEMENTCOUNT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TIMEELAPSEDSECONDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each numeric key is read with the call that matches its descriptor kind. A key
                // that repeats overwrites the earlier value.
                DICTIONARYENTRYCOUNT_DESCRIPTOR.index -> builder.dictionaryEntryCount = deserializeLong()
                ERRORCOUNT_DESCRIPTOR.index -> builder.errorCount = deserializeInt()
                ERRORDETAILS_DESCRIPTOR.index -> builder.errorDetails = deserializeString()
                PROGRESSPERCENTAGE_DESCRIPTOR.index -> builder.progressPercentage = deserializeInt()
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATEMENTCOUNT_DESCRIPTOR.index -> builder.statementCount = deserializeLong()
                // Unlike the task's status, this one is free text, not an enum.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                // timeElapsedSeconds stays a raw Long count of seconds and is not turned into a
                // duration.
                TIMEELAPSEDSECONDS_DESCRIPTOR.index -> builder.timeElapsedSeconds = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the loop, even if the object had no keys.
    builder.correctErrors()
    return builder.build()
}
