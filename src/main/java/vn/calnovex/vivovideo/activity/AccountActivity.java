/*
 * Hosts the sign-in screen: it wraps its base context with Calligraphy, creates a Facebook
 * CallbackManager on creation, forwards activity results to it, and shows a LoginFragment unless
 * the stored Ver2_checkLogin flag is false.
 */
package vn.calnovex.vivovideo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.smile.studio.library.util.SharedPreferencesUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import vn.calnovex.vivovideo.R;
import vn.calnovex.vivovideo.fragment.LoginFragment;

public class AccountActivity extends AppCompatActivity {
    public CallbackManager callbackManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Depends on onCreate having already assigned callbackManager, so the Facebook login flow
        // can receive its results.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);

        callbackManager = CallbackManager.Factory.create();

        // The null test runs first, so the Boolean is never unboxed when no value is stored. A
        // missing value or true shows LoginFragment, while false leaves the container as laid out.
        if (SharedPreferencesUtils.getBoolean(this, "Ver2_checkLogin") == null || SharedPreferencesUtils.getBoolean(this, "Ver2_checkLogin") == true) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new LoginFragment()).commit();
        }
    }
}
