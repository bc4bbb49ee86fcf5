/*
 * Loads a named channel list from the server as JSON on a background thread and shows it in a
 * RecyclerView; subclasses pick the list by name. runOnUiThread hands the parsed result back to
 * the main thread only while the fragment is still attached.
 */
package com.renranex.canalespachinn.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.renranex.canalespachinn.Entidades.ListaCanales
import com.renranex.canalespachinn.R
import com.renranex.canalesperu.Adaptadores.AdaptadoresCanal
import java.net.URL
import kotlin.concurrent.thread

/**
 * Runs action on the activity's main thread, and drops it without error when the fragment is null
 * or detached, so a late network reply can't touch a screen that is gone.
 */
fun Fragment?.runOnUiThread(action: () -> Unit) {
    if (this == null) return
    if (!isAdded) return // Fragment not attached to an Activity
    activity?.runOnUiThread(action)
}

/** Shows the server's list named lista; one that can't be read leaves the screen empty. */
open class HomeFragment(private val lista: String = "canales") : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<RecyclerView>(R.id.listaCanales)
        recycler.layoutManager = LinearLayoutManager(context)
        // Example: with lista "deportes" the URL is the servidor_canales string followed by
        // "deportes.json".
        val url = getString(R.string.servidor_canales) + lista + ".json"
        // Network reads are not allowed on Android's main thread, so the fetch and the parse
        // happen here.
        thread {
            try {
                val canales: ListaCanales = Gson().fromJson(URL(url).readText(), ListaCanales::class.java)
                runOnUiThread { recycler.adapter = AdaptadoresCanal(canales) }
            } catch (e: Exception) {
                // A failed read or parse is only logged, so the list stays empty.
                Log.e("CANALES", "No se pudo leer $url", e)
            }
        }
    }
}
