package vn.calnovex.vivovideo.fragment;

// No Facebook login yet.
public class LoginFragment extends android.support.v4.app.Fragment {
}
