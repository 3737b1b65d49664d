package aws.sdk.kotlin.services.neptunegraph.waiters

import aws.sdk.kotlin.services.neptunegraph.NeptuneGraphClient
import aws.sdk.kotlin.services.neptunegraph.model.GetExportTaskRequest
import aws.sdk.kotlin.services.neptunegraph.model.GetExportTaskResponse
import aws.sdk.kotlin.services.neptunegraph.model.GetGraphRequest
import aws.sdk.kotlin.services.neptunegraph.model.GetGraphResponse
import aws.sdk.kotlin.services.neptunegraph.model.GetGraphSnapshotRequest
import aws.sdk.kotlin.services.neptunegraph.model.GetGraphSnapshotResponse
import aws.sdk.kotlin.services.neptunegraph.model.GetImportTaskRequest
import aws.sdk.kotlin.services.neptunegraph.model.GetImportTaskResponse
import aws.sdk.kotlin.services.neptunegraph.model.GetPrivateGraphEndpointRequest
import aws.sdk.kotlin.services.neptunegraph.model.GetPrivateGraphEndpointResponse
import aws.smithy.kotlin.runtime.retries.Outcome
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.retries.delay.InfiniteTokenBucket
import aws.smithy.kotlin.runtime.retries.policy.Acceptor
import aws.smithy.kotlin.runtime.retries.policy.AcceptorRetryPolicy
import aws.smithy.kotlin.runtime.retries.policy.ErrorTypeAcceptor
import aws.smithy.kotlin.runtime.retries.policy.OutputAcceptor
import aws.smithy.kotlin.runtime.retries.policy.RetryDirective
import aws.smithy.kotlin.runtime.util.truthiness
import kotlin.time.Duration.Companion.milliseconds

