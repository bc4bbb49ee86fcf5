/*
 * Shows the premium channel list by passing that list name to HomeFragment, which fetches it.
 */
package com.renranex.canalespachinn.ui.canalesPremium

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/** The premium list. */
class CanalesPremiumFragment : com.renranex.canalespachinn.ui.home.HomeFragment("premium")
