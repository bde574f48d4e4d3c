package com.soldavan.readbook.widget;

import com.soldavan.readbook.listener.ProgressListener;

/**
 * Simple base class for overlay tap listeners.
 */
public abstract class AbstractTapListener implements ProgressListener {
    /**
     * When true, side taps call onTap instead of turning the page.
     */
    protected boolean consumesClick;

    protected abstract void onTap();
}
