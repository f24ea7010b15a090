// Stand-in for the ad banner size of the ads SDK (see AdView): only the size that LightMeActivity asks for.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
