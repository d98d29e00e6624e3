/*
 * Stand-in for com.fizzbuzz.android.dagger.InjectingApplication, a library that no registry serves,
 * written from this app's callers: it builds the Dagger object graph from its modules and provides
 * the application Context under the InjectingApplicationModule.Application qualifier.
 */
package com.fizzbuzz.android.dagger;

import android.app.Application;
import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Qualifier;

import dagger.Module;
import dagger.ObjectGraph;
import dagger.Provides;

public class InjectingApplication extends Application {
    private ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        objectGraph = ObjectGraph.create(getModules().toArray());
    }

    /**
     * The modules of the graph; a subclass adds its own to this list.
     */
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<Object>();
        modules.add(new InjectingApplicationModule(this));
        return modules;
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Module(library = true)
    public static class InjectingApplicationModule {
        private final android.app.Application application;

        public InjectingApplicationModule(android.app.Application application) {
            this.application = application;
        }

        @Provides @Application
        Context provideApplicationContext() {
            return application;
        }

        @Qualifier
        @Retention(RetentionPolicy.RUNTIME)
        public @interface Application {
        }
    }
}
