// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl
