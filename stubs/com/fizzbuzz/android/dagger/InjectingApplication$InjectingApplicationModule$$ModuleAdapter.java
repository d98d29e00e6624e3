/*
 * Part of the stand-in for com.fizzbuzz.android.dagger: the Dagger module adapter of
 * InjectingApplicationModule, written by hand since no annotation processor runs.
 */
package com.fizzbuzz.android.dagger;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides adapters allowing for proper linking and dependency resolution
 * of InjectingApplicationModule.
 */
public final class InjectingApplication$InjectingApplicationModule$$ModuleAdapter
    extends ModuleAdapter<InjectingApplication.InjectingApplicationModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public InjectingApplication$InjectingApplicationModule$$ModuleAdapter() {
    // Not an override, complete and a library: its binding need not be used by every graph.
    super(InjectingApplication.InjectingApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, InjectingApplication.InjectingApplicationModule module) {
    bindings.contributeProvidesBinding("@com.fizzbuzz.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
  }

  /**
   * Binding for the application Context under the Application qualifier; it has no dependencies.
   */
  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final InjectingApplication.InjectingApplicationModule module;

    public ProvideApplicationContextProvidesAdapter(InjectingApplication.InjectingApplicationModule module) {
      super("@com.fizzbuzz.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", NOT_SINGLETON, "com.fizzbuzz.android.dagger.InjectingApplication.InjectingApplicationModule", "provideApplicationContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideApplicationContext();
    }
  }
}
