// Stands in for the Batch SDK.
package com.batch.android;

import java.util.List;

public class Offer {
	final List<Feature> features;
	public Offer(List<Feature> features) { this.features = features; }
	public List<Feature> getFeatures() { return features; }
}
