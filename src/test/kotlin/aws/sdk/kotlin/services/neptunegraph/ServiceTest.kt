package aws.sdk.kotlin.services.neptunegraph

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import standin.GraphServiceStandIn
import java.nio.file.Path

/** Starts a fresh stand-in of the service, seeded from the test seed, and a client of it for each test. */
abstract class ServiceTest {
    private lateinit var service: GraphServiceStandIn
    lateinit var client: NeptuneGraphClient

    @BeforeEach
    fun startService() {
        service = GraphServiceStandIn(0, Path.of(javaClass.getResource("/seed.json")!!.toURI())).start()
        client = NeptuneGraphClient { endpointUrl = "http://127.0.0.1:${service.port}" }
    }

    @AfterEach
    fun stopService() = service.stop()

    fun test(block: suspend () -> Unit) = runBlocking { block() }
}
