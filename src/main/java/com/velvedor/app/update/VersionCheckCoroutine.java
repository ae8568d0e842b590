/*
 * Coroutine body that checks for an app update. It fetches version.json from the server root,
 * decodes the reply as a Release and returns it only if its version code is above 35; otherwise it
 * returns null. It never suspends: the HTTP call blocks the thread that runs it, and every
 * network, decode or close error ends as null rather than being thrown.
 */
package com.velvedor.app.update;

import app.update.install.UpdateInstaller;


import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.io.CloseableKt;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.KSerializer;

import network.api.ApiJson;
import network.api.ServerRoot;



import kotlinx.coroutines.CoroutineScope;

import suspend.SuspendLambda;

import kotlin.text.StringsKt;

public final class VersionCheckCoroutine extends SuspendLambda implements Function2 {
    public final UpdateInstaller client;
    public Object scope;

    public VersionCheckCoroutine(final UpdateInstaller updateChecker, final Continuation continuation) {
        super(2, continuation);
        this.client = updateChecker;
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object obj) {
        VersionCheckCoroutine versionCheckCoroutine = new VersionCheckCoroutine(this.client, continuation);
        versionCheckCoroutine.scope = obj;
        return versionCheckCoroutine;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        return ((VersionCheckCoroutine) create((Continuation) p2, coroutineScope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object p) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumption that carries a failure is rethrown here, before any work starts.
        ResultKt.throwOnFailure(p);
        boolean blank = StringsKt.isBlank(ServerRoot.url("https://updates.example/android/UPDATE_TOKEN_PLACEHOLDER"));
        Release release = null;
        // A blank server root means there is no update source, so no request is made.
        if (blank) {
            return null;
        }
        UpdateInstaller installer = this.client;
        Object outcome;
        // Any failure while fetching, parsing or closing the response yields no release.
        done: {
            Throwable failure;
            failed: {
                Response httpCall;
                try {
                    OkHttpClient apiClient = installer.http;
                    Request.Builder requestBuilder = new Request.Builder();
                    // Trailing slashes are trimmed first, so a root that ends in "/" still gives a
                    // single slash before version.json.
                    requestBuilder.url(StringsKt.trimEnd(ServerRoot.url("https://updates.example/android/UPDATE_TOKEN_PLACEHOLDER"), '/') + "/version.json");
                    // Asks HTTP caches not to serve a stored copy, so a new release is seen at
                    // once.
                    requestBuilder.header("Cache-Control", "no-cache");
                    httpCall = apiClient.newCall(requestBuilder.build()).execute();
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                try {
                    // A reply outside the 2xx range counts as no release, not as an error.
                    if (!httpCall.isSuccessful()) {
                        outcome = null;
                    } else {
                        Json json = ApiJson.json;
                        KSerializer serializer = (KSerializer) Release.Companion.serializer();
                        outcome = (Release) json.decodeFromString(serializer, httpCall.body().string());
                    }
                } catch (Throwable th) {
                    // The response is closed with the original error attached, and that error is
                    // then recorded as the failure.
                    try {
                        throw th;
                    } catch (Throwable rethrown) {
                        try {
                            CloseableKt.closeFinally(httpCall, th);
                            throw rethrown;
                        } catch (Throwable closeFailure) {
                            failure = closeFailure;
                            break failed;
                        }
                    }
                }
                try {
                    // On success the response is closed here, and an error from close alone also
                    // becomes a failure result.
                    httpCall.close();
                    break done;
                } catch (Throwable th) {
                    failure = th;
                }
            }
            outcome = ResultKt.createFailure(failure);
        }
        Release installerRelease = (Release) (outcome instanceof Result.Failure ? null : outcome);
        // For example, versionCode 36 is returned, while 35 or an error gives null.
        return installerRelease != null && installerRelease.versionCode > 35 ? installerRelease : release;
    }
}
