/*
 * Stand-in for the ad SDK's AdRequest (the ad service is not rebuilt here): only the members that
 * the app calls. There is no ad server, so a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
