/*
 * Asks the user to confirm one prediction option for a match. The title is the match name and time
 * joined by a space, and the message is the option name. Confirming submits the match id, option
 * id, and the AppState user id and token through PredictionService, with this dialog passed as the
 * reply handler. When response.a() is null an error toast appears, but listener.onPredicted still
 * receives the option id. A Throwable reply is only logged.
 */
package vn.calnovex.vivovideo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import b.*;

import com.smile.studio.library.util.DebugLog;
import com.smile.studio.network.ver2.api.PredictionService;
import com.smile.studio.network.ver2.model.message.MessageResponse;
import com.smile.studio.network.ver2.model.prediction.Prediction;

import vn.calnovex.vivovideo.common.AppState;

public class PredictionDialog extends DialogFragment implements d<MessageResponse> {
	public interface PredictionListener {
		void onPredicted(int i);
	}

	private final int matchId;
	private final Prediction prediction;
	private final String title;
	private final PredictionListener listener;

	public PredictionDialog(int matchId, Prediction prediction, String matchName, String matchTime, PredictionListener listener) {
		this.matchId = matchId;
		this.prediction = prediction;
		this.title = matchName + " " + matchTime;
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AppState state = AppState.getInstance();
		// The lambda reads state.userId and state.accessToken when the button is pressed, not when
		// the dialog is built. The cancel button has no listener, so pressing it only closes the
		// dialog.
		return new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(prediction.getName()).setNegativeButton("Hủy", null)
				.setPositiveButton("Dự đoán", (dialog, which) -> state.retrofit.a(PredictionService.class)
						.submitPrediction(matchId, prediction.getId(), state.userId, state.accessToken).a(this)).create();
	}

	@Override
	public void a(b_2<MessageResponse> call, l<MessageResponse> response) {
		if (response.a() == null) Toast.makeText(AppState.getInstance().analyticsApplication, "Lỗi", Toast.LENGTH_SHORT).show();
		listener.onPredicted(prediction.getId());
	}

	@Override
	public void a(b_2<MessageResponse> call, Throwable t) {
		DebugLog.log("Lỗi: " + t.getMessage());
	}
}
