package com.soldavan.readbook.theme;

/**
 * Theme settings consulted by the reader text adapter and the reader view.
 */
public class ThemeConfig {
    private final float factor;

    /**
     * @param factor the text-size factor: the rows' text is the item layout's size times this.
     */
    public ThemeConfig(float factor) {
        this.factor = factor;
    }

    public float getFactor() {
        return factor;
    }
}
