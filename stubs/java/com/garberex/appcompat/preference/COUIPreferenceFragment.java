/*
 * Stand-in for the UI library's preference fragment: the androidx PreferenceFragmentCompat. Its
 * view is the layout the theme's preferenceFragmentCompatStyle names.
 */
package com.garberex.appcompat.preference;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public class COUIPreferenceFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }
}
