/*
 * Drives each generated waiter against the local service started by ServiceTest and checks how the
 * wait ended and after how many polls. Tests that need a new resource create it through the client
 * first, then wait on the matching Get request using the fast strategy. The outcome helpers check
 * the attempt count before unwrapping, so an expected count of 2 means the first poll matched no
 * acceptor and was retried once.
 */
package aws.sdk.kotlin.services.neptunegraph

import aws.sdk.kotlin.services.neptunegraph.model.*
import aws.sdk.kotlin.services.neptunegraph.waiters.*
import aws.smithy.kotlin.runtime.retries.Outcome
import aws.smithy.kotlin.runtime.retries.RetryFailureException
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.retries.TooManyAttemptsException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import kotlin.time.Duration.Companion.milliseconds

class WaitersTest : ServiceTest() {
    /**
     * Allows four attempts at most. The backoff is 1 ms × 1.5^(retry − 1), capped at 5 ms and
     * scaled by a random factor, so the three possible waits are at most 1, 1.5 and 2.25 ms and
     * the cap is never reached.
     */
    private val fast = StandardRetryStrategy {
        maxAttempts = 4
        delayProvider {
            initialDelay = 1.milliseconds
            maxBackoff = 5.milliseconds
        }
    }

    /**
     * Fails on a wrong count. If the wait ended with an exception, it throws ClassCastException
     * rather than an assertion failure.
     */
    private fun <T> Outcome<T>.response(attempts: Int): T {
        assertEquals(attempts, this.attempts)
        return (this as Outcome.Response).response
    }

    /**
     * Compares exact classes, so a subclass of ResourceNotFoundException would not pass. The
     * deleted waiters accept that error as success, so it comes back as an outcome instead of
     * being thrown.
     */
    private fun <T> Outcome<T>.notFound(attempts: Int) {
        assertEquals(attempts, this.attempts)
        assertEquals(ResourceNotFoundException::class, (this as Outcome.Exception).exception::class)
    }

    /**
     * The graph test waits on the graphId of the response, and the import tests wait on its
     * taskId.
     */
    private suspend fun importTask() = client.createGraphUsingImportTask(
        CreateGraphUsingImportTaskRequest { graphName = "people"; source = "store://bucket/p/"; roleArn = "arn:standin:role/in" },
    )

    private suspend fun exportTask() = client.startExportTask(
        StartExportTaskRequest {
            graphIdentifier = "g-1"; roleArn = "arn:standin:role/out"; format = ExportFormat.Csv
            destination = "store://bucket/out/"; kmsKeyIdentifier = "arn:standin:key/k"
        },
    )

    @Test
    fun exportTaskSuccessful() = test {
        val request = GetExportTaskRequest { taskIdentifier = exportTask().taskId }
        assertEquals(ExportTaskStatus.Succeeded, client.waitUntilExportTaskSuccessful(request, fast).response(2).status)
    }

    @Test
    fun exportTaskCancelled() = test {
        val request = GetExportTaskRequest { taskIdentifier = exportTask().taskId }
        // Cancels before the first poll. The count of 2 means the first poll still saw no final
        // status.
        client.cancelExportTask(CancelExportTaskRequest { taskIdentifier = request.taskIdentifier })
        assertEquals(ExportTaskStatus.Cancelled, client.waitUntilExportTaskCancelled(request, fast).response(2).status)
    }

    @Test
    fun graphAvailable() = test {
        val request = GetGraphRequest { graphIdentifier = importTask().graphId }
        assertEquals(GraphStatus.Available, client.waitUntilGraphAvailable(request, fast).response(2).status)
    }

    @Test
    fun graphDeleted() = test {
        // Has no create step, so the seed must hold this graph. Its first poll must match no
        // acceptor, and its second must raise ResourceNotFoundException.
        client.waitUntilGraphDeleted(GetGraphRequest { graphIdentifier = "g-deleting" }, fast).notFound(2)
    }

    @Test
    fun graphStopped() = test {
        val request = GetGraphRequest { graphIdentifier = "g-stopping" }
        assertEquals(GraphStatus.Stopped, client.waitUntilGraphStopped(request, fast).response(2).status)
    }

