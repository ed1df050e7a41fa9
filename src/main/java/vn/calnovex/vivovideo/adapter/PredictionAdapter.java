/*
 * Shows prediction options as rows of the platform's simple_list_item_checked layout. A row is
 * checked when its id equals its own userPrediction. The adapter keeps the list it was given
 * rather than a copy, so clear and addAll change the caller's list and then redraw every row.
 */
package vn.calnovex.vivovideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.CheckedTextView;

import com.smile.studio.network.ver2.model.prediction.Prediction;

import java.util.List;

public class PredictionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final List<Prediction> predictions;

	public PredictionAdapter(Context context, List<Prediction> predictions) {
		this.predictions = predictions;
	}

	public Prediction getItem(int position) {
		return predictions.get(position);
	}

	public void clear() {
		predictions.clear();
		notifyDataSetChanged();
	}

	public void addAll(List<Prediction> items) {
		predictions.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
		// CheckedTextView.
		return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_checked, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Prediction prediction = getItem(position);
		CheckedTextView view = (CheckedTextView) holder.itemView;
		view.setText(prediction.getName());
		// Comparing through Integer.equals avoids unboxing a null userPrediction, which would
		// throw. With id 2 and userPrediction 2 the row is checked; with a null userPrediction it
		// is not.
		view.setChecked(Integer.valueOf(prediction.getId()).equals(prediction.getUserPrediction()));
	}

	@Override
	public int getItemCount() {
		return predictions.size();
	}
}
