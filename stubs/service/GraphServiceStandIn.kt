// A stand-in of the graph service, for running the client and its tests: it is not the real service.
// It keeps graphs, snapshots, import and export tasks, private endpoints and queries in memory
// (optionally seeded from a JSON file) and answers the client's routes in the wire JSON.
package standin

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Path
import java.util.UUID

private typealias Rec = MutableMap<String, Any?>

private class ApiError(val code: Int, val type: String, message: String) : Exception(message)

private fun notFound(what: String, id: String?) = ApiError(404, "ResourceNotFoundException", "$what not found: $id")
private fun invalid(message: String) = ApiError(400, "ValidationException", message)

/** Passing states of a graph, snapshot or endpoint that settle to AVAILABLE on the next read. */
private val PASSING = setOf("CREATING", "IMPORTING", "RESETTING", "UPDATING", "SNAPSHOTTING", "STARTING")

/** Passing states of a task that settle to SUCCEEDED on the next read. */
private val TASK_RUNNING = setOf("INITIALIZING", "ANALYZING_DATA", "IMPORTING", "EXPORTING")

/** A record of the given pairs, leaving out the null ones. */
private fun rec(vararg pairs: Pair<String, Any?>): Rec =
    pairs.filter { it.second != null }.toMap(LinkedHashMap())

private fun pick(r: Map<String, Any?>, vararg keys: String): Rec = rec(*keys.map { it to r[it] }.toTypedArray())

private fun now(): Long = System.currentTimeMillis() / 1000

private fun newId(prefix: String) = "$prefix-" + UUID.randomUUID().toString().replace("-", "").take(10)

class GraphServiceStandIn(port: Int, seed: Path? = null) {
    private val json = ObjectMapper()
    private val graphs = LinkedHashMap<String, Rec>()
    private val summaries = HashMap<String, Rec>() // graph id -> {version, lastStatisticsComputationTime, graphSummary}
    private val queries = HashMap<String, LinkedHashMap<String, Rec>>() // graph id -> query id -> query
    private val endpoints = HashMap<String, LinkedHashMap<String, Rec>>() // graph id -> vpc id -> endpoint
    private val snapshots = LinkedHashMap<String, Rec>()
    private val importTasks = LinkedHashMap<String, Rec>()
    private val exportTasks = LinkedHashMap<String, Rec>()
    private var server: HttpServer? = null

    /** The port asked for; after [start], the port actually bound (so 0 works). */
    var port: Int = port
        private set

    init {
        if (seed != null) load(seed)
    }

