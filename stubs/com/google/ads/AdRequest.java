/*
 * Stand-in for the ad service's ad request, which can't be had here.
 */
package com.google.ads;

public class AdRequest {
}
