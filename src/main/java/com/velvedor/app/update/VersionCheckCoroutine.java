package com.velvedor.app.update;

import app.update.install.UpdateInstaller;


import coroutines.Continuation;

import functions.Function2;

import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;

import intrinsics.CoroutineSingletons;

import io.CloseableUtils;

import kotlin.Result;
import kotlin.ResultKt;

import json.JsonFormat;

import kotlinx.serialization.KSerializer;

import network.api.ApiJson;
import network.api.ServerRoot;

import requests.RequestBuilder;


import scope.CoroutineScope;

import suspend.SuspendLambda;

import text.StringUtils;

/**
 * Fetches version.json and returns the decoded Release only when its versionCode is above 35.
 * Otherwise it returns null.
 */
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
        // Each invocation gets a fresh instance carrying its own scope.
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
        // Rethrows if resumed with a failure result.
        ResultKt.throwOnFailure(p);
        boolean blank = StringUtils.isBlank(ServerRoot.url("https://updates.example/android/UPDATE_TOKEN_PLACEHOLDER"));
        Release release = null;
        if (blank) {
            return null;
        }
        UpdateInstaller installer = this.client;
        Object outcome;
        // Any failure while fetching, parsing or closing the response yields no release.
        done: {
            Throwable failure;
            failed: {
                HttpResponse httpCall;
                try {
                    HttpClient apiClient = installer.http;
                    RequestBuilder requestBuilder = new RequestBuilder(7);
                    requestBuilder.url(StringUtils.trimEnd(ServerRoot.url("https://updates.example/android/UPDATE_TOKEN_PLACEHOLDER"), '/') + "/version.json");
                    // Asks caches to revalidate rather than serve a stored copy of the version
                    // file.
                    requestBuilder.header("Cache-Control", "no-cache");
                    httpCall = apiClient.newCall(new HttpRequest(requestBuilder)).execute();
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                try {
                    if (!httpCall.successful) {
                        // A non-success status yields null without reading the body. The response
                        // is still closed below.
                        outcome = null;
                    } else {
                        JsonFormat json = ApiJson.sharedJson;
                        KSerializer serializer = (KSerializer) Release.Companion.serializer();
                        outcome = (Release) json.decode(httpCall.body.string(), serializer);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable rethrown) {
                        try {
                            // The response is closed with the decode error attached. Every error
                            // here ends as a failure result instead of propagating.
                            CloseableUtils.closeFinally(httpCall, th);
                            throw rethrown;
                        } catch (Throwable closeFailure) {
                            failure = closeFailure;
                            break failed;
                        }
                    }
                }
                try {
                    // On the normal path the response is closed here. A close error turns even a
                    // decoded release into a failure.
                    httpCall.close();
                    break done;
                } catch (Throwable th) {
                    failure = th;
                }
            }
            outcome = ResultKt.createFailure(failure);
        }
        // A failure, a non-success response and a versionCode of 35 or less all give null, so they
        // cannot be told apart.
        Release installerRelease = (Release) (outcome instanceof Result.Failure ? null : outcome);
        // The comparison is strict: versionCode 36 returns the release, 35 returns null.
        return installerRelease != null && installerRelease.versionCode > 35 ? installerRelease : release;
    }
}
