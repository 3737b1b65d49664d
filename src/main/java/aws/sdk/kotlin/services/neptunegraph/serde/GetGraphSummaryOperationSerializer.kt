/*
 * Builds the HTTP GET request for a graph summary. The path is always /summary. The optional mode
 * becomes a query parameter, and graphIdentifier is sent as a header rather than as part of the
 * path.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetGraphSummaryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetGraphSummaryOperationSerializer : HttpSerializer.NonStreaming<GetGraphSummaryRequest> {
    override fun serialize(context: ExecutionContext, input: GetGraphSummaryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // The path is set as an already-encoded literal, because it has no variable parts.
        builder.url.path.encoded = "/summary"
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // A null mode adds nothing. Otherwise the enum's wire string is added, so a mode whose
            // value is v gives /summary?mode=v.
            input.mode?.let { value ->
                add("mode", value.value)
            }
        }
        builder.headers {
            // Unlike the path-label serializers, there is no require here: a null graphIdentifier
            // simply sends no header.
            if (input.graphIdentifier != null) {
                append("graphIdentifier", input.graphIdentifier)
            }
        }
        return builder
    }
}
