/*
 * Declares the HTTP endpoints of the notes service as a Retrofit interface: each annotation gives
 * the verb and relative path, and path, query, body and multipart parameters fill in the request.
 * Every method ends in a Continuation, the form a Kotlin suspend function takes when seen from
 * Java, so callers suspend until the call finishes. Methods typed with Response hand back status
 * and headers without throwing on an error status, while those returning the body type directly
 * throw on a non-2xx reply. Several endpoints take a raw JsonObject, so only the keys the caller
 * puts in it are sent.
 */
package network.api;

import kotlin.Unit;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

import com.velvedor.app.data.remote.AppCodeRequest;
import com.velvedor.app.data.remote.AppConfig;
import com.velvedor.app.data.remote.AskAnswer;
import com.velvedor.app.data.remote.Combined;
import com.velvedor.app.data.remote.DictationText;
import com.velvedor.app.data.remote.GoogleRequest;
import com.velvedor.app.data.remote.LabelBody;
import com.velvedor.app.data.remote.LabelRef;
import com.velvedor.app.data.remote.MergeConfirm;
import com.velvedor.app.data.remote.Note;
import com.velvedor.app.data.remote.NoteVersion;
import com.velvedor.app.data.remote.RegisterRequest;
import com.velvedor.app.data.remote.Restored;
import com.velvedor.app.data.remote.ShareResponse;
import com.velvedor.app.data.remote.SharedMany;
import com.velvedor.app.data.remote.SyncPage;
import com.velvedor.app.data.remote.TokenRequest;
import com.velvedor.app.data.remote.TokenResponse;
import com.velvedor.app.data.remote.User;
import com.velvedor.app.data.remote.Wrapped;

import java.util.List;

import kotlinx.serialization.json.JsonObject;

import okhttp3.MultipartBody;

public interface NoteApi {
  // ── auth ──
  @POST("auth/token")
  Object requestToken(@Body TokenRequest body, Continuation<? super Response<TokenResponse>> continuation);

  /**
   * Each auth call that signs the user in replies with the same TokenResponse shape, so one
   * handler can store the result of any of them.
   */
  @POST("auth/app-code")
  Object exchangeAppCode(@Body AppCodeRequest body, Continuation<? super Response<TokenResponse>> continuation);

  @POST("auth/register")
  Object register(@Body RegisterRequest body, Continuation<? super Response<TokenResponse>> continuation);

  @POST("auth/google")
  Object loginWithGoogle(@Body GoogleRequest body, Continuation<? super Response<TokenResponse>> continuation);

  /**
   * Posted after a Google sign-in. The MergeConfirm body carries the caller's choice, and the
   * reply is again a TokenResponse.
   */
  @POST("auth/google/merge")
  Object confirmGoogleMerge(@Body MergeConfirm body, Continuation<? super Response<TokenResponse>> continuation);

  /**
   * Uses the same path as requestToken but with DELETE. Unit means the reply body is ignored and
   * only the status matters.
   */
  @DELETE("auth/token")
  Object logout(Continuation<? super Response<Unit>> continuation);

  // ── user ──
  @GET("me")
  Object getCurrentUser(Continuation<? super Wrapped<User>> continuation);

  /**
   * A JsonObject body sends only the fields the caller sets, so keys it leaves out are not part of
   * the request.
   */
  @PATCH("me")
  Object updateCurrentUser(@Body JsonObject body, Continuation<? super Response<Wrapped<User>>> continuation);

  // ── notes ──
  @GET("notes")
  Object listNotes(@Query("ids[]") List<String> ids, Continuation<? super Wrapped<List<Note>>> continuation);
  /**
   * Both values go into the query string; since is a cursor string and limit caps the page, and
   * the SyncPage body is read from the Response.
   */
  @GET("sync")
  Object syncChanges(@Query("since") String since, @Query("limit") int limit, Continuation<? super Response<SyncPage>> continuation);

  @POST("notes")
  Object createNote(@Body JsonObject body, Continuation<? super Response<Wrapped<Note>>> continuation);

  @PATCH("notes/{id}")
  Object updateNote(@Path("id") String id, @Body JsonObject body, Continuation<? super Response<Wrapped<Note>>> continuation);

