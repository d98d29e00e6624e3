/*
 * Extends the base class's module list rather than replacing it, so the module that supplies the
 * application Context stays in the graph beside AppModule.
 */
package com.talsania.shush;

import com.fizzbuzz.android.dagger.InjectingApplication;

import java.util.List;

/**
 * The application that Android creates from the manifest; its object graph adds AppModule.
 */
public class App extends InjectingApplication {

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new AppModule());
        return modules;
    }
}
