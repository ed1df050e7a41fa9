// Stand-in: the app's obfuscated Retrofit call; a() enqueues it and answers on the main looper.
package b;

import android.os.*;

import retrofit2.*;

public class b_2<T> {
	private final Call<T> call;

	b_2(Call<T> call) { this.call = call; }

	public void a(d<T> callback) {
		Handler main = new Handler(Looper.getMainLooper());
		call.enqueue(new Callback<T>() {
			public void onResponse(Call<T> c, Response<T> response) { main.post(() -> callback.a(b_2.this, new l<>(response.body()))); }

			public void onFailure(Call<T> c, Throwable t) { main.post(() -> callback.a(b_2.this, t)); }
		});
	}
}
