package com.renranex.canalespachinn.Entidades

/** One channel as the server lists it: name, description, image URL and stream URL. */
data class Canal(val nombre: String, val descripcion: String, val img: String, val url: String)

/** A channel list as the server sends it: {"canales":[...]}. */
class ListaCanales(val canales: List<Canal>)
