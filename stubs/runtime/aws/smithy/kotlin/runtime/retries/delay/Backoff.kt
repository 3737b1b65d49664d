// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime.retries.delay

import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

public interface RetryTokenBucket {
    /** Waits until a retry may go ahead. */
    public suspend fun acquireToken()
}

/** A bucket that never runs out, so only the attempt limit bounds the retries. */
public object InfiniteTokenBucket : RetryTokenBucket {
    override suspend fun acquireToken(): Unit = Unit
}

/** initialDelay × scaleFactor^(retry − 1), capped at maxBackoff; jitter is the share of it that may be taken off at random. */
public class ExponentialBackoffWithJitter(private val config: Config) {
    public class Config {
        public var initialDelay: Duration = 10.milliseconds
        public var scaleFactor: Double = 1.5
        public var jitter: Double = 1.0
        public var maxBackoff: Duration = 20000.milliseconds
    }

    public fun backoff(retry: Int): Duration {
        val base = config.initialDelay * Math.pow(config.scaleFactor, (retry - 1).toDouble())
        val capped = if (base > config.maxBackoff) config.maxBackoff else base
        return capped * (1.0 - config.jitter * Random.nextDouble())
    }
}
