package com.google.android.gms.ads

/**
 * Stand-in for Google's ad view, whose library is not served here: only the type that
 * GalleryFragment declares. It shows and loads no ads.
 */
class AdView
