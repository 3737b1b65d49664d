/*
 * Models the throttling error returned by the service, with a builder that collects the message
 * that build passes to the NeptuneGraphException constructor.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ThrottlingException private constructor(builder: Builder) : NeptuneGraphException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        /**
         * Fills a missing message with an empty string, so a payload with no message field still
         * gives a non-null message once this runs before build.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
