/*
 * Gathers the fetchers, decoders, transcoders, encoders and resource encoders of a ClickListener
 * into five lists built with Collections2.toArrayList. Further decoders and fetchers can then be
 * registered, each stored as a KeyValuePair of the component and a Class. Each new registration
 * goes at the end of its list, after the entries taken from the ClickListener. No register method
 * is given for transcoders, encoders or resource encoders.
 */
package app.sync;

import app.selection.ClassSelectedListener;

import app.image.LocalUriChecker;

import app.tuples.KeyValuePair;

import app.collections.Collections2;

import java.util.ArrayList;

public final class ComponentRegistry {
    public final ArrayList transcoders;
    public final ArrayList resourceEncoders;
    public final ArrayList decoders;
    public final ArrayList fetchers;
    public final ArrayList encoders;

    public ComponentRegistry(ClickListener clickListener) {
        this.fetchers = Collections2.toArrayList(clickListener.fetchers);
        this.decoders = Collections2.toArrayList(clickListener.decoders);
        this.transcoders = Collections2.toArrayList(clickListener.transcoders);
        this.encoders = Collections2.toArrayList(clickListener.encoders);
        this.resourceEncoders = Collections2.toArrayList(clickListener.resourceEncoders);
    }

    public final void registerDecoder(LocalUriChecker localUriChecker, Class click) {
        decoders.add(new KeyValuePair(localUriChecker, click));
    }

    public final void registerFetcher(ClassSelectedListener classSelectedListener, Class click) {
        fetchers.add(new KeyValuePair(classSelectedListener, click));
    }
}
