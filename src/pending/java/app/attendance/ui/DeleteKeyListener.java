/*
 * Wraps another KeyListener and takes over only the delete keys. A key-down for DEL or FORWARD_DEL
 * goes first to BulkClickListener.handleDeleteKey, with a flag set for the forward key. When that
 * call reports the key handled, the meta state is adjusted and the event is consumed. Otherwise,
 * and for every other key and every other method, the wrapped listener gets the call unchanged.
 */
package app.attendance.ui;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import emoji.EmojiManager;

import work.Strings;

import input.BulkClickListener;

public final class DeleteKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final Strings helper;

    public DeleteKeyListener(KeyListener keyListener) {
        this.helper = new Strings(1);
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }


    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {

        Object locker = EmojiManager.LOCK;

        boolean state;

        // 67 is DEL, 112 is FORWARD_DEL.
        switch(keyCode) {
            case 67:
                // false marks a backward delete; the forward key below passes true.
                state = BulkClickListener.handleDeleteKey(editable, event, false);
                break;
            case 112:
                state = BulkClickListener.handleDeleteKey(editable, event, true);
                break;
            default:
                state = false;
        }


        if(state){
            // A handled key must still reset one-shot meta states such as a latched shift, as the
            // framework does after a keypress.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }else{

            // Unhandled deletes and all other key codes go to the wrapped listener.
            return this.delegate.onKeyDown(view, editable, keyCode, event);

        }
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent event) {
        return this.delegate.onKeyOther(view, editable, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, editable, keyCode, event);
    }

}
