/*
 * Builds the HTTP request for listing graphs. It is a GET to /graphs with no body, adding
 * maxResults (as its decimal string) and nextToken as query parameters only when each is non-null,
 * so a request with both null produces the bare path.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ListGraphsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListGraphsOperationSerializer : HttpSerializer.NonStreaming<ListGraphsRequest> {
    override fun serialize(context: ExecutionContext, input: ListGraphsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/graphs"
        // Values are added decoded and encoded with the SmithyLabel scheme.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.maxResults?.let { value ->
                add("maxResults", value.toString())
            }
            input.nextToken?.let { value ->
                add("nextToken", value)
            }
        }
        return builder
    }
}
