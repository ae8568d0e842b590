/*
 * Builds NoteRepository and AuthRepository by hand over a real Retrofit NoteApi, a Room database
 * and a SessionStore, all aimed at a fresh StandInServer for each test. Each test signs up, acts
 * through the repository or the action classes, then compares the local flows (notes, outbox,
 * observeNote) with the server's copy read back through the API. The swappable beforeSend
 * interceptor lets a test act during a request or answer it in the server's place. stop tears the
 * pieces down in order after each test.
 */
package app.repository

import androidx.room.Room
import app.messages.MessageBus
import com.velvedor.app.data.local.TackDatabase
import com.velvedor.app.data.remote.RegisterRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import network.api.ApiJson
import network.api.AuthInterceptor
import network.api.NoteApi
import network.api.ServerRoot
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.StandInServer

/** The repositories, wired as AppFactory wires them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// TackApp is not in the build yet.
@Config(application = android.app.Application::class)
class NoteRepositoryTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server started here.
     */
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The SupervisorJob keeps one failing child from cancelling the rest; stop cancels the whole
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val session = SessionStore(app)
    /** Runs before each request the app sends; an answer it gives stands for the server's. */
    private var beforeSend: (okhttp3.Request) -> okhttp3.Response? = { null }
    /**
     * The server's root goes into a system property inside this initializer, before ServerRoot.url
     * is called; stop clears it again.
     */
    private val api: NoteApi = run {
        System.setProperty("velvedor.server", server.root)
        // The token is read from the session on every request, so a token saved after sign-up is
        // used from then on. beforeSend is read on each call, so reassigning it affects the next
        // request, and a non-null answer is returned without contacting the server.
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor({ session.token }, { "test" }, {}))
            .addInterceptor { chain -> beforeSend(chain.request()) ?: chain.proceed(chain.request()) }.build()
        Retrofit.Builder().client(client).baseUrl(ServerRoot.url("https://jotter.example/api/v1/"))
            .addConverterFactory(ApiJson.asConverterFactory("application/json".toMediaType()))
            .build().create(NoteApi::class.java)
    }
    /**
     * A named on-disk database with both migrations registered; stop closes it.
     */
    private val db = Room.databaseBuilder(app, TackDatabase::class.java, "tack.db")
        .addMigrations(TackDatabase.MIGRATION_1_2, TackDatabase.MIGRATION_2_3).build()
    private val messages = MessageBus(12)
    /**
     * The repository runs its background work in this test's scope, and AuthRepository gets the
     * same api and session.
     */
    private val repository = NoteRepository(db, api, session, messages, scope)
    private val auth = AuthRepository(api, session, repository)

    @After
    fun stop() {
        // The scope is cancelled before the database closes and the server stops, so background
        // work isn't left reaching either.
        scope.cancel()
        db.close()
        server.shutdown()
        System.clearProperty("velvedor.server")
    }

    /**
     * Registers through the API and saves the returned token and user, which signs that account
     * in. body()!! throws if registration fails.
     */
    private fun signUp(email: String = "ann@x.test") = runBlocking {
        val body = api.register(RegisterRequest("Ann", email, "secret123", "UTC", "test")).body()!!
        session.save(body.token, body.user)
    }

    private fun text(value: String) = JsonPrimitive(value)

    /**
     * Null when the server has no note with that id.
     */
    private suspend fun serverNote(id: String) = api.listNotes(listOf(id)).data.singleOrNull()

    /**
     * Creates the note locally and syncs at once, so the test starts with the note already on the
     * server.
     */
    private suspend fun createSynced(id: String, title: String) {
        CreateNoteAction(repository, JsonObject(mapOf("title" to text(title))), id).invoke()
        repository.syncNow()
    }

    @Test
    fun anOfflineCreateAndEditAreQueuedThenSync() = runBlocking {
        signUp()
        CreateNoteAction(repository, JsonObject(mapOf("title" to text("Draft"))), "n1").invoke()
        UpdateNoteFields(repository, "n1", mapOf("body" to text("Milk, eggs")))
        assertEquals(listOf("Draft"), repository.notes.first().map { it.title })
        assertEquals(setOf("n1"), repository.outbox.first())
        assertNull(serverNote("n1"))

        repository.syncNow()

        assertEquals(emptySet<String>(), repository.outbox.first())
        val sent = serverNote("n1")!!
        assertEquals("Draft" to "Milk, eggs", sent.title to sent.body)
    }

    @Test
    fun aConflictTakesTheServersCopy() = runBlocking {
        signUp()
        createSynced("n1", "Plan")
        // Another device edits the note first.
        api.updateNote("n1", JsonObject(mapOf("title" to text("Theirs"), "version" to JsonPrimitive(1))))
        UpdateNoteFields(repository, "n1", mapOf("title" to text("Mine")))

        repository.syncNow()

        // The conflict leaves nothing queued, and the server's title wins both in the local copy
        // and on the server.
        assertEquals(emptySet<String>(), repository.outbox.first())
        assertEquals("Theirs", repository.observeNote("n1").first()!!.title)
        assertEquals("Theirs", serverNote("n1")!!.title)
    }

    @Test
    fun anEditMadeWhileTheLastOneIsSentStaysAndGoesOutNext() = runBlocking {
        signUp()
        createSynced("n1", "Plan")
        UpdateNoteFields(repository, "n1", mapOf("title" to text("Plan A")))
        // Fires once, on the first PATCH: it resets itself first so later PATCHes pass untouched,
        // then makes a body edit while the title edit is in flight. runBlocking is needed because
        // interceptors aren't suspend functions, and returning null lets the request go on to the
        // server.
        beforeSend = { request ->
            if (request.method == "PATCH") {
                beforeSend = { null }
                runBlocking { UpdateNoteFields(repository, "n1", mapOf("body" to text("Milk"))) }
            }
            null
        }

        // After the flush the local copy must keep both the sent title and the edit made during
        // the send; syncNow then sends the queued body.
        repository.flushOutbox()
        assertEquals("Plan A" to "Milk", repository.observeNote("n1").first()!!.let { it.title to it.body })
        repository.syncNow()

        assertEquals("Plan A" to "Milk", serverNote("n1")!!.let { it.title to it.body })
    }

    @Test
    fun removingACollaboratorStandsWhenTheNoteCantBeFetchedAgain() = runBlocking {
        // The collaborator's account signs up first and the owner's second, and the later save
        // leaves the owner signed in.
        signUp("bob@x.test")
        signUp()
        createSynced("n1", "Trip")
        repository.share(arrayListOf("n1"), "bob@x.test")
        val bob = serverNote("n1")!!.collaborators.single { it.email == "bob@x.test" }
        // From here on every GET gets a local 503 reply while other methods still reach the
        // server, so the note can't be fetched again after the removal.
        beforeSend = { request ->
            if (request.method != "GET") null
            else okhttp3.Response.Builder().request(request).protocol(okhttp3.Protocol.HTTP_1_1).code(503).message("busy")
                .body(okhttp3.ResponseBody.Companion.create(null, "")).build()
        }

        // The removal must still count as done, so true is expected.
        assertTrue(repository.setNoteOwner("n1", bob.id, false))
    }

    @Test
    fun anUnknownCursorStartsTheSyncOver() = runBlocking {
        signUp()
        api.createNote(JsonObject(mapOf("id" to text("n9"), "title" to text("From the web"))))
        // The server doesn't know this cursor. syncNow must start over, pick up the note made
        // straight through the API, and store a new cursor that is neither the old one nor "0".
        session.setCursor("stale")

        repository.syncNow()

        assertEquals(listOf("From the web"), repository.notes.first().map { it.title })
        assertTrue(session.cursor() != "stale" && session.cursor() != "0")
    }

    @Test
    fun trashAndRestoreReachTheServer() = runBlocking {
        signUp()
        createSynced("n1", "Old")
        // Trashing sets trashedAt on the server and drops the note from the notes flow; restoring
        // clears both.
        TrashNote(repository, "n1", true)
        repository.syncNow()
        assertNotNull(serverNote("n1")!!.trashedAt)
        assertEquals(emptyList<String>(), repository.notes.first().map { it.id })

        repository.restoreNote("n1")
        repository.syncNow()
        assertNull(serverNote("n1")!!.trashedAt)
        assertEquals(listOf("n1"), repository.notes.first().map { it.id })
    }

    @Test
    fun aLabelIsCreatedAndRenamed() = runBlocking {
        signUp()
        // The name comes back trimmed of surrounding spaces.
        val label = repository.createLabel("  Home ")!!
        assertEquals("Home", label.name)

        assertTrue(repository.renameLabel(label.id, "House"))

        assertEquals(listOf("House"), repository.observeLabels().first().map { it.name })
    }

    @Test
    fun signInErrors() = runBlocking {
        signUp()
        // Clearing the session signs the account out, so each call below is a fresh sign-in.
        session.clear()
        val wrong = auth.signInWithEmail("ann@x.test", "wrong")
        assertTrue(wrong is Failed && wrong.message.isNotBlank())
        // The server turns on two-factor for the account and returns the code it will accept.
        val code = server.enableTwoFactor("ann@x.test")
        // Without a code the answer is TwoFactorNeeded(null), and a wrong code still gives
        // TwoFactorNeeded rather than Failed.
        assertEquals(TwoFactorNeeded(null), auth.signInWithEmail("ann@x.test", "secret123"))
        assertTrue(auth.signInWithEmail("ann@x.test", "secret123", "000000") is TwoFactorNeeded)
        assertEquals(Succeeded, auth.signInWithEmail("ann@x.test", "secret123", code))
        assertNotNull(session.token)
        // After five wrong passwords in a row, the correct password and code fail too.
        repeat(5) { auth.signInWithEmail("ann@x.test", "wrong") }
        val limited = auth.signInWithEmail("ann@x.test", "secret123", code)
        assertTrue(limited is Failed)
    }
}
