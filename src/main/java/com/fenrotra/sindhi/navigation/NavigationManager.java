/*
 * Callback contract for switching to a screen chosen by position, optionally on the back stack, or
 * to favourites.
 */
package com.fenrotra.sindhi.navigation;

public interface NavigationManager {
    void defaultFragment(int pos, boolean addToBackStack);
    void favouriteFragment();
}
