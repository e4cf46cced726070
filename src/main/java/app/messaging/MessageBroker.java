/*
 * Holds a context and three empty collections, for pending requests, callbacks and listeners, and
 * at construction creates a MessageBrokerHandler bound to this broker. The instance and lock
 * fields are static, so every MessageBroker shares them.
 */
package app.messaging;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.MessageBrokerHandler;

import java.util.ArrayList;
import java.util.HashMap;

public final class MessageBroker {

    public static MessageBroker instance;
    public static final Object lock = new Object();
    public final Context context;

    public final HashMap pendingRequests;
    public final HashMap callbacks;
    public final ArrayList listeners;

    public MessageBroker(Context context) {
        this.pendingRequests = new HashMap();
        this.callbacks = new HashMap();
        this.listeners = new ArrayList();
        this.context = context;
        // The main looper is taken from the context, so the handler's messages run on the main
        // thread whichever thread builds the broker.
        Looper mainLooper = context.getMainLooper();
        // handler on the main looper, bound to this broker
        new MessageBrokerHandler(this, mainLooper);
    }
}
