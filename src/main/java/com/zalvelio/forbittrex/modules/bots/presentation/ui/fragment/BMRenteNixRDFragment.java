package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

/**
 * The trading bots page of the bots section in broker mode (BMRenteNixPagerAdapter's single
 * page). It is the same running / finished screen as RenteNixRDFragment; the child lists read the
 * broker mode themselves and show the broker bots.
 */
public class BMRenteNixRDFragment extends RenteNixRDFragment {
}
