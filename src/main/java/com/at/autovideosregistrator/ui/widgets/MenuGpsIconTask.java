/*
 * Runnable that carries a GPS state captured when it is created and applies it to the menu's GPS
 * icon when run, allowing a delayed icon update.
 */
package com.at.autovideosregistrator.ui.widgets;

final class MenuGpsIconTask implements Runnable {

    private final MenuView menuView;
    private final boolean gpsActive;

    private MenuGpsIconTask(MenuView menuView, boolean gpsActive) {
        this.menuView = menuView;
        this.gpsActive = gpsActive;
    }

    public static Runnable create(final MenuView menuView, final boolean gpsActive) {
        return new MenuGpsIconTask(menuView, gpsActive);
    }

    @Override
    public void run() {
        menuView.updateGpsIcon(gpsActive);
    }
}
