/*
 * Builds the HTTP GET request that fetches one import task. The path is a fixed "importtasks"
 * segment followed by the label-encoded taskIdentifier, so "t1" gives /importtasks/t1, and the
 * request has no body or query.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetImportTaskRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetImportTaskOperationSerializer : HttpSerializer.NonStreaming<GetImportTaskRequest> {
    override fun serialize(context: ExecutionContext, input: GetImportTaskRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null taskIdentifier throws IllegalArgumentException before the path is built.
            require(input.taskIdentifier != null) { "taskIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("importtasks"))
                // Label encoding escapes reserved characters in the identifier, so it forms
                // exactly one segment.
                add(PercentEncoding.SmithyLabel.encode(input.taskIdentifier))
            }
        }
        return builder
    }
}
