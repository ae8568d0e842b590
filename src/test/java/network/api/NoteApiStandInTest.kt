package network.api

import com.velvedor.app.data.remote.ApiProblem
import com.velvedor.app.data.remote.Deleted
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.RegisterRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import stubs.StandInServer
import java.util.UUID

class NoteApiStandInTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which is shut
     * down in stop.
     */
    private val server = StandInServer().start()
    private var token: String? = null
    private var expired = 0

    private val api: NoteApi = run {
        // Set in the same block before ServerRoot.url is called in the Retrofit build below.
        System.setProperty("velvedor.server", server.root)
        // The token lambda is read on each request, so assigning token later in a test takes
        // effect; the third lambda counts expiry calls.
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor({ token }, { "test-device" }, { expired++ })).build()
        Retrofit.Builder()
            .client(client)
            .baseUrl(ServerRoot.url("https://jotter.example/api/v1/"))
            .addConverterFactory(ApiJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(NoteApi::class.java)
    }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("velvedor.server")
    }

    /**
     * Numbers stay JSON numbers and everything else becomes a string: fields("version" to 1,
     * "title" to "Two") gives {"version":1,"title":"Two"}.
     */
    private fun fields(vararg pairs: Pair<String, Any>) =
        JsonObject(pairs.associate { (k, v) -> k to if (v is Number) JsonPrimitive(v) else JsonPrimitive(v.toString()) })

    @Test
    fun aStaleVersionAnswers409WithTheCurrentNote() = runBlocking {
        token = api.register(RegisterRequest("Ann", "ann@x.test", "password1", "UTC", "test")).body()!!.token
        assertEquals("ann@x.test", api.getCurrentUser().data.email)

        val id = UUID.randomUUID().toString()
        val created = api.createNote(fields("id" to id, "title" to "One")).body()!!.data
        assertEquals(id, created.id)
        assertEquals(200, api.updateNote(id, fields("title" to "Two", "version" to created.version)).code())

        // created.version is now stale, because the update above moved the note to version 2.
        val stale = api.updateNote(id, fields("title" to "Three", "version" to created.version))
        assertEquals(409, stale.code())
        val problem = ApiJson.json.decodeFromString(ApiProblem.serializer(), stale.errorBody()!!.string())
        val current = ApiJson.json.decodeFromJsonElement(Note.serializer(), problem.current!!)
        assertEquals("Two" to 2, current.title to current.version)

        api.deleteNoteForever(id)
        // A cursor of "0" asks for every change, and the deleted list must hold exactly this one
        // id.
        assertEquals(listOf(Deleted(id)), api.syncChanges("0", 500).body()!!.deleted)
    }

    @Test
    fun a401ToASentTokenCallsBack() = runBlocking {
        // A token the server never issued, so the request is sent with it and refused.
        token = "no-such-token"
        assertEquals(401, api.syncChanges("0", 500).code())
        assertEquals(1, expired)
    }
}