    fun start(): GraphServiceStandIn {
        // Serves plain HTTP on the loopback address only, unlike the real service, which is
        // reached over HTTPS at its own endpoints.
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        port = s.address.port
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    // ---- seed ----

    @Suppress("UNCHECKED_CAST")
    private fun records(v: Any?): List<Rec> = (v as? List<*>).orEmpty().map { (it as Map<String, Any?>).toMutableMap() }

    private fun load(seed: Path) {
        val root = json.readValue(seed.toFile(), Map::class.java)
        for (g in records(root["graphs"])) {
            val id = g["id"] as String
            queries[id] = records(g.remove("queries")).associateByTo(LinkedHashMap()) { it["id"] as String }
            val summary = g.remove("graphSummary")
            val version = g.remove("version")
            val time = g.remove("lastStatisticsComputationTime")
            if (summary != null) {
                summaries[id] = rec("version" to (version ?: "1"), "lastStatisticsComputationTime" to (time ?: now()), "graphSummary" to summary)
            }
            graphs[id] = g
        }
        for (s in records(root["snapshots"])) {
            s.remove("graphId")?.let { s.putIfAbsent("sourceGraphId", it) }
            snapshots[s["id"] as String] = s
        }
        for (t in records(root["importTasks"])) importTasks[t["taskId"] as String] = t
        for (t in records(root["exportTasks"])) exportTasks[t["taskId"] as String] = t
        for (e in records(root["privateGraphEndpoints"])) endpointsOf(e.remove("graphId") as String)[e["vpcId"] as String] = e
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) = synchronized(this) {
        val (code, body) = try {
            200 to route(ex)
        } catch (e: ApiError) {
            ex.responseHeaders.add("X-Amzn-ErrorType", e.type)
            e.code to (if (e.code == 400) rec("message" to e.message, "reason" to "BAD_REQUEST") else rec("message" to e.message))
        } catch (e: Exception) {
            ex.responseHeaders.add("X-Amzn-ErrorType", "InternalServerException")
            500 to rec("message" to (e.message ?: e.toString()))
        }
        val bytes = json.writeValueAsBytes(body)
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange): Any {
        val segs = (ex.requestURI.rawPath ?: "").split('/').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        val q = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8) }
        // Route key: method and path with the identifier segments (every second one) as "*".
        val key = ex.requestMethod + " " + segs.mapIndexed { i, s -> if (i % 2 == 1) "*" else s }.joinToString("/")
        val id = segs.getOrElse(1) { "" }
        // No route deletes a graph, snapshot or private endpoint, unlike the real service, so the
        // DELETING branch in read is reached only by records seeded with that status.
        return when (key) {
            "GET graphs" -> page(graphs.values.map { pick(it, "id", "name", "arn", "status") }, q, "graphs")
            "GET graphs/*" -> read(graphs, id, "graph", task = false)
            "PATCH graphs/*" -> {
                val b = body(ex)
                graph(id).apply {
                    for (k in listOf("deletionProtection", "provisionedMemory", "publicConnectivity")) b[k]?.let { put(k, it) }
                    put("status", "UPDATING")
                }
            }
            "PUT graphs/*" -> {
                // skipSnapshot must be a boolean, but its value is not used and no snapshot is
                // ever taken before the reset, while the real service takes one when it is false.
                bool(body(ex), "skipSnapshot")
                graph(id).apply { put("status", "RESETTING") }
            }
            "POST graphs/*/start" -> graph(id).apply { put("status", "STARTING") }
            "POST graphs/*/endpoints" -> {
                // Only a record is stored here and no VPC endpoint is created; a request without
                // vpcId gets a generated one.
                graph(id)
                val b = body(ex)
                val vpcId = b["vpcId"] as? String ?: newId("vpc")
                val e = rec("vpcId" to vpcId, "subnetIds" to (b["subnetIds"] ?: listOf<String>()), "vpcEndpointId" to newId("vpce"), "status" to "CREATING")
                endpointsOf(id)[vpcId] = e
                e
            }
            "GET graphs/*/endpoints" -> {
                graph(id)
                page(endpointsOf(id).values.map { pick(it, "vpcId", "subnetIds", "vpcEndpointId", "status") }, q, "privateGraphEndpoints")
            }
            "GET graphs/*/endpoints/*" -> {
                graph(id)
                read(endpointsOf(id), segs[3], "private graph endpoint", task = false)
            }
            "POST snapshots" -> {
                val b = body(ex)
                val gid = str(b, "graphIdentifier")
                val name = str(b, "snapshotName")
                val g = graph(gid)
                val sid = newId("gs")
                val snap = rec(
                    "id" to sid, "name" to name, "arn" to "arn:standin:graph-snapshot/$sid", "sourceGraphId" to gid,
                    "snapshotCreateTime" to now(), "status" to "CREATING", "kmsKeyIdentifier" to g["kmsKeyIdentifier"],
                )
                snapshots[sid] = snap
                snap
            }
            "GET snapshots" -> {
                val gid = q["graphIdentifier"]
                val items = snapshots.values.filter { gid == null || it["sourceGraphId"] == gid }
                page(items.map { pick(it, "id", "name", "arn", "status") }, q, "graphSnapshots")
            }
            "GET snapshots/*" -> read(snapshots, id, "snapshot", task = false)
            "POST snapshots/*/restore" -> {
                val b = body(ex)
                val name = str(b, "graphName")
                val snap = snapshots[id] ?: throw notFound("snapshot", id)
                val source = graphs[snap["sourceGraphId"]]
                newGraph(
                    name, "CREATING", b["provisionedMemory"] ?: source?.get("provisionedMemory"), b,
                    "sourceSnapshotId" to id, "kmsKeyIdentifier" to snap["kmsKeyIdentifier"],
                )
            }
            "POST importtasks" -> {
                val b = body(ex)
                val name = str(b, "graphName")
                val source = str(b, "source")
                val role = str(b, "roleArn")
                // The import never reads from source, so the new graph holds no data and its
                // summary stays the empty one, yet the task reports SUCCEEDED after a single read.
                val g = newGraph(name, "IMPORTING", b["maxProvisionedMemory"] ?: b["minProvisionedMemory"], b, "kmsKeyIdentifier" to b["kmsKeyIdentifier"])
                val t = rec(
                    "taskId" to newId("t"), "graphId" to g["id"], "source" to source, "format" to b["format"], "roleArn" to role,
                    "status" to "INITIALIZING", "importOptions" to b["importOptions"],
                    "importTaskDetails" to rec(
                        "status" to "INITIALIZING", "startTime" to now(), "timeElapsedSeconds" to 0, "progressPercentage" to 0,
                        "errorCount" to 0, "statementCount" to 0, "dictionaryEntryCount" to 0,
                    ),
                )
                importTasks[t["taskId"] as String] = t
                pick(t, "graphId", "taskId", "source", "format", "roleArn", "status", "importOptions")
            }
            "GET importtasks" -> page(importTasks.values.map { pick(it, "taskId", "graphId", "source", "format", "roleArn", "status") }, q, "tasks")
            "GET importtasks/*" -> read(importTasks, id, "import task", task = true)
            "DELETE importtasks/*" -> {
                val t = importTasks[id] ?: throw notFound("import task", id)
                t["status"] = "CANCELLING"
                pick(t, "taskId", "graphId", "source", "format", "roleArn", "status")
            }
            "POST exporttasks" -> {
                val b = body(ex)
                val (gid, role, format, destination, kms) =
                    listOf("graphIdentifier", "roleArn", "format", "destination", "kmsKeyIdentifier").map { str(b, it) }
                graph(gid)
                // Nothing is written to destination: a read moves the task from INITIALIZING to
                // SUCCEEDED with progress 100, and the vertex and edge counts stay at zero.
                val t = rec(
                    "taskId" to newId("t"), "graphId" to gid, "roleArn" to role, "format" to format, "destination" to destination,
                    "kmsKeyIdentifier" to kms, "parquetType" to b["parquetType"], "status" to "INITIALIZING", "exportFilter" to b["exportFilter"],
                    "exportTaskDetails" to rec(
                        "startTime" to now(), "timeElapsedSeconds" to 0, "progressPercentage" to 0,
                        "numVerticesWritten" to 0, "numEdgesWritten" to 0,
                    ),
                )
                exportTasks[t["taskId"] as String] = t
                t
            }
            "GET exporttasks/*" -> read(exportTasks, id, "export task", task = true)
            "DELETE exporttasks/*" -> (exportTasks[id] ?: throw notFound("export task", id)).apply { put("status", "CANCELLING") }
            "GET queries" -> {
                val gid = graph(header(ex))["id"] as String
                val state = q["state"]
                val items = queriesOf(gid).values.filter { state == null || state == "ALL" || it["state"] == state }
                rec("queries" to items.take(maxResults(q) ?: items.size))
            }
            "GET queries/*" -> {
                val gid = graph(header(ex))["id"] as String
                queriesOf(gid)[id] ?: throw notFound("query", id)
            }
            "GET summary" -> {
                val gid = graph(header(ex))["id"] as String
                val mode = q["mode"] ?: "BASIC"
                val answer = copy(summaries[gid] ?: emptySummary())
                @Suppress("UNCHECKED_CAST")
                val summary = answer["graphSummary"] as? Rec
                if (mode == "BASIC") summary?.run { remove("nodeStructures"); remove("edgeStructures") }
                answer
            }
            else -> throw notFound("route", "${ex.requestMethod} ${ex.requestURI.rawPath}")
        }
    }

    // ---- helpers ----

    private fun graph(id: String): Rec = graphs[id] ?: throw notFound("graph", id)

    private fun endpointsOf(graphId: String) = endpoints.getOrPut(graphId) { LinkedHashMap() }

    private fun queriesOf(graphId: String) = queries.getOrPut(graphId) { LinkedHashMap() }

    private fun header(ex: HttpExchange): String =
        ex.requestHeaders.getFirst("graphIdentifier")?.takeIf { it.isNotEmpty() } ?: throw invalid("graphIdentifier header is required")

    @Suppress("UNCHECKED_CAST")
    private fun body(ex: HttpExchange): Rec {
        val bytes = ex.requestBody.readAllBytes()
        if (bytes.isEmpty()) return LinkedHashMap()
        return try {
            json.readValue(bytes, LinkedHashMap::class.java) as Rec
        } catch (e: Exception) {
            throw invalid("request body is not a JSON object")
        }
    }

    private fun str(b: Rec, name: String): String = b[name] as? String ?: throw invalid("$name is required (a string)")

    private fun bool(b: Rec, name: String): Boolean = b[name] as? Boolean ?: throw invalid("$name is required (a boolean)")

    @Suppress("UNCHECKED_CAST")
    private fun copy(r: Rec): Rec = json.readValue(json.writeValueAsBytes(r), LinkedHashMap::class.java) as Rec

    private fun newGraph(name: String, status: String, memory: Any?, b: Rec, vararg extra: Pair<String, Any?>): Rec {
        val id = newId("g")
        val g = rec(
            "id" to id, "name" to name, "arn" to "arn:standin:graph/$id", "status" to status, "createTime" to now(),
            "provisionedMemory" to (memory ?: 128), "publicConnectivity" to (b["publicConnectivity"] ?: false),
            "deletionProtection" to (b["deletionProtection"] ?: false), "replicaCount" to (b["replicaCount"] ?: 1),
            "vectorSearchConfiguration" to b["vectorSearchConfiguration"], *extra,
        )
        graphs[id] = g
        return g
    }

    /** Answers the record as it is, then settles it for the next read. */
    private fun read(store: MutableMap<String, Rec>, id: String, what: String, task: Boolean): Rec {
        val r = store[id] ?: throw notFound(what, id)
        val answer = copy(r)
        val status = r["status"]
        val next = when {
            status == "DELETING" -> null.also { store.remove(id) }
            task && status in TASK_RUNNING -> "SUCCEEDED"
            task && status == "CANCELLING" -> "CANCELLED"
            !task && status in PASSING -> "AVAILABLE"
            !task && status == "STOPPING" -> "STOPPED"
            else -> null
        }
        if (next != null) {
            r["status"] = next
            for (k in listOf("importTaskDetails", "exportTaskDetails")) {
                @Suppress("UNCHECKED_CAST")
                val d = r[k] as? Rec ?: continue
                if (d.containsKey("status")) d["status"] = next
                if (next == "SUCCEEDED") d["progressPercentage"] = 100
            }
        }
        return answer
    }

    private fun maxResults(q: Map<String, String>): Int? = q["maxResults"]?.toIntOrNull()

    private fun page(items: List<Any?>, q: Map<String, String>, member: String): Rec {
        // The nextToken is the index of the next item as text, unlike the real service's opaque
        // tokens: maxResults 2 over 5 items gives tokens "2" and "4", then none.
        val from = minOf(q["nextToken"]?.toIntOrNull() ?: 0, items.size)
        val to = minOf(items.size, from + (maxResults(q) ?: items.size))
        val out = rec(member to items.subList(from, to))
        if (to < items.size) out["nextToken"] = to.toString()
        return out
    }

    private fun emptySummary(): Rec = rec(
        "version" to "1", "lastStatisticsComputationTime" to now(),
        "graphSummary" to rec(
            "numNodes" to 0, "numEdges" to 0, "numNodeLabels" to 0, "numEdgeLabels" to 0,
            "nodeLabels" to listOf<String>(), "edgeLabels" to listOf<String>(),
            "numNodeProperties" to 0, "numEdgeProperties" to 0,
            "nodeProperties" to listOf<Any>(), "edgeProperties" to listOf<Any>(),
            "totalNodePropertyValues" to 0, "totalEdgePropertyValues" to 0,
            "nodeStructures" to listOf<Any>(), "edgeStructures" to listOf<Any>(),
        ),
    )
}

/** Runs the stand-in: args[0] = port, args[1] = optional seed file. Runs until killed. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: error("usage: GraphServiceStandIn PORT [SEED_JSON]")
    val standIn = GraphServiceStandIn(port, args.getOrNull(1)?.let { Path.of(it) }).start()
    println("graph service stand-in listening on http://127.0.0.1:${standIn.port}")
}
