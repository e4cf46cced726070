package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;

import app.messaging.MessageBroker;

/**
 * The app's handler on the main looper, bound to the MessageBroker that makes it (R8 put it in
 * this package; not an appcompat class).
 */
public final class MessageBrokerHandler extends Handler {
    public final MessageBroker broker;

    public MessageBrokerHandler(MessageBroker broker, Looper looper) {
        super(looper);
        this.broker = broker;
    }
}
