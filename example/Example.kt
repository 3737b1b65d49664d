/*
 * Runs one create-and-inspect cycle against the graph service: it lists the existing graphs,
 * starts an import task that creates a graph named "people" from CSV, then looks up that task and
 * the new graph. The two lookups use the ids from the create response, so they must come after it.
 * Each client call is a suspend function, which is why everything runs inside runBlocking.
 */
package example

import aws.sdk.kotlin.services.neptunegraph.NeptuneGraphClient
import aws.sdk.kotlin.services.neptunegraph.model.CreateGraphUsingImportTaskRequest
import aws.sdk.kotlin.services.neptunegraph.model.Format
import aws.sdk.kotlin.services.neptunegraph.model.GetGraphRequest
import aws.sdk.kotlin.services.neptunegraph.model.GetImportTaskRequest
import aws.sdk.kotlin.services.neptunegraph.model.ListGraphsRequest
import kotlinx.coroutines.runBlocking

/** Lists the graphs, creates one through an import task, and reads the task and the graph back. */
fun main(args: Array<String>) = runBlocking {
    // The first command-line argument, if given, replaces the local default. Config refuses a null
    // endpoint, so this expression always yields a string.
    val client = NeptuneGraphClient { endpointUrl = args.firstOrNull() ?: "http://127.0.0.1:8182" }

    for (graph in client.listGraphs(ListGraphsRequest {}).graphs) {
        // status is nullable, so a graph without one prints the word null.
        println("graph ${graph.id} '${graph.name}': ${graph.status?.value}")
    }

    val created = client.createGraphUsingImportTask(
        CreateGraphUsingImportTaskRequest {
            graphName = "people"
            source = "store://example-bucket/people/"
            roleArn = "arn:standin:role/importer"
            format = Format.Csv
        },
    )
    println("import task ${created.taskId} creates graph ${created.graphId}: ${created.status?.value}")

    val task = client.getImportTask(GetImportTaskRequest { taskIdentifier = created.taskId })
    // importTaskDetails may be absent; the safe call then prints "null% done" instead of throwing.
    println("import task ${created.taskId}: ${task.status?.value}, ${task.importTaskDetails?.progressPercentage}% done")

    val graph = client.getGraph(GetGraphRequest { graphIdentifier = created.graphId })
    println("graph ${created.graphId}: ${graph.status?.value}")
}
