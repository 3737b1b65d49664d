/*
 * Parses a ListQueries HTTP response into a ListQueriesResponse. deserialize first sends any
 * non-success status to the shared throwNeptuneGraphError, which never returns. Otherwise the
 * private body reader fills the builder from the queries array, handing each element to
 * deserializeQuerySummaryDocument on the same JSON deserializer. Only the queries key is mapped
 * from the body.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ListQueriesResponse
import aws.sdk.kotlin.services.neptunegraph.model.QuerySummary
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListQueriesOperationDeserializer : HttpDeserializer.NonStreaming<ListQueriesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListQueriesResponse {
        // throwNeptuneGraphError returns Nothing, so the lines below run only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = ListQueriesResponse.Builder()
        // A null payload leaves queries unset rather than empty, and correctErrors and build still
        // run.
        if (payload != null) {
            deserializeListQueriesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeListQueriesOperationBody(builder: ListQueriesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val QUERIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("queries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QUERIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys other than queries go to skipValue, and a missing queries key leaves the
            // builder field untouched.
            when (findNextFieldIndex()) {
                // Elements are parsed in array order, so the list keeps the server's order, and an
                // empty array gives an empty list.
                QUERIES_DESCRIPTOR.index -> builder.queries = deserializer.deserializeList(QUERIES_DESCRIPTOR) {
                    val col0 = mutableListOf<QuerySummary>()
                    while (hasNextElement()) {
                        // A JSON null entry in queries throws DeserializationException, and no
                        // response is returned.
                        val el0 = if (nextHasValue()) {
                            deserializeQuerySummaryDocument(deserializer)
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'queries'.")
                        }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
