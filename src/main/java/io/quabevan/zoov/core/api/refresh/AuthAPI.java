/*
 * Retrofit interface that POSTs a RefreshTokenRequest to auth/refresh_token and returns a plain
 * Call, which the caller runs itself, blocking with execute or asynchronously with enqueue.
 */
package io.quabevan.zoov.core.api.refresh;

import io.quabevan.zoov.core.api.refresh.model.RefreshTokenRequest;
import io.quabevan.zoov.core.api.refresh.model.TokenResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthAPI {

    @POST("auth/refresh_token")
    @NotNull
    Call<TokenResponse> refreshTokenSync(@Body @NotNull RefreshTokenRequest body);
}
