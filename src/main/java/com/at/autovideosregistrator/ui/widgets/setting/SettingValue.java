/*
 * Marker interface with no methods; the type parameter names the row's value type.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

public interface SettingValue<Value> {
}
