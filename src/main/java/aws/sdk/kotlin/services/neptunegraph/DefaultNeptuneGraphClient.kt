/*
 * Every operation hands its request, a fresh serializer and the matching deserializer to one
 * private execute routine. execute bridges two HTTP models. It turns the smithy request from the
 * serializer into a java.net.http request against the configured endpoint and awaits the reply
 * without blocking a thread. It then wraps the reply back into a smithy HttpCall for the
 * deserializer. Calls share only the immutable config and one JDK HttpClient, which java.net.http
 * allows to serve concurrent requests.
 */
package aws.sdk.kotlin.services.neptunegraph

import aws.sdk.kotlin.services.neptunegraph.model.*
import aws.sdk.kotlin.services.neptunegraph.serde.*
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

/**
 * Runs each operation through its serializer, sends the request to the configured endpoint with
 * java.net.http, and hands the response to the operation's deserializer.
 */
internal class DefaultNeptuneGraphClient(private val config: NeptuneGraphClient.Config) : NeptuneGraphClient {
    /**
     * The client is created once with JDK defaults and reused by every operation of this instance,
     * so calls share its connection handling.
     */
    private val httpClient = HttpClient.newHttpClient()

    /**
     * Each override builds a new serializer and deserializer pair on every call and delegates to
     * execute. A new operation needs the same one-line pairing and a matching interface method.
     */
    override suspend fun getQuery(input: GetQueryRequest): GetQueryResponse =
        execute(input, GetQueryOperationSerializer(), GetQueryOperationDeserializer())

    override suspend fun listQueries(input: ListQueriesRequest): ListQueriesResponse =
        execute(input, ListQueriesOperationSerializer(), ListQueriesOperationDeserializer())

    override suspend fun getGraphSummary(input: GetGraphSummaryRequest): GetGraphSummaryResponse =
        execute(input, GetGraphSummaryOperationSerializer(), GetGraphSummaryOperationDeserializer())

    override suspend fun listGraphs(input: ListGraphsRequest): ListGraphsResponse =
        execute(input, ListGraphsOperationSerializer(), ListGraphsOperationDeserializer())

    override suspend fun getGraph(input: GetGraphRequest): GetGraphResponse =
        execute(input, GetGraphOperationSerializer(), GetGraphOperationDeserializer())

    override suspend fun updateGraph(input: UpdateGraphRequest): UpdateGraphResponse =
        execute(input, UpdateGraphOperationSerializer(), UpdateGraphOperationDeserializer())

    override suspend fun resetGraph(input: ResetGraphRequest): ResetGraphResponse =
        execute(input, ResetGraphOperationSerializer(), ResetGraphOperationDeserializer())

    override suspend fun startGraph(input: StartGraphRequest): StartGraphResponse =
        execute(input, StartGraphOperationSerializer(), StartGraphOperationDeserializer())

    override suspend fun createGraphSnapshot(input: CreateGraphSnapshotRequest): CreateGraphSnapshotResponse =
        execute(input, CreateGraphSnapshotOperationSerializer(), CreateGraphSnapshotOperationDeserializer())

    override suspend fun getGraphSnapshot(input: GetGraphSnapshotRequest): GetGraphSnapshotResponse =
        execute(input, GetGraphSnapshotOperationSerializer(), GetGraphSnapshotOperationDeserializer())

    override suspend fun listGraphSnapshots(input: ListGraphSnapshotsRequest): ListGraphSnapshotsResponse =
        execute(input, ListGraphSnapshotsOperationSerializer(), ListGraphSnapshotsOperationDeserializer())

    override suspend fun restoreGraphFromSnapshot(input: RestoreGraphFromSnapshotRequest): RestoreGraphFromSnapshotResponse =
        execute(input, RestoreGraphFromSnapshotOperationSerializer(), RestoreGraphFromSnapshotOperationDeserializer())

    override suspend fun createGraphUsingImportTask(input: CreateGraphUsingImportTaskRequest): CreateGraphUsingImportTaskResponse =
        execute(input, CreateGraphUsingImportTaskOperationSerializer(), CreateGraphUsingImportTaskOperationDeserializer())

    override suspend fun getImportTask(input: GetImportTaskRequest): GetImportTaskResponse =
        execute(input, GetImportTaskOperationSerializer(), GetImportTaskOperationDeserializer())

    override suspend fun listImportTasks(input: ListImportTasksRequest): ListImportTasksResponse =
        execute(input, ListImportTasksOperationSerializer(), ListImportTasksOperationDeserializer())

    override suspend fun cancelImportTask(input: CancelImportTaskRequest): CancelImportTaskResponse =
        execute(input, CancelImportTaskOperationSerializer(), CancelImportTaskOperationDeserializer())

    override suspend fun startExportTask(input: StartExportTaskRequest): StartExportTaskResponse =
        execute(input, StartExportTaskOperationSerializer(), StartExportTaskOperationDeserializer())

    override suspend fun getExportTask(input: GetExportTaskRequest): GetExportTaskResponse =
        execute(input, GetExportTaskOperationSerializer(), GetExportTaskOperationDeserializer())

    override suspend fun cancelExportTask(input: CancelExportTaskRequest): CancelExportTaskResponse =
        execute(input, CancelExportTaskOperationSerializer(), CancelExportTaskOperationDeserializer())

    override suspend fun createPrivateGraphEndpoint(input: CreatePrivateGraphEndpointRequest): CreatePrivateGraphEndpointResponse =
        execute(input, CreatePrivateGraphEndpointOperationSerializer(), CreatePrivateGraphEndpointOperationDeserializer())

    override suspend fun getPrivateGraphEndpoint(input: GetPrivateGraphEndpointRequest): GetPrivateGraphEndpointResponse =
        execute(input, GetPrivateGraphEndpointOperationSerializer(), GetPrivateGraphEndpointOperationDeserializer())

    override suspend fun listPrivateGraphEndpoints(input: ListPrivateGraphEndpointsRequest): ListPrivateGraphEndpointsResponse =
        execute(input, ListPrivateGraphEndpointsOperationSerializer(), ListPrivateGraphEndpointsOperationDeserializer())

    private suspend fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // One context per call is passed to both serialize and deserialize, so both phases work on
        // the same context object.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        val body = request.body
        val builder = HttpRequest.newBuilder(URI.create(config.endpointUrl.trimEnd('/') + request.url))
            .method(request.method.name, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body))
        // Content-Type is added only when there is a body, and before the serializer's headers.
        // Builder.header appends rather than replaces, so a Content-Type from the serializer ends
        // up as a second value.
        if (body != null) builder.header("Content-Type", "application/json")
        request.headers.entries.forEach { (name, value) -> builder.header(name, value) }
        // sendAsync with await suspends the coroutine instead of blocking a thread. An I/O failure
        // is rethrown from here. An error status is not an exception at this point and travels on
        // inside the response.
        val response = httpClient.sendAsync(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        // An empty body becomes null, so a reply with no content reaches the deserializer as a
        // null payload rather than a zero-length array.
        val payload = response.body().takeIf { it.isNotEmpty() }
        // The JDK's map of header names to value lists and the raw status code are wrapped
        // unchanged. Interpreting the status is left entirely to the deserializer.
        val call = HttpCall(request, HttpResponse(HttpStatusCode(response.statusCode()), Headers(response.headers().map()), payload))
        // The payload is passed twice: inside the call's response and as its own argument.
        return deserializer.deserialize(context, call, payload)
    }
}
