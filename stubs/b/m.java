// Stand-in: the app's obfuscated Retrofit; its services' calls are b_2, on retrofit2 with Gson.
package b;

import java.lang.annotation.Annotation;
import java.lang.reflect.*;

import retrofit2.*;
import retrofit2.converter.gson.GsonConverterFactory;

public class m extends CallAdapter.Factory {
	private final Retrofit retrofit;

	public m(String baseUrl) {
		retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(this).build();
	}

	public <T> T a(Class<T> service) { return retrofit.create(service); }

	public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
		Type body = getParameterUpperBound(0, (ParameterizedType) type);
		return new CallAdapter<Object, b_2<Object>>() {
			public Type responseType() { return body; }

			public b_2<Object> adapt(Call<Object> call) { return new b_2<>(call); }
		};
	}
}
