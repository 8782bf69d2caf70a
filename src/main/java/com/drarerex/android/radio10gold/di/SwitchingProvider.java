/*
 * Builds a new object on every get(), chosen by the id given at construction: 0 gives a
 * NavigationManager, and any other id gives a ProgressRepository. AppComponent2 wraps each use in
 * DoubleCheck to keep just one.
 */
package com.drarerex.android.radio10gold.di;

import com.drarerex.android.radio10gold.view.NavigationManager;
import com.drarerex.android.repositories.ProgressRepository;

public final class SwitchingProvider implements dagger.internal.Factory {
  public final int id;
  public final UtahGppStringComputer component;

  public SwitchingProvider(UtahGppStringComputer component, int id) {
    this.id = id;
    this.component = component;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object get() {
    switch (id) {
      case 0: /* com.drarerex.android.radio10gold.view.NavigationManager */ {
        UtahGppStringComputer component = this.component;
        // getClass() only throws NullPointerException when no component was given; the result and
        // the component are not otherwise used, and the default branch does the same.
        component.getClass();
        return new NavigationManager();
      }
      default: /* com.drarerex.android.repositories.ProgressRepository */ {
        UtahGppStringComputer component = this.component;
        component.getClass();
        return new ProgressRepository();
      }
    }
  }
}
