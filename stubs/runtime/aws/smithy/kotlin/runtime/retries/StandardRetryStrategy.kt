// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime.retries

import aws.smithy.kotlin.runtime.retries.delay.ExponentialBackoffWithJitter
import aws.smithy.kotlin.runtime.retries.delay.InfiniteTokenBucket
import aws.smithy.kotlin.runtime.retries.delay.RetryTokenBucket
import aws.smithy.kotlin.runtime.retries.policy.RetryDirective
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

/**
 * Calls a block repeatedly under a policy, waiting on the token bucket and a jittered backoff
 * before every attempt after the first. The policy's verdict on each result returns an outcome,
 * throws, or polls again until the attempt limit.
 */
public interface RetryStrategy {
    public suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend () -> R): Outcome<R>
}

/** Calls the block until the policy ends the wait or [Config.maxAttempts] calls are made, backing off between calls. */
public class StandardRetryStrategy(block: Config.() -> Unit = {}) : RetryStrategy {
    public class Config {
        public var maxAttempts: Int = 3
        public var tokenBucket: RetryTokenBucket = InfiniteTokenBucket
        internal val backoff = ExponentialBackoffWithJitter.Config()

        public fun delayProvider(block: ExponentialBackoffWithJitter.Config.() -> Unit) {
            backoff.apply(block)
        }
    }

    private val config = Config().apply(block)
    private val backoff = ExponentialBackoffWithJitter(config.backoff)

    override suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend () -> R): Outcome<R> {
        var last: Result<R>? = null
        for (attempt in 1..config.maxAttempts) {
            if (attempt > 1) {
                config.tokenBucket.acquireToken()
                delay(backoff.backoff(attempt - 1))
            }
            val result = try {
                Result.success(block())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            last = result
            when (policy.evaluate(result)) {
                RetryDirective.TerminateAndSucceed -> return result.fold({ Outcome.Response(attempt, it) }, { Outcome.Exception(attempt, it) })
                RetryDirective.TerminateAndFail -> throw result.exceptionOrNull()
                    ?: RetryFailureException("The wait reached a failure state", attempt)
                RetryDirective.RetryError -> Unit
            }
        }
        throw TooManyAttemptsException("The wait gave up after ${config.maxAttempts} attempts", config.maxAttempts, last?.exceptionOrNull())
    }
}
