package com.soldavan.readbook.theme;

/**
 * Theme settings consulted by the reader text adapter and the reader view.
 */
public class ThemeConfig {

    public float getFactor() {
        throw null;
    }
}
