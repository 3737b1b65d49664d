// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime.text.encoding

/** Percent-encodes the UTF-8 bytes of every character outside its set of characters left as they are. */
public class PercentEncoding private constructor(private val kept: String) {
    public fun encode(value: String): String = buildString {
        for (byte in value.toByteArray()) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c.isLetterOrDigit() && c.code < 128 || c in kept) append(c) else append("%%%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        private const val UNRESERVED = "-._~"

        /** Path segments: unreserved characters, sub-delimiters, ':' and '@' stay. */
        public val Path: PercentEncoding = PercentEncoding("$UNRESERVED!$&'()*+,;=:@")

        /** Labels and query values: only unreserved characters stay. */
        public val SmithyLabel: PercentEncoding = PercentEncoding(UNRESERVED)
    }
}
