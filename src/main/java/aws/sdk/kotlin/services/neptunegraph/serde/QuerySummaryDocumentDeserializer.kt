/*
 * Reads one QuerySummary object from the deserializer passed in; ListQueries calls it for each
 * element of its queries array. Five keys map to builder fields: two integers, two strings and a
 * state enum. Anything else is skipped, and the builder is built when the object closes.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.QueryState
import aws.sdk.kotlin.services.neptunegraph.model.QuerySummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeQuerySummaryDocument(deserializer: Deserializer): QuerySummary {
    val builder = QuerySummary.Builder()
    val ELAPSED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("elapsed"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val QUERYSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("queryString"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("state"))
    val WAITED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("waited"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ELAPSED_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(QUERYSTRING_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(WAITED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // elapsed and waited are both read as Int values.
                ELAPSED_DESCRIPTOR.index -> builder.elapsed = deserializeInt()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // queryString is copied as the raw string from the JSON.
                QUERYSTRING_DESCRIPTOR.index -> builder.queryString = deserializeString()
                // state is read as a string and converted with QueryState.fromValue.
                STATE_DESCRIPTOR.index -> builder.state = QueryState.fromValue(deserializeString())
                WAITED_DESCRIPTOR.index -> builder.waited = deserializeInt()
                // A repeated key reassigns its field, so the last occurrence wins.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
