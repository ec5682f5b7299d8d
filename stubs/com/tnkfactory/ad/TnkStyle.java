// Stand-in for the Tnk ad SDK's view style settings.
package com.tnkfactory.ad;

public class TnkStyle {
	public static class AdInterstitial {
		public static String closeTitleLabel, leftButtonLabel, rightButtonLabel;
	}
}
