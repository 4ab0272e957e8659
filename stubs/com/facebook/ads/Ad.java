// Stand-in for the ad network's SDK: no ad server here, see README.
package com.facebook.ads;

/**
 * What an ad listener is told about.
 */
public interface Ad {
}
