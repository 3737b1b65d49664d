/*
 * Builds the GET /queries request for ListQueries: maxResults and state go in the query string,
 * graphIdentifier goes in a header, and no body is set. No input is required here; any null value
 * is simply left out.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ListQueriesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListQueriesOperationSerializer : HttpSerializer.NonStreaming<ListQueriesRequest> {
    override fun serialize(context: ExecutionContext, input: ListQueriesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/queries"
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.maxResults?.let { value ->
                add("maxResults", value.toString())
            }
            // The enum's wire string from value is sent, not its Kotlin name.
            input.state?.let { value ->
                add("state", value.value)
            }
        }
        builder.headers {
            // A null graphIdentifier leaves the header out entirely, so no empty header is sent.
            if (input.graphIdentifier != null) {
                append("graphIdentifier", input.graphIdentifier)
            }
        }
        return builder
    }
}
