/*
 * Stand-in for the Umeng share / sign-in SDK's UMImage (an outside service that can't be had
 * here): an image to share. The app only declares a field of this type.
 */
package com.umeng.socialize.media;

public class UMImage {
}
