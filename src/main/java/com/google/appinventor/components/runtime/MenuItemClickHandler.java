/*
 * Menu item click listener that holds a form and an enabled flag.
 */
package com.google.appinventor.components.runtime;

import android.view.MenuItem;

class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    final Form form;
    final boolean enabled;

    MenuItemClickHandler(Form form, boolean enabled) {
        this.form = form;
        this.enabled = enabled;
    }

    @Override
    public native boolean onMenuItemClick(MenuItem menuItem);
}
