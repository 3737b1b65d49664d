// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime.operation

/** Per-call context handed to serializers and deserializers; this project keeps nothing in it. */
public class ExecutionContext
