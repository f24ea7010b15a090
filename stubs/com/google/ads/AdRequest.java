// Stand-in for the ad request of the ads SDK (see AdView): it carries nothing and asks for no ad.
package com.google.ads;

public class AdRequest {
}
