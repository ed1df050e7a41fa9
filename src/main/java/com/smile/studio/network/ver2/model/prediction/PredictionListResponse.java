/*
 * Gson shape of the list reply: an object whose data field holds a predictions array.
 */
package com.smile.studio.network.ver2.model.prediction;

import java.util.List;

public class PredictionListResponse {
	private Data data;

	public Data getData() { return data; }

	public static class Data {
		private List<Prediction> predictions;

		public List<Prediction> getPredictions() { return predictions; }
	}
}
