/*
 * A LinearLayout that reports each key-down event it dispatches to an optional listener and then
 * lets normal dispatch continue. The listener is set through setOnKeyDownListener or the public
 * field; with none set, the layout behaves as a plain LinearLayout.
 */
package com.dorvira.alyac.screen_cover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import keys.KeyDownListener;

import app.overlay.BlindKeyListener;

public class KeyDownListenAbleLinearLayout extends LinearLayout {

    public KeyDownListenAbleLinearLayout(Context context) {
        super(context);
    }

    public KeyDownListenAbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyDownListenAbleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public KeyDownListener keyDownListener;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With no listener set, the event goes straight to normal dispatch.
        if (keyDownListener != null) {
            // Only ACTION_DOWN is forwarded, so a press and release calls the listener once;
            // key-up events pass through unreported.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                ((BlindKeyListener) this.keyDownListener).onKeyDown(event.getKeyCode());
            }
        }
        // The event always continues to the children and default handling, so the listener
        // observes keys but cannot consume them.
        return super.dispatchKeyEvent(event);
    }

    public void setOnKeyDownListener(KeyDownListener keyDownListener) {
        this.keyDownListener = keyDownListener;
    }

}
