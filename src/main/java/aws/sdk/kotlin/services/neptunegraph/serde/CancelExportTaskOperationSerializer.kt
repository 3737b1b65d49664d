/*
 * Builds the HTTP request to cancel an export task: DELETE on exporttasks/{taskIdentifier}, with
 * no body. The task identifier is required because it is part of the path.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.CancelExportTaskRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CancelExportTaskOperationSerializer : HttpSerializer.NonStreaming<CancelExportTaskRequest> {
    override fun serialize(context: ExecutionContext, input: CancelExportTaskRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Fails with IllegalArgumentException before any path segment is added when
            // taskIdentifier is null.
            require(input.taskIdentifier != null) { "taskIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("exporttasks"))
                // SmithyLabel encoding percent-encodes the identifier as one path segment, so a
                // slash in it cannot add another segment.
                add(PercentEncoding.SmithyLabel.encode(input.taskIdentifier))
            }
        }
        return builder
    }
}
