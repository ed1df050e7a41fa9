/*
 * Robolectric tests of the account and prediction screens. The first test checks that
 * AccountActivity shows LoginFragment when the Ver2_checkLogin flag is absent or true, and shows
 * no fragment when it is false. The second test starts the local prediction server and opens
 * DuDoanActivity for match 1. While the flag is absent or false, tapping a row opens
 * AccountActivity; once it is true, a confirmed prediction checks the chosen row and unchecks the
 * previous one.
 */
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.*;

import com.smile.studio.library.util.SharedPreferencesUtils;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import vn.calnovex.vivovideo.R;
import vn.calnovex.vivovideo.activity.*;
import vn.calnovex.vivovideo.common.AppState;
import vn.calnovex.vivovideo.fragment.LoginFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private RecyclerView rows;

	private Fragment login() {
		return Robolectric.setupActivity(AccountActivity.class).getSupportFragmentManager().findFragmentById(R.id.fragment);
	}

	private void logIn(boolean flag) {
		SharedPreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "Ver2_checkLogin", flag);
	}

	/**
	 * Polls up to 500 times, 10 ms apart (about 5 seconds), idling the main looper so callbacks
	 * posted there can run. On timeout it simply returns, leaving the next assertion to fail.
	 */
	private void await(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
	}

	private boolean checked(int row) {
		// Gives false for an index with no row, because getChildAt returns null and null is never
		// an instance of Checkable.
		return rows.getChildAt(row) instanceof Checkable view && view.isChecked();
	}

	private void tap(int row) {
		// Touches at x 1 and one pixel below the row's top, so findChildViewUnder hits that row. A
		// DOWN followed by an UP at the same point counts as a single tap for the GestureDetector.
		float y = rows.getChildAt(row).getY() + 1;
		rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
		rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, y, 0));
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void accountShowsLoginUnlessFlagIsFalse() {
		assertTrue(login() instanceof LoginFragment);
		logIn(true);
		assertTrue(login() instanceof LoginFragment);
		logIn(false);
		assertNull(login());
	}

	@Test
	public void predictionsAreListedAndTaken() throws Exception {
		PredictionServer.main(new String[0]);
		AppState.getInstance().userId = "u";
		AppState.getInstance().accessToken = "t";
		Intent intent = new Intent().putExtra("matchID", 1).putExtra("match", "A - B").putExtra("time", "20:00");
		DuDoanActivity activity = Robolectric.buildActivity(DuDoanActivity.class, intent).setup().visible().get();
		rows = activity.findViewById(R.id.recyclerView);
		// The list arrives from the network on another thread, so the test waits until rows are
		// laid out.
		await(() -> rows.getChildCount() > 0);
		assertEquals("A - B 20:00", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		assertEquals("Hòa", ((TextView) rows.getChildAt(1)).getText().toString());
		for (int i = 0; i < 2; i++) {
			tap(0);
			// getNextStartedActivity removes the intent it returns, so each pass checks a new
			// start.
			assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			logIn(false);
		}
		// Neither logged-out tap opened the prediction dialog.
		assertNull(ShadowDialog.getLatestDialog());
		logIn(true);
		tap(0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> checked(0));
		tap(2);
		await(() -> checked(2));
		// Checking row 2 must clear row 0, since the server keeps one choice per match and user.
		assertFalse(checked(0));
		// Three rows after two predictions show the list was replaced on reload, not appended to.
		assertEquals(3, rows.getAdapter().getItemCount());
		assertEquals("Đã lưu dự đoán", ShadowToast.getTextOfLatestToast());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
