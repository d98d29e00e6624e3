package com.talsania.shush.receiver;

import com.fizzbuzz.android.dagger.InjectingBroadcastReceiver;
import com.talsania.shush.util.DiagToast;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for constructor injections on a specific class.
 */
public final class OnNewOutgoingCall$$InjectAdapter extends Binding<OnNewOutgoingCall>
        implements Provider<OnNewOutgoingCall>, MembersInjector<OnNewOutgoingCall> {
    private Binding<DiagToast> diagToast;
    private Binding<InjectingBroadcastReceiver> supertype;

    public OnNewOutgoingCall$$InjectAdapter() {
        // The first key serves get() and the "members/" key serves injectMembers. false marks the
        // binding as not a singleton, so each get() builds a new receiver.
        super("com.talsania.shush.receiver.OnNewOutgoingCall", "members/com.talsania.shush.receiver.OnNewOutgoingCall", false, OnNewOutgoingCall.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override 
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        diagToast = (Binding<DiagToast>) linker.requestBinding("com.talsania.shush.util.DiagToast", OnNewOutgoingCall.class, getClass().getClassLoader());
        // The superclass is linked only for members injection. The false flag lets it have no
        // injectable fields of its own.
        supertype = (Binding<InjectingBroadcastReceiver>) linker.requestBinding("members/com.fizzbuzz.android.dagger.InjectingBroadcastReceiver", OnNewOutgoingCall.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally get dependencies of a given type.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go into the members set because the receiver has a no-arg constructor and gets
        // everything through its fields.
        injectMembersBindings.add(diagToast);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying this binding.
     */
    @Override
    public OnNewOutgoingCall get() {
        OnNewOutgoingCall result = new OnNewOutgoingCall();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the members of {@code object}, including injectable members
     * inherited from supertypes.
     */
    @Override
    public void injectMembers(OnNewOutgoingCall object) {
        // Fields declared on this class are set first, then those inherited from the superclass.
        object.diagToast = diagToast.get();
        supertype.injectMembers(object);
    }

}
