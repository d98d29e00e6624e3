/*
 * Dagger binding that creates OnNewOutgoingCallOrPhoneStateChanged receivers and fills in their
 * injected members. attach asks the Linker for the DiagToast binding and for the members binding
 * of InjectingBroadcastReceiver. getDependencies reports both of these as members-injection
 * dependencies. get builds a receiver with its no-argument constructor and passes it to
 * injectMembers, which sets diagToast and then hands the object to the supertype binding. attach
 * must run before get or injectMembers, because both fields stay null until then.
 */
package com.talsania.shush.receiver;

import com.fizzbuzz.android.dagger.InjectingBroadcastReceiver;
import com.talsania.shush.util.DiagToast;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OnNewOutgoingCallOrPhoneStateChanged$$InjectAdapter extends Binding<OnNewOutgoingCallOrPhoneStateChanged>
    implements Provider<OnNewOutgoingCallOrPhoneStateChanged>, MembersInjector<OnNewOutgoingCallOrPhoneStateChanged> {
  private Binding<DiagToast> diagToast;
  private Binding<InjectingBroadcastReceiver> supertype;

  public OnNewOutgoingCallOrPhoneStateChanged$$InjectAdapter() {
    // The first key is used to provide instances and the "members/" key is used to inject an
    // existing object; false marks the binding as not a singleton.
    super("com.talsania.shush.receiver.OnNewOutgoingCallOrPhoneStateChanged", "members/com.talsania.shush.receiver.OnNewOutgoingCallOrPhoneStateChanged", false, OnNewOutgoingCallOrPhoneStateChanged.class);
  }

  @Override public void attach(Linker linker) {
    diagToast = (Binding<DiagToast>)linker.requestBinding("com.talsania.shush.util.DiagToast", OnNewOutgoingCallOrPhoneStateChanged.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection into the superclass part of the object, and
    // not for a way to construct an InjectingBroadcastReceiver.
    supertype = (Binding<InjectingBroadcastReceiver>)linker.requestBinding("members/com.fizzbuzz.android.dagger.InjectingBroadcastReceiver", OnNewOutgoingCallOrPhoneStateChanged.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(diagToast);
    injectMembersBindings.add(supertype);
  }

  @Override public OnNewOutgoingCallOrPhoneStateChanged get() {
    OnNewOutgoingCallOrPhoneStateChanged result = new OnNewOutgoingCallOrPhoneStateChanged();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(OnNewOutgoingCallOrPhoneStateChanged object) {
    object.diagToast = diagToast.get();
    // This subclass field is set first, and the fields declared by InjectingBroadcastReceiver are
    // injected afterwards.
    supertype.injectMembers(object);
  }
}