    @Test
    fun graphSnapshotAvailable() = test {
        val snapshot = client.createGraphSnapshot(CreateGraphSnapshotRequest { graphIdentifier = "g-1"; snapshotName = "weekly" })
        val request = GetGraphSnapshotRequest { snapshotIdentifier = snapshot.id }
        assertEquals(SnapshotStatus.Available, client.waitUntilGraphSnapshotAvailable(request, fast).response(2).status)
    }

    @Test
    fun graphSnapshotDeleted() = test {
        client.waitUntilGraphSnapshotDeleted(GetGraphSnapshotRequest { snapshotIdentifier = "gs-deleting" }, fast).notFound(2)
    }

    @Test
    fun importTaskSuccessful() = test {
        val request = GetImportTaskRequest { taskIdentifier = importTask().taskId }
        assertEquals(ImportTaskStatus.Succeeded, client.waitUntilImportTaskSuccessful(request, fast).response(2).status)
    }

    @Test
    fun importTaskCancelled() = test {
        val request = GetImportTaskRequest { taskIdentifier = importTask().taskId }
        client.cancelImportTask(CancelImportTaskRequest { taskIdentifier = request.taskIdentifier })
        assertEquals(ImportTaskStatus.Cancelled, client.waitUntilImportTaskCancelled(request, fast).response(2).status)
    }

    @Test
    fun privateGraphEndpointAvailable() = test {
        client.createPrivateGraphEndpoint(CreatePrivateGraphEndpointRequest { graphIdentifier = "g-1"; vpcId = "vpc-new" })
        val request = GetPrivateGraphEndpointRequest { graphIdentifier = "g-1"; vpcId = "vpc-new" }
        val endpoint = client.waitUntilPrivateGraphEndpointAvailable(request, fast).response(2)
        assertEquals(PrivateGraphEndpointStatus.Available, endpoint.status)
    }

    @Test
    fun privateGraphEndpointDeleted() = test {
        val request = GetPrivateGraphEndpointRequest { graphIdentifier = "g-1"; vpcId = "vpc-deleting" }
        client.waitUntilPrivateGraphEndpointDeleted(request, fast).notFound(2)
    }

    @Test
    fun failingStateEndsTheWaitWithAnException() = test {
        // Each call here reaches a failure acceptor on a response. That result holds no exception,
        // so the strategy throws RetryFailureException.
        assertThrows<RetryFailureException> { client.waitUntilGraphAvailable(GetGraphRequest { graphIdentifier = "g-failed" }, fast) }
        // A graph that isn't deleting fails the delete wait at once; a finished export fails the cancel wait.
        assertThrows<RetryFailureException> { client.waitUntilGraphDeleted(GetGraphRequest { graphIdentifier = "g-1" }, fast) }
        assertThrows<RetryFailureException> { client.waitUntilExportTaskCancelled(GetExportTaskRequest { taskIdentifier = "e-done" }, fast) }
    }

    @Test
    fun missingStatusPollsUntilTheAttemptsRunOut() = test {
        // No acceptor matches a response without a status, so every poll is retried. After the
        // fourth, the exception reports attempts equal to maxAttempts.
        val ex = assertThrows<TooManyAttemptsException> {
            client.waitUntilGraphStopped(GetGraphRequest { graphIdentifier = "g-nostatus" }, fast)
        }
        assertEquals(4, ex.attempts)
    }

    @Test
    fun unmatchedErrorEndsTheWaitWithThatError() = test {
        // The strategy rethrows a failed result's own exception whenever the policy fails the
        // wait, so the service error surfaces unwrapped.
        assertThrows<ResourceNotFoundException> { client.waitUntilGraphAvailable(GetGraphRequest { graphIdentifier = "g-missing" }, fast) }
    }

    @Test
    fun dslFormReachesTheSameResult() = test {
        // Uses the waiter's own retry strategy instead of fast. One attempt means the first poll
        // already matched, so no backoff happens.
        val outcome = client.waitUntilGraphAvailable { graphIdentifier = "g-1" }
        assertEquals(GraphStatus.Available, outcome.response(1).status)
    }
}
