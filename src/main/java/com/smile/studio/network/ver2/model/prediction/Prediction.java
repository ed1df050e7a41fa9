/*
 * One option of a match. userPrediction is an Integer, so a JSON null stays null instead of
 * becoming 0.
 */
package com.smile.studio.network.ver2.model.prediction;

public class Prediction {
	private int id;
	private String name;
	private Integer userPrediction;

	public int getId() { return id; }
	public String getName() { return name; }
	public Integer getUserPrediction() { return userPrediction; }
}
