// Stands in for the Batch SDK.
package com.batch.android;

public class Feature {
	final String reference, value;
	public Feature(String reference, String value) { this.reference = reference; this.value = value; }
	public String getReference() { return reference; }
	public String getValue() { return value; }
}
