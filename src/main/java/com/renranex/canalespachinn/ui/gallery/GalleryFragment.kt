/*
 * Plays a channel page in a WebView. The URL comes from the urlCanal argument that
 * CustomViewHolder sets, and loading progress drives pageLoadProgressBar. When the page asks for
 * fullscreen video, the custom view moves into fullscreenContainer, mainContainer and the action
 * bar are hidden, and the window goes fullscreen. onHideCustomView undoes each of those steps, and
 * fullscreenView carries the view between the two callbacks.
 */
package com.renranex.canalespachinn.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdView
import com.renranex.canalespachinn.R

class GalleryFragment : Fragment() {
    lateinit var mAdView : AdView
    /**
     * Holds the view that onShowCustomView receives, so onHideCustomView can remove that same view
     * from fullscreenContainer.
     */
    lateinit var fullscreenView : FrameLayout
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs arguments holding urlCanal, as CustomViewHolder supplies; a fragment created
        // without arguments throws here.
        val dataEnviada = arguments!!.getString("urlCanal")

        val mWebView= view.findViewById<WebView>(R.id.webview)

        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        mWebView.webViewClient = WebViewClient()


        mWebView.webChromeClient= object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Looks the bar up through the fragment's current view on each update; once that
                // view is gone, the null check skips the update.
                this@GalleryFragment.view?.findViewById<ProgressBar>(R.id.pageLoadProgressBar)?.progress = newProgress
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                // Only a FrameLayout is moved to fullscreen; any other view leaves the layout and
                // window unchanged.
                if(view is FrameLayout){
                    activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    fullscreenView = view
                    requireView().findViewById<FrameLayout>(R.id.fullscreenContainer).addView(fullscreenView)
                    requireView().findViewById<LinearLayout>(R.id.mainContainer).visibility = View.GONE
                    activity?.actionBar?.hide()
                    requireView().findViewById<FrameLayout>(R.id.fullscreenContainer).visibility = View.VISIBLE
                    (activity as AppCompatActivity).supportActionBar!!.hide()
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                activity?.window?.clearFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity?.actionBar?.show()
                requireView().findViewById<FrameLayout>(R.id.fullscreenContainer).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.fullscreenContainer).removeView(fullscreenView)
                requireView().findViewById<LinearLayout>(R.id.mainContainer).visibility = View.VISIBLE
                (activity as AppCompatActivity).supportActionBar!!.show()
            }
        }

        mWebView.loadUrl(dataEnviada)
    }

    override fun onDestroyView() {
        // Destroys the WebView while the view hierarchy still exists, before super tears it down.
        requireView().findViewById<WebView>(R.id.webview).destroy()
        super.onDestroyView()
    }
}
