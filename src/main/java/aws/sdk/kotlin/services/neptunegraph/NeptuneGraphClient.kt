/*
 * Declares the public client surface as one suspend function per service operation, each mapping a
 * request model to its response model. Callers get an instance through the companion's invoke.
 * invoke runs the caller's block on a Config.Builder, builds an immutable Config from it and
 * passes that to DefaultNeptuneGraphClient. The endpoint check happens while Config is built, so
 * no client can exist without an endpoint URL.
 */
package aws.sdk.kotlin.services.neptunegraph

import aws.sdk.kotlin.services.neptunegraph.model.*
import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A client of the graph service. Create one with `NeptuneGraphClient { endpointUrl = "http://host:port" }`
 * and call its operations from a coroutine; a service error comes back as the
 * [NeptuneGraphException] subclass that its error code names.
 */
public interface NeptuneGraphClient {
    public suspend fun getQuery(input: GetQueryRequest): GetQueryResponse

    public suspend fun listQueries(input: ListQueriesRequest): ListQueriesResponse

    public suspend fun getGraphSummary(input: GetGraphSummaryRequest): GetGraphSummaryResponse

    public suspend fun listGraphs(input: ListGraphsRequest): ListGraphsResponse

    public suspend fun getGraph(input: GetGraphRequest): GetGraphResponse

    public suspend fun updateGraph(input: UpdateGraphRequest): UpdateGraphResponse

    public suspend fun resetGraph(input: ResetGraphRequest): ResetGraphResponse

    public suspend fun startGraph(input: StartGraphRequest): StartGraphResponse

    public suspend fun createGraphSnapshot(input: CreateGraphSnapshotRequest): CreateGraphSnapshotResponse

    public suspend fun getGraphSnapshot(input: GetGraphSnapshotRequest): GetGraphSnapshotResponse

    public suspend fun listGraphSnapshots(input: ListGraphSnapshotsRequest): ListGraphSnapshotsResponse

    public suspend fun restoreGraphFromSnapshot(input: RestoreGraphFromSnapshotRequest): RestoreGraphFromSnapshotResponse

    public suspend fun createGraphUsingImportTask(input: CreateGraphUsingImportTaskRequest): CreateGraphUsingImportTaskResponse

    public suspend fun getImportTask(input: GetImportTaskRequest): GetImportTaskResponse

    public suspend fun listImportTasks(input: ListImportTasksRequest): ListImportTasksResponse

    public suspend fun cancelImportTask(input: CancelImportTaskRequest): CancelImportTaskResponse

    public suspend fun startExportTask(input: StartExportTaskRequest): StartExportTaskResponse

    public suspend fun getExportTask(input: GetExportTaskRequest): GetExportTaskResponse

    public suspend fun cancelExportTask(input: CancelExportTaskRequest): CancelExportTaskResponse

    public suspend fun createPrivateGraphEndpoint(input: CreatePrivateGraphEndpointRequest): CreatePrivateGraphEndpointResponse

    public suspend fun getPrivateGraphEndpoint(input: GetPrivateGraphEndpointRequest): GetPrivateGraphEndpointResponse

    public suspend fun listPrivateGraphEndpoints(input: ListPrivateGraphEndpointsRequest): ListPrivateGraphEndpointsResponse

    /**
     * The constructor is private, so a Config only comes from Builder.build, and every Config has
     * passed the requireNotNull check on endpointUrl.
     */
    public class Config private constructor(builder: Builder) {
        /** The service's base URL, such as "http://127.0.0.1:8182". */
        public val endpointUrl: String = requireNotNull(builder.endpointUrl) { "endpointUrl must be set" }

        @SdkDsl
        public class Builder {
            /**
             * This stays null until the caller's block sets it. Leaving it null makes build throw
             * IllegalArgumentException with the message "endpointUrl must be set".
             */
            public var endpointUrl: String? = null

            /**
             * build is internal, so code outside the module gets a Config only through the
             * companion's invoke.
             */
            @PublishedApi
            internal fun build(): Config = Config(this)
        }
    }

    public companion object {
        /**
         * Every call gets its own builder. An exception from the caller's block, or from the
         * endpoint check, propagates before any HTTP client is created.
         */
        public operator fun invoke(block: Config.Builder.() -> Unit): NeptuneGraphClient =
            DefaultNeptuneGraphClient(Config.Builder().apply(block).build())
    }
}
