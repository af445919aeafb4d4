// Stands in for the Batch SDK.
package com.batch.android;

public class Config {
	final String apiKey;
	public Config(String apiKey) { this.apiKey = apiKey; }
}
