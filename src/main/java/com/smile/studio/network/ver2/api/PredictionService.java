/*
 * Retrofit interface for the predictions path. The GET sends matchId, userId and accessToken as
 * query parameters. The POST sends the same values plus choice as form fields, and Retrofit
 * requires @FormUrlEncoded for @Field parameters.
 */
package com.smile.studio.network.ver2.api;

import b.b_2;

import com.smile.studio.network.ver2.model.message.MessageResponse;
import com.smile.studio.network.ver2.model.prediction.PredictionListResponse;

import retrofit2.http.*;

public interface PredictionService {
	@GET("predictions")
	b_2<PredictionListResponse> getPredictions(@Query("matchId") int matchId, @Query("userId") String userId, @Query("accessToken") String accessToken);

	@FormUrlEncoded
	@POST("predictions")
	b_2<MessageResponse> submitPrediction(@Field("matchId") int matchId, @Field("choice") int choice, @Field("userId") String userId, @Field("accessToken") String accessToken);
}
