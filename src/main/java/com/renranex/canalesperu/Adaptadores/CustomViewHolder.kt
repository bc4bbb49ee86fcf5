/*
 * Opens the tapped channel. The click listener, set once per holder, puts the bound canal's url
 * into a Bundle and replaces nav_host_fragment with a GalleryFragment that carries it. The swap is
 * added to the back stack, so Back returns to the list.
 */
package com.renranex.canalesperu.Adaptadores

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.renranex.canalespachinn.Entidades.Canal
import com.renranex.canalespachinn.R
import com.renranex.canalespachinn.ui.gallery.GalleryFragment

/**
 * canal starts null and is set on each bind by AdaptadoresCanal.
 */
class CustomViewHolder(val view : View,var canal : Canal? = null) : RecyclerView.ViewHolder(view) {


    init {
            view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
               val bundle = Bundle()
                Log.e("CANAL", canal.toString())
                bundle.putString("urlCanal", canal?.url)
               (view.context as AppCompatActivity).supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment,GalleryFragment().apply {
                   arguments=bundle
               }).addToBackStack(null).commit()
            }
        })
    }




}
