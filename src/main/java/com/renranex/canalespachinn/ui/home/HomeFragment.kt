package com.renranex.canalespachinn.ui.home

import androidx.fragment.app.Fragment

/**
 * Posts to the UI thread only while the fragment is attached; otherwise the action is dropped.
 */
fun Fragment?.runOnUiThread(action: () -> Unit) {
    if (this == null) return
    if (!isAdded) return // Fragment not attached to an Activity
    activity?.runOnUiThread(action)
}
