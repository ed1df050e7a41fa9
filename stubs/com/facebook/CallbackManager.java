// Stand-in: the Facebook SDK's callback manager (sign-in is not rebuilt); no login hands it a result.
package com.facebook;

public class CallbackManager {
	public static class Factory {
		public static CallbackManager create() { return new CallbackManager(); }
	}

	public boolean onActivityResult(int requestCode, int resultCode, android.content.Intent data) { return false; }
}
