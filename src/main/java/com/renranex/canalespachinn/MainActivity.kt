/*
 * Hosts one screen at a time in nav_host_fragment: the home list at first launch, then whichever
 * channel list the options menu picks. Each pick builds a new fragment, and mostrar replaces the
 * current one with it without adding anything to the back stack.
 */
package com.renranex.canalespachinn

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.renranex.canalespachinn.ui.canalesDeportes.CanalesDeportesFragment
import com.renranex.canalespachinn.ui.canalesInfantiles.CanalesInfantilesFragment
import com.renranex.canalespachinn.ui.canalesMusicales.CanalesMusicalesFragment
import com.renranex.canalespachinn.ui.canalesPremium.CanalesPremiumFragment
import com.renranex.canalespachinn.ui.home.HomeFragment

/** Shows the home list, then what the menu picks, in nav_host_fragment. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On recreation savedInstanceState is non-null and the fragment manager restores the
        // fragment it held, so the home list is added only on a fresh start.
        if (savedInstanceState == null) mostrar(HomeFragment())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        mostrar(when (item.itemId) {
            R.id.nav_home -> HomeFragment()
            R.id.nav_deportes -> CanalesDeportesFragment()
            R.id.nav_infantiles -> CanalesInfantilesFragment()
            R.id.nav_musicales -> CanalesMusicalesFragment()
            R.id.nav_premium -> CanalesPremiumFragment()
            else -> return super.onOptionsItemSelected(item)
        })
        return true
    }

    /**
     * commit schedules the swap on the main thread instead of running it at once.
     */
    private fun mostrar(fragment: Fragment) =
        supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment).commit()
}
