/*
 * Defers binding until invoked. invoke casts the stored activity to the screen's own class, then
 * returns what that screen's static binding method gives for the stored FirebaseRemoteConfig.
 */
package com.jalneno.app;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Binds the support links from remote config for either the player or the settings screen, chosen
 * by type.
 */
public final class RemoteConfigSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Typed as AppCompatActivity so one class can hold either screen. Type 0 needs a
     * PlayerActivity and any other type a SettingsActivity, or the cast throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public RemoteConfigSupplier(FirebaseRemoteConfig firebaseRemoteConfig, AppCompatActivity activity, int type) {
        this.type = type;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return PlayerActivity.bindSupportLinks(firebaseRemoteConfig, (PlayerActivity) activity);
            default:
                return SettingsActivity.bindSocialLinks(firebaseRemoteConfig, (SettingsActivity) activity);
        }
    }
}
