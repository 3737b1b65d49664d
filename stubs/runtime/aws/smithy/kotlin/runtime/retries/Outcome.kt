// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime.retries

/** How a wait ended: with a response, or with the exception that a success acceptor matched. */
public sealed class Outcome<out T> {
    public abstract val attempts: Int

    public data class Response<T>(override val attempts: Int, public val response: T) : Outcome<T>()

    public data class Exception(override val attempts: Int, public val exception: Throwable) : Outcome<Nothing>()
}

/** A wait that reached a failure state. */
public class RetryFailureException(message: String, public val attempts: Int) : RuntimeException(message)

/** A wait that used up its attempts without reaching a final state. */
public class TooManyAttemptsException(message: String, public val attempts: Int, cause: Throwable?) : RuntimeException(message, cause)
