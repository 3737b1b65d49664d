/*
 * Builds the ListImportTasks HTTP request as a GET to /importtasks with no body, carrying only the
 * optional paging inputs as query parameters.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ListImportTasksRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListImportTasksOperationSerializer : HttpSerializer.NonStreaming<ListImportTasksRequest> {
    override fun serialize(context: ExecutionContext, input: ListImportTasksRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/importtasks"
        // Each parameter is added only when set; maxResults = 10 with nextToken = "abc" gives
        // ?maxResults=10&nextToken=abc, and both null leave the bare path.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.maxResults?.also { add("maxResults", it.toString()) }
            input.nextToken?.also { add("nextToken", it) }
        }
        return builder
    }

}
