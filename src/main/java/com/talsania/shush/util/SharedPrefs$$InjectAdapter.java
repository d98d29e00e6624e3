package com.talsania.shush.util;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.talsania.shush.util.SharedPrefs}.
 */
public final class SharedPrefs$$InjectAdapter extends Binding<SharedPrefs>
    implements Provider<SharedPrefs> {
  private Binding<Context> appContext;

  public SharedPrefs$$InjectAdapter() {
    super("com.talsania.shush.util.SharedPrefs", "members/com.talsania.shush.util.SharedPrefs", false, SharedPrefs.class);
  }

  /**
   * Links this binding with its dependency bindings.
   *
   * @param linker the linker that provides this binding's dependency bindings.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must match the qualifier and type of the SharedPrefs constructor parameter, or
    // linking cannot supply the Context.
    appContext = (Binding<Context>) linker.requestBinding("@com.fizzbuzz.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", SharedPrefs.class, getClass().getClassLoader());
  }

  /**
   * Adds this binding's dependency bindings to the given sets.
   *
   * @param getBindings receives the bindings needed by {@link #get}.
   * @param injectMembersBindings receives the members-injector bindings.
   */
  @Override @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the constructor needs a binding; nothing is injected into fields, so nothing goes into
    // the members set.
    getBindings.add(appContext);
  }

  /**
   * Returns a new instance of this binding.
   */
  @Override
  public SharedPrefs get() {
    // Builds a new SharedPrefs on every call; attach() must have run first, or appContext is still
    // null.
    return new SharedPrefs(appContext.get());
  }
}
