/*
 * Drives MainActivity under Robolectric and checks what a user would see: the home rows, the first
 * row of each menu list, an empty list for an unknown name, a channel opening in the WebView, load
 * progress and full-screen video. Rows arrive only after background work posts them, so filas
 * keeps running the main looper and sleeping until the RecyclerView has children. abrirCanal
 * builds on filas by clicking the first row, and most tests start from it.
 */
package com.renranex.canalespachinn

import android.os.Looper
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renranex.canalespachinn.ui.home.HomeFragment
import com.squareup.picasso.PicassoProvider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Runs the app as a user would, against the stand-in channel server (stubs/canales). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The Picasso provider is set up before the activity is built, because image loading in the
     * rows depends on it.
     */
    private val actividad by lazy {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun <T : View> vista(id: Int) = actividad.findViewById<T>(id)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the rows: "name: description" each. */
    private fun filas(): List<String> {
        // Up to 200 rounds of 50 ms, about 10 seconds. Each round first runs queued main-looper
        // tasks so that posted results reach the list.
        repeat(200) {
            idle()
            val lista = vista<RecyclerView>(R.id.listaCanales)
            // Only the children the RecyclerView has laid out are counted, so a long list yields
            // just its visible rows.
            if (lista.childCount > 0) return (0 until lista.childCount).map { lista.getChildAt(it) }.map {
                "${it.findViewById<TextView>(R.id.tituloCanal).text}: ${it.findViewById<TextView>(R.id.descripcionCanal).text}"
            }
            Thread.sleep(50)
        }
        throw AssertionError("no rows")
    }

    private fun abrirCanal(): WebView {
        filas()
        // The click opens the first channel, and idle lets the resulting fragment swap commit
        // before the WebView is looked up.
        vista<RecyclerView>(R.id.listaCanales).getChildAt(0).performClick()
        idle()
        return vista(R.id.webview)
    }

    @Test
    fun inicioMuestraLosCanales() {
        assertEquals(listOf("Canal Uno: Abierto", "Noticias: Al día", "Canal Tres: Sin imagen"), filas())
    }

    @Test
    fun cadaEntradaDelMenuMuestraSuLista() {
        for ((entrada, primero) in mapOf(R.id.nav_deportes to "Gol TV", R.id.nav_infantiles to "Dibujos",
                R.id.nav_musicales to "Ritmo", R.id.nav_premium to "Cine", R.id.nav_home to "Canal Uno")) {
            shadowOf(actividad).clickMenuItem(entrada)
            // filas idles first, so the replace scheduled by the menu click has run before the
            // first name is read.
            assertEquals(primero, filas()[0].substringBefore(":"))
        }
    }

    @Test
    fun listaQueElServidorNoTieneQuedaVacia() {
        // commitNow swaps at once, so the fragment asking for the unknown list "falta" is in place
        // before the wait starts.
        actividad.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, HomeFragment("falta")).commitNow()
        // Once a CANALES log appears, the remaining rounds pass without sleeping.
        repeat(200) { if (ShadowLog.getLogsForTag("CANALES").isEmpty()) Thread.sleep(50) }
        idle()
        assertEquals(1, ShadowLog.getLogsForTag("CANALES").size)
        assertNull(vista<RecyclerView>(R.id.listaCanales).adapter)
    }

    @Test
    fun tocarUnCanalLoAbreYAtrasVuelve() {
        val webView = abrirCanal()
        assertEquals("http://127.0.0.1:8765/uno.m3u8", shadowOf(webView).lastLoadedUrl)
        assertEquals(true, webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        actividad.onBackPressed()
        // Reporting a full load after leaving must not revive anything: the WebView stays
        // destroyed and the three home rows show again.
        webView.webChromeClient!!.onProgressChanged(webView, 100)
        assertEquals(true, shadowOf(webView).wasDestroyCalled())
        assertEquals(3, filas().size)
    }

    @Test
    fun elProgresoLlenaLaBarra() {
        val webView = abrirCanal()
        webView.webChromeClient!!.onProgressChanged(webView, 42)
        assertEquals(42, vista<ProgressBar>(R.id.pageLoadProgressBar).progress)
    }

    @Test
    fun elVideoPasaAPantallaCompletaYVuelve() {
        val cliente = abrirCanal().webChromeClient!!
        val video = FrameLayout(actividad)
        // Captures the video's parent, both containers' visibility, the action bar and the
        // window's full-screen flag.
        val estado = { listOf(video.parent, vista<View>(R.id.fullscreenContainer).visibility, vista<View>(R.id.mainContainer).visibility,
                actividad.supportActionBar!!.isShowing, actividad.window.attributes.flags and FLAG_FULLSCREEN) }
        cliente.onShowCustomView(video, null)
        assertEquals(listOf(vista<View>(R.id.fullscreenContainer), View.VISIBLE, View.GONE, false, FLAG_FULLSCREEN), estado())
        cliente.onHideCustomView()
        // Runs any work posted while hiding the view before the state is read back.
        idle()
        assertEquals(listOf(null, View.GONE, View.VISIBLE, true, 0), estado())
    }
}
