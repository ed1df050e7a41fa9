// Stand-in: the app's obfuscated Retrofit response; a() is its body.
package b;

public class l<T> {
	private final T body;

	l(T body) { this.body = body; }

	public T a() { return body; }
}
