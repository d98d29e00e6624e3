package com.talsania.shush.util;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.talsania.shush.util.Device}.
 */
public final class Device$$InjectAdapter extends Binding<Device>
    implements Provider<Device> {
  private Binding<Context> appContext;

  public Device$$InjectAdapter() {
    super("com.talsania.shush.util.Device", "members/com.talsania.shush.util.Device", false, Device.class);
  }

  /**
   * Links this binding with its dependency bindings.
   *
   * @param linker the linker that provides this binding's dependency bindings.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must name the same qualifier and type as the Device constructor parameter, or
    // linking cannot supply the Context.
    appContext = (Binding<Context>) linker.requestBinding("@com.fizzbuzz.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", Device.class, getClass().getClassLoader());
  }

  /**
   * Adds this binding's dependency bindings to the given sets.
   *
   * @param getBindings receives the bindings needed by {@link #get}.
   * @param injectMembersBindings receives the members-injector bindings.
   */
  @Override @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appContext);
  }

  /**
   * Returns a new instance of this binding.
   */
  @Override
  public Device get() {
    // Builds a new Device on every call; attach() must have run first, or appContext is still
    // null.
    return new Device(appContext.get());
  }
}