  /**
   * The three delete calls differ only in path: notes/{id}, notes/{id}/forever and trash. Each
   * returns Unit, so success is read from the status code.
   */
  @DELETE("notes/{id}")
  Object deleteNote(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

  @DELETE("notes/{id}/forever")
  Object deleteNoteForever(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

  @POST("notes/{id}/restore")
  Object restoreNote(@Path("id") String id, Continuation<? super Response<Wrapped<Note>>> continuation);

  @DELETE("trash")
  Object emptyTrash(Continuation<? super Response<Unit>> continuation);

  @GET("notes/{id}/versions")
  Object listNoteVersions(@Path("id") String id, Continuation<? super Wrapped<List<NoteVersion>>> continuation);

  /**
   * Two path segments are filled from separate arguments, so the note id and the version string
   * must both be given and are URL-encoded by Retrofit.
   */
  @POST("notes/{id}/versions/{version}/restore")
  Object restoreNoteVersion(@Path("id") String id, @Path("version") String version, Continuation<? super Response<Restored>> continuation);

  @GET("notes/{id}/related")
  Object listRelatedNotes(@Path("id") String id, Continuation<? super Response<Wrapped<List<Note>>>> continuation);

  @POST("notes/{id}/copy")
  Object copyNote(@Path("id") String id, Continuation<? super Response<Wrapped<Note>>> continuation);

  @GET("ask")
  Object askQuestion(@Query("q") String query, Continuation<? super Response<AskAnswer>> continuation);

  @POST("notes/combine")
  Object combineNotes(@Body JsonObject body, Continuation<? super Response<Combined>> continuation);

  @POST("notes/share")
  Object shareNotes(@Body JsonObject body, Continuation<? super Response<SharedMany>> continuation);

  @POST("notes/{id}/link")
  Object linkNote(@Path("id") String id, Continuation<? super Response<Wrapped<Note>>> continuation);

  @DELETE("notes/{id}/link")
  Object unlinkNote(@Path("id") String id, Continuation<? super Response<Wrapped<Note>>> continuation);

  /**
   * Multipart requires at least one Part. The caller builds the MultipartBody.Part, including its
   * name, filename and media type.
   */
  @POST("dictation")
  @Multipart
  Object uploadDictation(@Part MultipartBody.Part file, Continuation<? super Response<DictationText>> continuation);

  // ── reminders ──
  @POST("notes/{id}/reminder/snooze")
  Object snoozeReminder(@Path("id") String id, @Body JsonObject body, Continuation<? super Response<Wrapped<Note>>> continuation);

  @POST("notes/{id}/collaborators")
  Object addCollaborators(@Path("id") String id, @Body JsonObject body, Continuation<? super Response<ShareResponse>> continuation);

  /**
   * The collaborator is addressed by a long user id, while invites below use a String id.
   */
  @DELETE("notes/{id}/collaborators/{user}")
  Object removeCollaborator(@Path("id") String id, @Path("user") long user, Continuation<? super Response<Unit>> continuation);

  @DELETE("notes/{id}/invites/{invite}")
  Object revokeInvite(@Path("id") String id, @Path("invite") String invite, Continuation<? super Response<Unit>> continuation);

  @POST("notes/{id}/invites/{invite}/resend")
  Object resendInvite(@Path("id") String id, @Path("invite") String invite, Continuation<? super Response<Wrapped<Note>>> continuation);

  @DELETE("attachments/{id}")
  Object deleteAttachment(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

  @POST("notes/{id}/attachments")
  @Multipart
  Object uploadAttachment(@Path("id") String id, @Part MultipartBody.Part file, Continuation<? super Response<Unit>> continuation);

  // ── labels ──
  @POST("labels")
  Object createLabel(@Body LabelBody body, Continuation<? super Response<Wrapped<LabelRef>>> continuation);

  /**
   * updateLabel and patchLabel hit the same PATCH path. This one sends a typed LabelBody and reads
   * back the wrapped LabelRef, while patchLabel sends a raw JsonObject and discards the reply
   * body.
   */
  @PATCH("labels/{id}")
  Object updateLabel(@Path("id") String id, @Body LabelBody body, Continuation<? super Response<Wrapped<LabelRef>>> continuation);

  @PATCH("labels/{id}")
  Object patchLabel(@Path("id") String id, @Body JsonObject body, Continuation<? super Response<Unit>> continuation);

  @DELETE("labels/{id}")
  Object deleteLabel(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

  /** App config. */
  @GET("config")
  Object getConfig(Continuation<? super AppConfig> continuation);

}
