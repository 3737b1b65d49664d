/*
 * The open base exception for this service's errors, which forwards a nullable message and an
 * optional cause to ServiceException.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.ServiceException

public open class NeptuneGraphException : ServiceException {
    public constructor(message: kotlin.String?) : super(message)

    public constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
}
