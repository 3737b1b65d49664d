/*
 * A sealed union whose only variant wraps a NeptuneImportOptions value.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class ImportOptions {
    public data class Neptune(val value: NeptuneImportOptions) : ImportOptions()
}
