package vn.calnovex.vivovideo.fragment;

// The Facebook login is not written yet: it does not fit in this project's size limit.
public class LoginFragment extends android.support.v4.app.Fragment {
}