/**
 * Call a command and wait for the export task to be successful (status SUCCEEDED). Will stop retrying if CANCELLING or CANCELLED or FAILED states are reached
 * @param request [GetExportTaskRequest]
 * @returns [GetExportTaskResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilExportTaskSuccessful(
    request: GetExportTaskRequest,
    retryStrategy: RetryStrategy? = null,
): Outcome<GetExportTaskResponse> {
    // A caller-supplied retryStrategy replaces every setting below. InfiniteTokenBucket means
    // polling never runs out of retry tokens, so the 20-attempt limit is the only bound on how
    // many times the status is fetched.
    val strategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            // Before jitter, each delay grows by 1.5x: 60 s, 90 s, 135 s, 202.5 s. The 28800000 ms
            // (8 h) cap first applies at the sixteenth growth step, since 60 s × 1.5^15 ≈ 7.3 h
            // and 60 s × 1.5^16 ≈ 10.9 h.
            initialDelay = 60000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 28800000.milliseconds
        }
    }
    // A status that matches none of these acceptors, such as an in-progress value or a missing
    // one, lets polling continue until the attempt limit.
    val acceptors = listOf<Acceptor<GetExportTaskRequest, GetExportTaskResponse>>(
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "CANCELLING"
        },
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "CANCELLED"
        },
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "FAILED"
        },
        OutputAcceptor(RetryDirective.TerminateAndSucceed) {
            it.status?.value == "SUCCEEDED"
        },
    )
    val policy = AcceptorRetryPolicy(request, acceptors)
    return strategy.retry(policy) {
        // Every attempt resends the same request object, so the request must identify the task for
        // the whole wait.
        getExportTask(request)
    }
}

/**
 * Call a command and wait for the export task to be successful (status SUCCEEDED). Will stop retrying if CANCELLING or CANCELLED or FAILED states are reached
 * @param block DSL builder block for [GetExportTaskRequest]
 * @returns [GetExportTaskResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilExportTaskSuccessful(
    block: GetExportTaskRequest.Builder.() -> Unit,
): Outcome<GetExportTaskResponse> {
    // This overload always uses the default strategy above. To pass a retryStrategy, build the
    // request and call the other overload.
    val request = GetExportTaskRequest.Builder().apply(block).build()
    return waitUntilExportTaskSuccessful(request)
}

/**
 * Call a command and wait for the export task to be cancelled. Will stop retrying if a state other than CANCELLING or CANCELLED is reached
 * @param request [GetExportTaskRequest]
 * @returns [GetExportTaskResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilExportTaskCancelled(
    request: GetExportTaskRequest,
    retryStrategy: RetryStrategy? = null,
): Outcome<GetExportTaskResponse> {
    val strategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 60000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            // The 3600000 ms (1 h) cap applies from the eleventh growth step on: 60 s × 1.5^10 ≈
            // 58 min, while 60 s × 1.5^11 ≈ 86 min.
            maxBackoff = 3600000.milliseconds
        }
    }
    // Any status other than CANCELLING or CANCELLED ends the wait in failure on the first poll
    // that sees it, including a status read before the cancellation has taken effect.
    val acceptors = listOf<Acceptor<GetExportTaskRequest, GetExportTaskResponse>>(
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            // JMESPath semantics: a missing status yields null, which is not truthy
            val comparison = it.status?.value?.let { status -> status != "CANCELLING" }
            val comparison2 = it.status?.value?.let { status -> status != "CANCELLED" }
            // JMESPath `&&` yields the left operand when it is not truthy, otherwise the right
            // one. For "FAILED", both sides are true, so the wait fails. For "CANCELLING", the
            // left side is false, so the result is false. For "CANCELLED", the left side is true
            // and the right is false, so this acceptor does not match and the next one succeeds.
            val and = if (truthiness(comparison)) comparison2 else comparison
            // `and` is a Boolean?, so comparing with true turns the null from a missing status
            // into a non-match, and polling continues.
            and == true
        },
        OutputAcceptor(RetryDirective.TerminateAndSucceed) {
            it.status?.value == "CANCELLED"
        },
    )
    val policy = AcceptorRetryPolicy(request, acceptors)
    return strategy.retry(policy) {
        getExportTask(request)
    }
}

/**
 * Call a command and wait for the export task to be cancelled. Will stop retrying if a state other than CANCELLING or CANCELLED is reached
 * @param block DSL builder block for [GetExportTaskRequest]
 * @returns [GetExportTaskResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilExportTaskCancelled(
    block: GetExportTaskRequest.Builder.() -> Unit,
): Outcome<GetExportTaskResponse> {
    // This overload has no retryStrategy parameter, so it always uses the default backoff.
    val request = GetExportTaskRequest.Builder().apply(block).build()
    return waitUntilExportTaskCancelled(request)
}

/**
 * Call a command and wait for the graph to be available (status AVAILABLE). Will stop retrying if the DELETING or FAILED states are reached
 * @param request [GetGraphRequest]
 * @returns [GetGraphResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilGraphAvailable(
    request: GetGraphRequest,
    retryStrategy: RetryStrategy? = null,
): Outcome<GetGraphResponse> {
    val strategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 60000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 28800000.milliseconds
        }
    }
    // A status other than DELETING, FAILED or AVAILABLE, or no status at all, keeps polling.
    val acceptors = listOf<Acceptor<GetGraphRequest, GetGraphResponse>>(
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "DELETING"
        },
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "FAILED"
        },
        OutputAcceptor(RetryDirective.TerminateAndSucceed) {
            it.status?.value == "AVAILABLE"
        },
    )
    val policy = AcceptorRetryPolicy(request, acceptors)
    return strategy.retry(policy) {
        getGraph(request)
    }
}

/**
 * Call a command and wait for the graph to be available (status AVAILABLE). Will stop retrying if the DELETING or FAILED states are reached
 * @param block DSL builder block for [GetGraphRequest]
 * @returns [GetGraphResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilGraphAvailable(
    block: GetGraphRequest.Builder.() -> Unit,
): Outcome<GetGraphResponse> {
    // This overload has no retryStrategy parameter, so it always uses the default backoff.
    val request = GetGraphRequest.Builder().apply(block).build()
    return waitUntilGraphAvailable(request)
}

/**
 * Call a command and wait for the graph to be deleted. Will stop retrying if a state other than DELETING is reached or the graph does not exist
 * @param request [GetGraphRequest]
 * @returns [GetGraphResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilGraphDeleted(
    request: GetGraphRequest,
    retryStrategy: RetryStrategy? = null,
): Outcome<GetGraphResponse> {
    val strategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 60000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            // The 1 h cap starts at the eleventh 1.5x step from 60 s, the same as the export
            // cancel waiter.
            maxBackoff = 3600000.milliseconds
        }
    }
    // Deletion can succeed only through ResourceNotFoundException. A response in DELETING or
    // without a status keeps polling, and any other status fails the wait.
    val acceptors = listOf<Acceptor<GetGraphRequest, GetGraphResponse>>(
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            // The null-safe chain plus `== true` keeps a missing status from counting as "not
            // DELETING".
            it.status?.value?.let { status -> status != "DELETING" } == true
        },
        ErrorTypeAcceptor(RetryDirective.TerminateAndSucceed, "ResourceNotFoundException"),
    )
    // Because it carries an ErrorTypeAcceptor, this policy judges thrown errors as well as
    // responses.
    val policy = AcceptorRetryPolicy(request, acceptors)
    return strategy.retry(policy) {
        getGraph(request)
    }
}

/**
 * Call a command and wait for the graph to be deleted. Will stop retrying if a state other than DELETING is reached or the graph does not exist
 * @param block DSL builder block for [GetGraphRequest]
 * @returns [GetGraphResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilGraphDeleted(
    block: GetGraphRequest.Builder.() -> Unit,
): Outcome<GetGraphResponse> {
    // This overload has no retryStrategy parameter, so it always uses the default backoff.
    val request = GetGraphRequest.Builder().apply(block).build()
    return waitUntilGraphDeleted(request)
}

/**
 * Call a command and wait for the graph to be stopped (status STOPPED). Will stop retrying if states other than STOPPING are reached
 * @param request [GetGraphRequest]
 * @returns [GetGraphResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilGraphStopped(
    request: GetGraphRequest,
    retryStrategy: RetryStrategy? = null,
): Outcome<GetGraphResponse> {
    val strategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            // This waiter starts at 20 s instead of 60 s. The 1800000 ms (30 min) cap applies from
            // the twelfth step on: 20 s × 1.5^11 ≈ 29 min, while 20 s × 1.5^12 ≈ 43 min.
            initialDelay = 20000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 1800000.milliseconds
        }
    }
    // Acceptors are checked in list order and the first match decides. STOPPED must come before
    // the `!= STOPPING` check, which would also match STOPPED and fail the wait.
    val acceptors = listOf<Acceptor<GetGraphRequest, GetGraphResponse>>(
        OutputAcceptor(RetryDirective.TerminateAndSucceed) {
            it.status?.value == "STOPPED"
        },
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            // A missing status gives null here, which is not equal to true, so polling continues
            // instead of failing.
            it.status?.value?.let { status -> status != "STOPPING" } == true
        },
    )
    val policy = AcceptorRetryPolicy(request, acceptors)
    return strategy.retry(policy) {
        getGraph(request)
    }
}

/**
 * Call a command and wait for the graph to be stopped (status STOPPED). Will stop retrying if states other than STOPPING are reached
 * @param block DSL builder block for [GetGraphRequest]
 * @returns [GetGraphResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilGraphStopped(
    block: GetGraphRequest.Builder.() -> Unit,
): Outcome<GetGraphResponse> {
    // This overload has no retryStrategy parameter, so it always uses the default backoff.
    val request = GetGraphRequest.Builder().apply(block).build()
    return waitUntilGraphStopped(request)
}

/**
 * Call a command and wait for the snapshot to be available (status=AVAILABLE). Will stop retrying if the DELETING or FAILED states are reached
 * @param request [GetGraphSnapshotRequest]
 * @returns [GetGraphSnapshotResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilGraphSnapshotAvailable(
    request: GetGraphSnapshotRequest,
    retryStrategy: RetryStrategy? = null,
): Outcome<GetGraphSnapshotResponse> {
    val strategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 60000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            // The 7200000 ms (2 h) cap applies from the twelfth step on: 60 s × 1.5^11 ≈ 87 min,
            // while 60 s × 1.5^12 ≈ 130 min.
            maxBackoff = 7200000.milliseconds
        }
    }
    val acceptors = listOf<Acceptor<GetGraphSnapshotRequest, GetGraphSnapshotResponse>>(
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "DELETING"
        },
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "FAILED"
        },
        OutputAcceptor(RetryDirective.TerminateAndSucceed) {
            it.status?.value == "AVAILABLE"
        },
    )
    val policy = AcceptorRetryPolicy(request, acceptors)
    return strategy.retry(policy) {
        getGraphSnapshot(request)
    }
}

/**
 * Call a command and wait for the snapshot to be available (status=AVAILABLE). Will stop retrying if the DELETING or FAILED states are reached
 * @param block DSL builder block for [GetGraphSnapshotRequest]
 * @returns [GetGraphSnapshotResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilGraphSnapshotAvailable(
    block: GetGraphSnapshotRequest.Builder.() -> Unit,
): Outcome<GetGraphSnapshotResponse> {
    // This overload has no retryStrategy parameter, so it always uses the default backoff.
    val request = GetGraphSnapshotRequest.Builder().apply(block).build()
    return waitUntilGraphSnapshotAvailable(request)
}

/**
 * Call a command and wait for the graph snapshot to be deleted. Will stop retrying if a state other than DELETING is reached or the snapshot does not exist
 * @param request [GetGraphSnapshotRequest]
 * @returns [GetGraphSnapshotResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilGraphSnapshotDeleted(
    request: GetGraphSnapshotRequest,
    retryStrategy: RetryStrategy? = null,
): Outcome<GetGraphSnapshotResponse> {
    val strategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 60000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 3600000.milliseconds
        }
    }
    // As with graph deletion, only a ResourceNotFoundException ends this wait successfully.
    val acceptors = listOf<Acceptor<GetGraphSnapshotRequest, GetGraphSnapshotResponse>>(
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value?.let { status -> status != "DELETING" } == true
        },
        ErrorTypeAcceptor(RetryDirective.TerminateAndSucceed, "ResourceNotFoundException"),
    )
    val policy = AcceptorRetryPolicy(request, acceptors)
    return strategy.retry(policy) {
        getGraphSnapshot(request)
    }
}

/**
 * Call a command and wait for the graph snapshot to be deleted. Will stop retrying if a state other than DELETING is reached or the snapshot does not exist
 * @param block DSL builder block for [GetGraphSnapshotRequest]
 * @returns [GetGraphSnapshotResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilGraphSnapshotDeleted(
    block: GetGraphSnapshotRequest.Builder.() -> Unit,
): Outcome<GetGraphSnapshotResponse> {
    val request = GetGraphSnapshotRequest.Builder().apply(block).build()
    // This overload has no retryStrategy parameter, so it always uses the default backoff.
    return waitUntilGraphSnapshotDeleted(request)
}

/**
 * Call a command and wait for the import task to be successful (status SUCCEEDED). Will stop retrying if CANCELLING or CANCELLED or FAILED  or ROLLING_BACK states are reached
 * @param request [GetImportTaskRequest]
 * @returns [GetImportTaskResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilImportTaskSuccessful(
    request: GetImportTaskRequest,
    retryStrategy: RetryStrategy? = null,
): Outcome<GetImportTaskResponse> {
    val strategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 60000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 28800000.milliseconds
        }
    }
    // ROLLING_BACK is treated as a failure here, in addition to the states the export waiter
    // rejects.
    val acceptors = listOf<Acceptor<GetImportTaskRequest, GetImportTaskResponse>>(
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "CANCELLING"
        },
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "CANCELLED"
        },
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "ROLLING_BACK"
        },
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "FAILED"
        },
        OutputAcceptor(RetryDirective.TerminateAndSucceed) {
            it.status?.value == "SUCCEEDED"
        },
    )
    val policy = AcceptorRetryPolicy(request, acceptors)
    return strategy.retry(policy) {
        getImportTask(request)
    }
}

/**
 * Call a command and wait for the import task to be successful (status SUCCEEDED). Will stop retrying if CANCELLING or CANCELLED or FAILED  or ROLLING_BACK states are reached
 * @param block DSL builder block for [GetImportTaskRequest]
 * @returns [GetImportTaskResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilImportTaskSuccessful(
    block: GetImportTaskRequest.Builder.() -> Unit,
): Outcome<GetImportTaskResponse> {
    // This overload has no retryStrategy parameter, so it always uses the default backoff.
    val request = GetImportTaskRequest.Builder().apply(block).build()
    return waitUntilImportTaskSuccessful(request)
}

/**
 * Call a command and wait for the import task to be cancelled. Will stop retrying if a state other than CANCELLING or CANCELLED is reached
 * @param request [GetImportTaskRequest]
 * @returns [GetImportTaskResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilImportTaskCancelled(
    request: GetImportTaskRequest,
    retryStrategy: RetryStrategy? = null,
): Outcome<GetImportTaskResponse> {
    val strategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 60000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 3600000.milliseconds
        }
    }
    val acceptors = listOf<Acceptor<GetImportTaskRequest, GetImportTaskResponse>>(
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            // JMESPath semantics: a missing status yields null, which is not truthy
            val comparison = it.status?.value?.let { status -> status != "CANCELLING" }
            val comparison2 = it.status?.value?.let { status -> status != "CANCELLED" }
            val and = if (truthiness(comparison)) comparison2 else comparison
            and == true
        },
        OutputAcceptor(RetryDirective.TerminateAndSucceed) {
            it.status?.value == "CANCELLED"
        },
    )
    val policy = AcceptorRetryPolicy(request, acceptors)
    return strategy.retry(policy) {
        getImportTask(request)
    }
}

/**
 * Call a command and wait for the import task to be cancelled. Will stop retrying if a state other than CANCELLING or CANCELLED is reached
 * @param block DSL builder block for [GetImportTaskRequest]
 * @returns [GetImportTaskResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilImportTaskCancelled(
    block: GetImportTaskRequest.Builder.() -> Unit,
): Outcome<GetImportTaskResponse> {
    // This overload has no retryStrategy parameter, so it always uses the default backoff.
    val request = GetImportTaskRequest.Builder().apply(block).build()
    return waitUntilImportTaskCancelled(request)
}

/**
 * Call a command and wait for the private endpoint to be available. Will stop retrying if the DELETING or FAILED states are reached
 * @param request [GetPrivateGraphEndpointRequest]
 * @returns [GetPrivateGraphEndpointResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilPrivateGraphEndpointAvailable(
    request: GetPrivateGraphEndpointRequest,
    retryStrategy: RetryStrategy? = null,
): Outcome<GetPrivateGraphEndpointResponse> {
    val strategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            // The endpoint waiters start at 10 s. The 30 min cap applies from the thirteenth step
            // on: 10 s × 1.5^12 ≈ 22 min, while 10 s × 1.5^13 ≈ 32 min.
            initialDelay = 10000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 1800000.milliseconds
        }
    }
    val acceptors = listOf<Acceptor<GetPrivateGraphEndpointRequest, GetPrivateGraphEndpointResponse>>(
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "DELETING"
        },
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value == "FAILED"
        },
        OutputAcceptor(RetryDirective.TerminateAndSucceed) {
            it.status?.value == "AVAILABLE"
        },
    )
    val policy = AcceptorRetryPolicy(request, acceptors)
    return strategy.retry(policy) {
        getPrivateGraphEndpoint(request)
    }
}

/**
 * Call a command and wait for the private endpoint to be available. Will stop retrying if the DELETING or FAILED states are reached
 * @param block DSL builder block for [GetPrivateGraphEndpointRequest]
 * @returns [GetPrivateGraphEndpointResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilPrivateGraphEndpointAvailable(
    block: GetPrivateGraphEndpointRequest.Builder.() -> Unit,
): Outcome<GetPrivateGraphEndpointResponse> {
    // This overload has no retryStrategy parameter, so it always uses the default backoff.
    val request = GetPrivateGraphEndpointRequest.Builder().apply(block).build()
    return waitUntilPrivateGraphEndpointAvailable(request)
}

/**
 * Call a command and wait for the private graph endpoint to be deleted. Will stop retrying if a state other than DELETING is reached or the endpoint does not exist
 * @param request [GetPrivateGraphEndpointRequest]
 * @returns [GetPrivateGraphEndpointResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilPrivateGraphEndpointDeleted(
    request: GetPrivateGraphEndpointRequest,
    retryStrategy: RetryStrategy? = null,
): Outcome<GetPrivateGraphEndpointResponse> {
    val strategy = retryStrategy ?: StandardRetryStrategy {
        maxAttempts = 20
        tokenBucket = InfiniteTokenBucket
        delayProvider {
            initialDelay = 10000.milliseconds
            scaleFactor = 1.5
            jitter = 1.0
            maxBackoff = 1800000.milliseconds
        }
    }
    // As with graph deletion, only a ResourceNotFoundException ends this wait successfully.
    val acceptors = listOf<Acceptor<GetPrivateGraphEndpointRequest, GetPrivateGraphEndpointResponse>>(
        OutputAcceptor(RetryDirective.TerminateAndFail) {
            it.status?.value?.let { status -> status != "DELETING" } == true
        },
        ErrorTypeAcceptor(RetryDirective.TerminateAndSucceed, "ResourceNotFoundException"),
    )
    val policy = AcceptorRetryPolicy(request, acceptors)
    return strategy.retry(policy) {
        getPrivateGraphEndpoint(request)
    }
}

/**
 * Call a command and wait for the private graph endpoint to be deleted. Will stop retrying if a state other than DELETING is reached or the endpoint does not exist
 * @param block DSL builder block for [GetPrivateGraphEndpointRequest]
 * @returns [GetPrivateGraphEndpointResponse]
 */
public suspend fun NeptuneGraphClient.waitUntilPrivateGraphEndpointDeleted(
    block: GetPrivateGraphEndpointRequest.Builder.() -> Unit,
): Outcome<GetPrivateGraphEndpointResponse> {
    // This overload has no retryStrategy parameter, so it always uses the default backoff.
    val request = GetPrivateGraphEndpointRequest.Builder().apply(block).build()
    return waitUntilPrivateGraphEndpointDeleted(request)
}
