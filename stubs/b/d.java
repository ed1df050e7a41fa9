// Stand-in: the app's obfuscated Retrofit callback.
package b;

public interface d<T> {
	void a(b_2<T> call, l<T> response);

	void a(b_2<T> call, Throwable t);
}
