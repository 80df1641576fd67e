/*
 * Stand-in for the AMap search SDK's GeocodeResult (the place-search server can't be had here):
 * the answer to an address-to-place lookup, which the app never asks for, so it holds nothing.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
