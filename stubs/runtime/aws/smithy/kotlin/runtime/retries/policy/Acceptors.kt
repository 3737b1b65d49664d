// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime.retries.policy

import aws.smithy.kotlin.runtime.ServiceException

public enum class RetryDirective { TerminateAndSucceed, TerminateAndFail, RetryError }

public interface RetryPolicy<in R> {
    public fun evaluate(result: Result<R>): RetryDirective
}

public abstract class Acceptor<I, O>(public val state: RetryDirective) {
    public abstract fun matches(request: I, result: Result<O>): Boolean
}

/** Matches a response that the matcher accepts. */
public class OutputAcceptor<I, O>(state: RetryDirective, private val matcher: (O) -> Boolean) : Acceptor<I, O>(state) {
    override fun matches(request: I, result: Result<O>): Boolean = result.getOrNull()?.let(matcher) ?: false
}

/** Matches a service exception whose error code is [errorType]. */
public class ErrorTypeAcceptor<I, O>(state: RetryDirective, private val errorType: String) : Acceptor<I, O>(state) {
    override fun matches(request: I, result: Result<O>): Boolean =
        (result.exceptionOrNull() as? ServiceException)?.sdkErrorMetadata?.errorCode == errorType
}

/**
 * The first matching acceptor decides. A response that none matches is polled again; an exception
 * that none matches ends the wait with that exception.
 */
public class AcceptorRetryPolicy<I, O>(private val request: I, private val acceptors: List<Acceptor<I, O>>) : RetryPolicy<O> {
    override fun evaluate(result: Result<O>): RetryDirective =
        acceptors.firstOrNull { it.matches(request, result) }?.state
            ?: if (result.isSuccess) RetryDirective.RetryError else RetryDirective.TerminateAndFail
}
