/*
 * Callback through which a reader reports where it stands in its lines.
 */
package com.soldavan.readbook.listener;

/**
 * Told the reader's position: the zero-based index, the line count and the whole percent.
 */
public interface ProgressListener {
    void onProgressChanged(int index, int count, int percent);
}
