/*
 * Binds each Canal in a ListaCanales to a rowcanal row, showing its name, its description and an
 * image that Picasso loads. The bound Canal is stored on the holder, so CustomViewHolder's click
 * handler knows which channel's url to open.
 */
package com.renranex.canalesperu.Adaptadores

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renranex.canalespachinn.Entidades.Canal
import com.renranex.canalespachinn.Entidades.ListaCanales
import com.renranex.canalespachinn.R
import com.squareup.picasso.Picasso

class AdaptadoresCanal(val canales: ListaCanales) : RecyclerView.Adapter<CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cellForRow = inflater.inflate(R.layout.rowcanal, parent, false)
        return CustomViewHolder(cellForRow)
    }

    override fun getItemCount(): Int {
        // The row count reads the canales list held by this adapter directly.
        return canales.canales.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val canal = canales.canales[position]

        holder.view.findViewById<TextView>(R.id.tituloCanal).text = canal.nombre
        holder.view.findViewById<TextView>(R.id.descripcionCanal).text = canal.descripcion
        // Scales the image to fit within 250 by 120 while keeping its aspect ratio. A camera icon
        // shows while it loads and the launcher background shows if loading fails.
        Picasso.get().load(canal.img).resize(250,120).centerInside().placeholder(R.drawable.ic_menu_camera)
                .error(R.drawable.ic_launcher_background).into(holder.view.findViewById<ImageView>(R.id.imageCanal))
        // Rebinding a recycled holder replaces canal, so a click opens the row currently shown.
        holder.canal=canal
    }
}
