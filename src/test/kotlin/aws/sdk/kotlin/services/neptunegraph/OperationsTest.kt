/*
 * Calls each operation through the client and checks the decoded responses field by field. The
 * expected values come from the data behind the service the client talks to, so ids such as g-1,
 * gs-1 and t-done must exist there with the asserted contents. Some tests create a task first and
 * then read it back, which ties a create call to later get, list or cancel calls.
 */
package aws.sdk.kotlin.services.neptunegraph

import aws.sdk.kotlin.services.neptunegraph.model.*
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class OperationsTest : ServiceTest() {
    @Test
    fun getQuery() = test {
        val query = client.getQuery(GetQueryRequest { graphIdentifier = "g-1"; queryId = "q-2" })
        assertEquals("q-2", query.id)
        assertEquals("MATCH (a)-->(b) RETURN b", query.queryString)
        assertEquals(QueryState.Waiting, query.state)
        assertEquals(15, query.waited)
        // waited and elapsed decode as numbers, here 15 and 0 for a query that is still waiting.
        assertEquals(0, query.elapsed)
    }

    @Test
    fun listQueriesFiltersByState() = test {
        // maxResults 10 exceeds the two queries, so one page holds both, in the order q-1, q-2.
        val all = client.listQueries(ListQueriesRequest { graphIdentifier = "g-1"; maxResults = 10; state = QueryStateInput.All })
        assertEquals(listOf("q-1", "q-2"), all.queries.map { it.id })
        // Filtering to Running leaves one query, and single() below fails unless exactly one is
        // returned.
        val running = client.listQueries(ListQueriesRequest { graphIdentifier = "g-1"; state = QueryStateInput.Running })
        assertEquals(listOf(QueryState.Running), running.queries.map { it.state })
        assertEquals(120, running.queries.single().elapsed)
    }

    @Test
    fun getGraphSummaryInBothModes() = test {
        val detailed = client.getGraphSummary(GetGraphSummaryRequest { graphIdentifier = "g-1"; mode = GraphSummaryMode.Detailed })
        assertEquals("7", detailed.version)
        assertEquals(Instant.fromEpochSeconds(1735693200), detailed.lastStatisticsComputationTime)
        val summary = detailed.graphSummary!!
        // Counts decode as Long, hence 3L here and 2L below.
        assertEquals(3L, summary.numNodes)
        assertEquals(listOf("knows"), summary.edgeLabels)
        // nodeProperties is a list of maps from property name to count.
        assertEquals(listOf(mapOf("name" to 3L)), summary.nodeProperties)
        assertEquals(listOf("knows"), summary.nodeStructures!!.single().distinctOutgoingEdgeLabels)
        assertEquals(2L, summary.edgeStructures!!.single().count)
        // A second identical call must give an equal response, which relies on structural equality
        // of the response and its nested summary.
        assertEquals(detailed, client.getGraphSummary(GetGraphSummaryRequest { graphIdentifier = "g-1"; mode = GraphSummaryMode.Detailed }))

        val basic = client.getGraphSummary(GetGraphSummaryRequest { graphIdentifier = "g-1"; mode = GraphSummaryMode.Basic })
        // In Basic mode the structure lists are absent, while the counts are still filled.
        assertNull(basic.graphSummary!!.nodeStructures)
        assertEquals(2L, basic.graphSummary!!.numEdges)
    }

    @Test
    fun listGraphsPagesWithNextToken() = test {
        // With maxResults 3, the first page holds three graphs and carries a nextToken. The second
        // page holds the remaining two with a null token, so five graphs are listed in all.
        val first = client.listGraphs(ListGraphsRequest { maxResults = 3 })
        assertEquals(listOf("g-1", "g-deleting", "g-stopping"), first.graphs.map { it.id })
        assertEquals(GraphStatus.Available, first.graphs[0].status)
        assertEquals("social", first.graphs[0].name)
        val second = client.listGraphs(ListGraphsRequest { maxResults = 3; nextToken = first.nextToken })
        assertEquals(listOf("g-failed", "g-nostatus"), second.graphs.map { it.id })
        assertNull(second.nextToken)
    }

    @Test
    fun getGraph() = test {
        // The id g-failed is expected to report the status Failed.
        assertEquals(GraphStatus.Failed, client.getGraph(GetGraphRequest { graphIdentifier = "g-failed" }).status)
    }

    @Test
    fun updateGraph() = test {
        // Only memory and deletion protection are sent. The other asserted fields come back from
        // the existing graph, e.g. the name social and publicConnectivity false.
        val updated = client.updateGraph(
            UpdateGraphRequest { graphIdentifier = "g-1"; provisionedMemory = 32; deletionProtection = false },
        )
        assertEquals(32, updated.provisionedMemory)
        assertEquals(false, updated.deletionProtection)
        assertEquals(false, updated.publicConnectivity)
        assertEquals(GraphStatus.Updating, updated.status)
        assertEquals("social", updated.name)
        assertEquals(8, updated.vectorSearchConfiguration!!.dimension)
        assertEquals(Instant.fromEpochSeconds(1735689600), updated.createTime)
        // copy with an equal but newly built configuration must compare equal, so equality looks
        // at field values, not identity.
        assertEquals(updated, updated.copy { vectorSearchConfiguration = VectorSearchConfiguration { dimension = 8 } })
    }

    @Test
    fun resetGraph() = test {
        // skipSnapshot is set; the response still names the graph and shows it in Resetting.
        val reset = client.resetGraph(ResetGraphRequest { graphIdentifier = "g-1"; skipSnapshot = true })
        assertEquals("g-1", reset.id)
        assertEquals(GraphStatus.Resetting, reset.status)
    }

    @Test
    fun startGraph() = test {
        val started = client.startGraph(StartGraphRequest { graphIdentifier = "g-1" })
        // The start call returns the full graph description read by
        // StartGraphOperationDeserializer, including the memory of 16.
        assertEquals(GraphStatus.Starting, started.status)
        assertEquals("arn:standin:graph/g-1", started.arn)
        assertEquals(16, started.provisionedMemory)
    }

    @Test
    fun createGraphSnapshot() = test {
        // The requested name is echoed back, and the create time is only checked for presence.
        val snapshot = client.createGraphSnapshot(CreateGraphSnapshotRequest { graphIdentifier = "g-1"; snapshotName = "weekly" })
        assertEquals("weekly", snapshot.name)
        assertEquals("g-1", snapshot.sourceGraphId)
        assertEquals(SnapshotStatus.Creating, snapshot.status)
        assertNotNull(snapshot.snapshotCreateTime)
    }

    @Test
    fun getGraphSnapshot() = test {
        val snapshot = client.getGraphSnapshot(GetGraphSnapshotRequest { snapshotIdentifier = "gs-1" })
        assertEquals("nightly", snapshot.name)
        assertEquals("g-1", snapshot.sourceGraphId)
        // Unlike in createGraphSnapshot, the create time is compared exactly here.
        assertEquals(Instant.fromEpochSeconds(1735696800), snapshot.snapshotCreateTime)
        assertEquals(SnapshotStatus.Available, snapshot.status)
    }

    @Test
    fun listGraphSnapshotsOfOneGraph() = test {
        // Filtering by g-1 is expected to return exactly gs-1.
        val snapshots = client.listGraphSnapshots(ListGraphSnapshotsRequest { graphIdentifier = "g-1" })
        assertEquals(listOf("gs-1"), snapshots.graphSnapshots.map { it.id })
        assertEquals(SnapshotStatus.Available, snapshots.graphSnapshots.single().status)
    }

    @Test
    fun restoreGraphFromSnapshot() = test {
        // The body carries graphName restored, which the new graph takes as its name, while
        // sourceSnapshotId links it to gs-1 from the path.
        val graph = client.restoreGraphFromSnapshot(RestoreGraphFromSnapshotRequest { snapshotIdentifier = "gs-1"; graphName = "restored" })
        assertEquals("restored", graph.name)
        assertEquals("gs-1", graph.sourceSnapshotId)
        assertEquals(GraphStatus.Creating, graph.status)
        assertEquals(16, graph.provisionedMemory)
    }

    @Test
    fun createGraphUsingImportTask() = test {
        // Sets most optional inputs, including a union import option built with
        // ImportOptions.Neptune, so the call must accept all of them.
        val created = client.createGraphUsingImportTask(
            CreateGraphUsingImportTaskRequest {
                graphName = "people"
                source = "store://bucket/people/"
                roleArn = "arn:standin:role/in"
                format = Format.OpenCypher
                minProvisionedMemory = 32
                vectorSearchConfiguration = VectorSearchConfiguration { dimension = 4 }
                importOptions = ImportOptions.Neptune(NeptuneImportOptions { s3ExportPath = "store://bucket/x"; preserveEdgeIds = true })
            },
        )
        assertEquals(ImportTaskStatus.Initializing, created.status)
        // A graph created through an import task is expected to be in Importing, read via getGraph
        // on the returned graphId.
        assertEquals(GraphStatus.Importing, client.getGraph(GetGraphRequest { graphIdentifier = created.graphId }).status)
        // single with a predicate finds the created task among all listed ones, and fails if none
        // or several match.
        val task = client.listImportTasks(ListImportTasksRequest {}).tasks.single { it.taskId == created.taskId }
        assertEquals("store://bucket/people/", task.source)
    }

    @Test
    fun getImportTask() = test {
        // Only the required inputs are given here.
        val created = client.createGraphUsingImportTask(
            CreateGraphUsingImportTaskRequest { graphName = "people"; source = "store://bucket/p/"; roleArn = "arn:standin:role/in" },
        )
        val task = client.getImportTask(GetImportTaskRequest { taskIdentifier = created.taskId })
        assertEquals(ImportTaskStatus.Initializing, task.status)
        // A new task reports zero progress, and its detail status is a raw string, INITIALIZING,
        // not an enum.
        assertEquals(0, task.importTaskDetails!!.progressPercentage)
        assertEquals("INITIALIZING", task.importTaskDetails!!.status)
    }

    @Test
    fun listImportTasks() = test {
        // Exactly one task, t-done, is expected, so tasks created by other tests in this class
        // must not be visible here.
        val tasks = client.listImportTasks(ListImportTasksRequest { maxResults = 5 }).tasks
        assertEquals(listOf("t-done"), tasks.map { it.taskId })
        assertEquals(ImportTaskStatus.Succeeded, tasks.single().status)
        assertEquals("arn:standin:role/in", tasks.single().roleArn)
    }

    @Test
    fun cancelImportTask() = test {
        val created = client.createGraphUsingImportTask(
            CreateGraphUsingImportTaskRequest { graphName = "people"; source = "store://bucket/p/"; roleArn = "arn:standin:role/in" },
        )
        // Cancelling a newly created task returns the same id with the status Cancelling.
        val cancelled = client.cancelImportTask(CancelImportTaskRequest { taskIdentifier = created.taskId })
        assertEquals(created.taskId, cancelled.taskId)
        assertEquals(ImportTaskStatus.Cancelling, cancelled.status)
    }

    @Test
    fun startExportTaskAndGetItBackWithItsFilter() = test {
        // The filter nests maps two levels deep: label to element, then property name to
        // attributes. The edge label with an empty property map checks that empty maps survive the
        // round trip.
        val filter = ExportFilter {
            vertexFilter = mapOf(
                "person" to ExportFilterElement {
                    properties = mapOf(
                        "name" to ExportFilterPropertyAttributes {
                            multiValueHandling = MultiValueHandlingType.PickFirst
                            outputType = "String"
                            sourcePropertyName = "fullName"
                        },
                    )
                },
            )
            edgeFilter = mapOf("knows" to ExportFilterElement { properties = emptyMap() })
        }
        val started = client.startExportTask(
            StartExportTaskRequest {
                // All seven body fields of StartExportTaskOperationSerializer are set, so each of
                // its write calls runs.
                graphIdentifier = "g-1"; roleArn = "arn:standin:role/out"; format = ExportFormat.Parquet
                destination = "store://bucket/out/"; kmsKeyIdentifier = "arn:standin:key/k"; parquetType = ParquetType.Columnar
                exportFilter = filter
            },
        )
        assertEquals(ExportTaskStatus.Initializing, started.status)

        // Reading the task back with the id returned by start checks that the filter sent in the
        // request is stored and returned.
        val task = client.getExportTask(GetExportTaskRequest { taskIdentifier = started.taskId })
        assertEquals(ExportTaskStatus.Initializing, task.status)
        assertEquals(0, task.exportTaskDetails!!.progressPercentage)
        val name = task.exportFilter!!.vertexFilter!!.getValue("person").properties!!.getValue("name")
        assertEquals(MultiValueHandlingType.PickFirst, name.multiValueHandling)
        assertEquals("String", name.outputType)
        assertEquals("fullName", name.sourcePropertyName)
        // The empty properties map must come back as an empty map, not as null.
        assertEquals(emptyMap<String, ExportFilterPropertyAttributes>(), task.exportFilter!!.edgeFilter!!.getValue("knows").properties)
    }

    @Test
    fun cancelExportTask() = test {
        // Cancelling e-done still returns its format, destination and graph id in the response.
        val cancelled = client.cancelExportTask(CancelExportTaskRequest { taskIdentifier = "e-done" })
        assertEquals(ExportTaskStatus.Cancelling, cancelled.status)
        assertEquals(ExportFormat.Csv, cancelled.format)
        assertEquals("store://bucket/out/", cancelled.destination)
        assertEquals("g-1", cancelled.graphId)
    }

    @Test
    fun createPrivateGraphEndpoint() = test {
        val endpoint = client.createPrivateGraphEndpoint(
            CreatePrivateGraphEndpointRequest { graphIdentifier = "g-1"; vpcId = "vpc-new"; subnetIds = listOf("subnet-a", "subnet-b") },
        )
        // The VPC and subnets echo the request, with the subnets in the same order.
        assertEquals("vpc-new", endpoint.vpcId)
        assertEquals(listOf("subnet-a", "subnet-b"), endpoint.subnetIds)
        assertEquals(PrivateGraphEndpointStatus.Creating, endpoint.status)
        // vpcEndpointId was not sent and is only checked for presence in the reply.
        assertNotNull(endpoint.vpcEndpointId)
    }

    @Test
    fun getPrivateGraphEndpoint() = test {
        val endpoint = client.getPrivateGraphEndpoint(GetPrivateGraphEndpointRequest { graphIdentifier = "g-1"; vpcId = "vpc-1" })
        assertEquals(listOf("subnet-a"), endpoint.subnetIds)
        assertEquals("vpce-1", endpoint.vpcEndpointId)
        assertEquals(PrivateGraphEndpointStatus.Available, endpoint.status)
    }

    @Test
    fun listPrivateGraphEndpoints() = test {
        // maxResults 1 forces a second page. The follow-up call passes only nextToken, not
        // maxResults, and gets back the endpoint in Deleting.
        val first = client.listPrivateGraphEndpoints(ListPrivateGraphEndpointsRequest { graphIdentifier = "g-1"; maxResults = 1 })
        assertEquals(listOf("vpc-1"), first.privateGraphEndpoints.map { it.vpcId })
        val second = client.listPrivateGraphEndpoints(
            ListPrivateGraphEndpointsRequest { graphIdentifier = "g-1"; nextToken = first.nextToken },
        )
        assertEquals(listOf(PrivateGraphEndpointStatus.Deleting), second.privateGraphEndpoints.map { it.status })
    }
}
