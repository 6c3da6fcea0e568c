/*
 * Keeps app settings in the default SharedPreferences of MyApp.instance, reached through one
 * lazily created shared instance. The constructor saves a language code on first run. Every getter
 * reads the preferences anew and every setter commits synchronously. isTrialExpired depends on the
 * acceptance flag and the timestamp that setAdvancedFeaturesAccepted writes together.
 */
package app.analysis;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Date;
import java.util.Locale;

import net.wingchan.thunderball.FontStyle;
import net.wingchan.thunderball.MyApp;

public class AppPrefs {

    public static AppPrefs instance;

    public AppPrefs() {
        // At first time, set as per device's default country setting.
        String countrySelected = this.getPrefs().getString("LANG_SELECTED", "");
        // A missing key reads as the default, so this branch runs only until a language has been
        // saved once.
        if (countrySelected != null && countrySelected.equals("")) {
            String strLocale = Locale.getDefault().toString();
            String langSelected;
            // For example, a locale printing as zh_HK_#Hans gives zh_CN, zh_TW_#Hant gives zh_TW,
            // and en_GB or any locale without zh gives en_US.
            if (strLocale.contains("zh")) {
                if (strLocale.contains("zh_CN") || strLocale.contains("Hans")) {
                    langSelected = "zh_CN";
                } else {
                    langSelected = "zh_TW";
                }
            } else {
                langSelected = "en_US";
            }
            this.getEditor().putString("LANG_SELECTED", langSelected).commit();
        }

    }

    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public final SharedPreferences getPrefs() {
        // MyApp.instance must already be set, because the preferences are looked up from it on
        // every call.
        Context ctxt = MyApp.instance;
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctxt);
        return prefs;
    }

    public final SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    public boolean isAdvancedFeaturesAccepted() {
        return this.getPrefs().getBoolean("USER_ACCEPTED_ADVANCED_FEATURES", false);
    }

    public void setAdvancedFeaturesAccepted(boolean adavancedFeaturesAccepted) {
        this.getEditor().putBoolean(
                "USER_ACCEPTED_ADVANCED_FEATURES", adavancedFeaturesAccepted).commit();
        // The timestamp is reset on every call, including a call with false, and marks the start
        // of the trial period.
        this.getEditor().putLong(
                "ADV_FEATURES_ENABLED_TIMESTAMP", new Date().getTime()).commit();
    }

    /**
     * Enum.valueOf throws IllegalArgumentException if the stored name matches no FontStyle
     * constant.
     */
    public int getFontStyleIndex() {
        // the style is returned as its position counted from one
        return FontStyle.valueOf(getPrefs().getString(
                "FONT_STYLE", "Medium")).ordinal() + 1;
    }

    public String getVersionNo() {
        return this.getPrefs().getString("VERSION_NO", "");
    }

    public void setVersionNo(String versionNo) {
        this.getEditor().putString("VERSION_NO", versionNo).commit();
    }

    public String getTokenId() {
        return this.getPrefs().getString("TOKEN_ID", "");
    }

    public void setTokenId(String tokenId) {
        this.getEditor().putString("TOKEN_ID", tokenId).commit();
    }

    public boolean isTrialExpired(long hoursToExpire) {
        // If the features were not accepted, the trial counts as expired. Otherwise, with
        // hoursToExpire 24 the limit is 86,400,000 ms, and an elapsed time exactly equal to it is
        // not yet expired. A missing timestamp defaults to now, which gives about zero elapsed.
        return isAdvancedFeaturesAccepted() == false ? true :
                (new Date().getTime() - this.getPrefs().getLong(
                        "ADV_FEATURES_ENABLED_TIMESTAMP", new Date().getTime())) > (3600000L * hoursToExpire);
    }
}
