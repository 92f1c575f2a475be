/*
 * Stand-in for the Appnext ad SDK (not served): the members that Achupy calls.
 * There is no ad server, so no ad ever loads.
 */
package com.appnext.banners;

public class BannerAdRequest {
}
