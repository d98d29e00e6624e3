/*
 * Registers AppModule's one provider with the Dagger 1 runtime. getBindings contributes a
 * DiagToast binding. Once the linker attaches that binding, it looks up the qualified application
 * Context and passes it to provideDiagToast on each get. Bindings are matched by key string, so
 * the Context key here must equal the one the InjectingApplicationModule adapter contributes.
 */
package com.talsania.shush;

import android.content.Context;

import com.talsania.shush.util.DiagToast;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and provides adapters allowing for proper linking and dependency resolution
 * of AppModule.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  // Members keys: the graph accepts inject() and get() only for the types listed here.
  private static final String[] INJECTS = { "members/com.talsania.shush.receiver.OnNewOutgoingCall", "members/com.talsania.shush.receiver.OnNewOutgoingCallOrPhoneStateChanged", "members/com.talsania.shush.util.Device", "members/com.talsania.shush.util.SharedPrefs", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AppModule$$ModuleAdapter() {
    // Not an override, not complete (the Context comes from another module), not a library.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup bindings, AppModule module) {
    // The key is the bare class name because provideDiagToast has no qualifier, and an injected
    // DiagToast field is looked up under this same key.
    bindings.contributeProvidesBinding("com.talsania.shush.util.DiagToast", new ProvideDiagToastProvidesAdapter(module));
  }

  /**
   * Binding for DiagToast that calls AppModule.provideDiagToast with the application Context.
   */
  public static final class ProvideDiagToastProvidesAdapter extends ProvidesBinding<DiagToast>
      implements Provider<DiagToast> {
    private final AppModule module;
    private Binding<Context> appContext;

    public ProvideDiagToastProvidesAdapter(AppModule module) {
      // NOT_SINGLETON makes every get() build a new DiagToast.
      super("com.talsania.shush.util.DiagToast", NOT_SINGLETON, "com.talsania.shush.AppModule", "provideDiagToast");
      this.module = module;
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The linker calls attach before any get(), so appContext stays null until the binding is
      // linked.
      appContext = (Binding<Context>) linker.requestBinding("@com.fizzbuzz.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the Context binding as a dependency lets the linker resolve and attach it as well.
      getBindings.add(appContext);
    }

    @Override
    public DiagToast get() {
      return module.provideDiagToast(appContext.get());
    }
  }
}
