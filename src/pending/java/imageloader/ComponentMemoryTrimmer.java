/*
 * Relays system memory callbacks to an image loader's memory caches while holding the loader only
 * weakly, so registration does not keep it alive. Each callback first checks the reference; once
 * the loader is gone, it calls shutdown instead. Shutdown unregisters from any stored Context,
 * shuts the status monitor and clears the reference. All methods synchronize on this object, so
 * trimming, init and shutdown never interleave.
 */
package imageloader;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import cache.CachePair;

import helpers.Arrays2;

import java.lang.ref.WeakReference;

import loader.ImageLoaderImpl;

import monitor.MonitorListener;
import monitor.StatusMonitor;

import noop.EmptyStatusMonitor;

import stdlib.LazyValue;

public final class ComponentMemoryTrimmer implements ComponentCallbacks2, MonitorListener
{
    public Context context;
    public final WeakReference loaderRef;
    public StatusMonitor memoryTrimmer;
    public boolean shutdownDone;
    public boolean trimEnabled;

    public ComponentMemoryTrimmer(final ImageLoaderImpl loader) {
        this.loaderRef = new WeakReference(loader);
        this.trimEnabled = true;
    }

    /**
     * Creates the monitor only on the first call with a live loader: a real one when the loader's
     * options enable monitoring, an EmptyStatusMonitor otherwise. trimEnabled then mirrors whether
     * that monitor reports itself active.
     */
    public final synchronized void init() {
        final ImageLoaderImpl loader = (ImageLoaderImpl)this.loaderRef.get();
        if (loader != null) {
            if (this.memoryTrimmer == null) {
                Object o;
                if (loader.options.monitorEnabled) {
                    o = Arrays2.createMonitor(loader.context, this);
                }
                else {
                    o = new EmptyStatusMonitor();
                }
                this.memoryTrimmer = (StatusMonitor)o;
                this.trimEnabled = ((StatusMonitor)o).isActive();
            }
        }
        else {
            this.shutdown();
        }
    }

    public final synchronized void shutdown() {
        // Repeated calls return here, so the context is unregistered and the monitor shut down
        // only once.
        if (this.shutdownDone) {
            return;
        }
        this.shutdownDone = true;
        final Context context = this.context;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        final StatusMonitor memoryTrimmer = this.memoryTrimmer;
        if (memoryTrimmer != null) {
            memoryTrimmer.shutdown();
        }
        this.loaderRef.clear();
    }

    @Override
    public final synchronized void onConfigurationChanged(final Configuration configuration) {
        if (this.loaderRef.get() == null) {
            this.shutdown();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, the strongest trim level.
        this.onTrimMemory(80);
    }

    @Override
    public final synchronized void onTrimMemory(final int n) {
        final ImageLoaderImpl loader = (ImageLoaderImpl)this.loaderRef.get();
        if (loader != null) {
            final LazyValue c = loader.memoryCacheLazy;
            if (c != null) {
                final CachePair cachePair = (CachePair)c.getValue();
                if (cachePair != null) {
                    // Both caches of the pair get the same level.
                    cachePair.first.trimMemory(n);
                    cachePair.second.trimMemory(n);
                }
            }
        }
        else {
            this.shutdown();
        }
    }
}
