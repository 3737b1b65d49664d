/*
 * Checks how the client reports failures: unknown ids, escaping of path labels, invalid input, a
 * missing path label, and a body that is not a JSON error. Four tests run through test and client
 * inherited from ServiceTest. The last one starts its own local HTTP server so it controls the raw
 * response.
 */
package aws.sdk.kotlin.services.neptunegraph

import aws.sdk.kotlin.services.neptunegraph.model.*
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.net.InetSocketAddress

class ErrorsTest : ServiceTest() {
    @Test
    fun unknownIdsGiveResourceNotFound() = test {
        val graph = assertThrows<ResourceNotFoundException> { client.getGraph(GetGraphRequest { graphIdentifier = "g-missing" }) }
        // The error code in the metadata is expected to equal the exception's type name.
        assertEquals("ResourceNotFoundException", graph.sdkErrorMetadata.errorCode)
        assertThrows<ResourceNotFoundException> { client.getQuery(GetQueryRequest { graphIdentifier = "g-1"; queryId = "q-missing" }) }
        assertThrows<ResourceNotFoundException> { client.getImportTask(GetImportTaskRequest { taskIdentifier = "t-missing" }) }
        assertThrows<ResourceNotFoundException> {
            client.listPrivateGraphEndpoints(ListPrivateGraphEndpointsRequest { graphIdentifier = "g-missing" })
        }
    }

    @Test
    fun labelsAreEncodedSoAnIdWithSlashesStaysOneId() = test {
        // The expected message carries the whole string, which shows the slash was escaped as part
        // of the label and did not split the path.
        val ex = assertThrows<ResourceNotFoundException> { client.getGraph(GetGraphRequest { graphIdentifier = "g-1/start" }) }
        assertEquals("graph not found: g-1/start", ex.message)
    }

    @Test
    fun missingRequiredInputGivesValidationExceptionWithReason() = test {
        val ex = assertThrows<ValidationException> {
            // No snapshotName is given, so the request lacks a required input, and the reason is
            // expected to be BadRequest.
            client.createGraphSnapshot(CreateGraphSnapshotRequest { graphIdentifier = "g-1" })
        }
        assertEquals(ValidationExceptionReason.BadRequest, ex.reason)
        assertEquals("ValidationException", ex.sdkErrorMetadata.errorCode)
        // graphIdentifier is left out here, and the call is expected to fail with a
        // ValidationException rather than a client-side IllegalArgumentException.
        assertThrows<ValidationException> { client.listQueries(ListQueriesRequest { state = QueryStateInput.All }) }
    }

    @Test
    fun missingLabelFailsBeforeAnyRequest() = test {
        // The empty request has no graphIdentifier, and the expected IllegalArgumentException is
        // the exception Kotlin's require throws.
        assertThrows<IllegalArgumentException> { client.getGraph(GetGraphRequest {}) }
    }

    @Test
    fun bodyThatIsNotAnErrorEnvelopeGivesNeptuneGraphException() {
        // Port 0 asks the system for a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = "<html>gateway down</html>".toByteArray()
            // A 502 status with an HTML body gives the error parser nothing it can read as a JSON
            // error.
            exchange.sendResponseHeaders(502, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val client = NeptuneGraphClient { endpointUrl = "http://127.0.0.1:${server.address.port}" }
            val ex = assertThrows<NeptuneGraphException> { runBlocking { client.listGraphs(ListGraphsRequest {}) } }
            // This compares the exact class, so a subclass such as ResourceNotFoundException would
            // fail the test; a cause must also be attached.
            assertEquals(NeptuneGraphException::class, ex::class)
            assertNotNull(ex.cause)
        } finally {
            // The stop sits in finally, so the server stops even when an assertion fails.
            server.stop(0)
        }
    }
}
