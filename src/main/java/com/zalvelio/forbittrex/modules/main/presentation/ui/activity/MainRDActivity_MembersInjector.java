/*
 * Static helper that fills the activity's navHelper field by direct assignment, so that field must
 * stay visible within this package.
 */
package com.zalvelio.forbittrex.modules.main.presentation.ui.activity;

import affiliate2.AffiliateRepository;
import dagger.MembersInjector;

public abstract class MainRDActivity_MembersInjector implements MembersInjector<MainRDActivity> {
  public static void injectField(MainRDActivity instance, AffiliateRepository navHelper) {
    instance.navHelper = navHelper;
  }
}
