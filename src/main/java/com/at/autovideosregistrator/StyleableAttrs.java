package com.at.autovideosregistrator;

/**
 * Attribute sets of the setting rows, read by index: CheckedSettingItem holds title, subtitle,
 * default value and preference key; CategorySettingItem holds the category name.
 */
public final class StyleableAttrs {
    public static final int[] CheckedSettingItem = R.styleable.CheckedSettingItem;
    public static final int[] CategorySettingItem = R.styleable.CategorySettingItem;

    /**
     * No instances: the class only holds the two attribute arrays.
     */
    private StyleableAttrs() {
    }
}
