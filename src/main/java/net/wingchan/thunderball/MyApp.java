package net.wingchan.thunderball;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.analysis.AppPrefs;

/**
 * Holds the shared preferences and the helpers every screen uses: request signing, ball sizes for
 * the screen and draw date texts.
 */
public class MyApp extends Application {
    public static MyApp instance;
    /** The default SharedPreferences, the same ones AppPrefs uses. */
    public SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /** The current time as an HTTP date in GMT, sent as x-date and signed into Authorization. */
    public String getRequestDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    /** The date signed with the API key: Base64 of its HMAC-SHA256. */
    public String getAuthorization(String apiKey, String date) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(apiKey.getBytes("UTF-8"), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(date.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen width in dp divided by factor: a ball's edge in dp. */
    public int getScaledWidth(int factor) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density) / factor;
    }

    /** A ball's edge in dp, turned into pixels when inPixels is set. */
    public int getBallSize(int size, boolean inPixels) {
        return inPixels ? Math.round(size * getResources().getDisplayMetrics().density) : size;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A banner as wide as the screen. */
    public AdSize getAdSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new AdSize((int) (metrics.widthPixels / metrics.density), 50);
    }

    /** The weekday of a draw date (yyyy-MM-dd), or null when it cannot be read. */
    public String describeDrawDate(String date) {
        Date day = parseDrawDate(date);
        return day == null ? null : new SimpleDateFormat("EEEE", Locale.getDefault()).format(day);
    }

    /** The draw date for display, or the date as given when it cannot be read. */
    public String formatDate(String date) {
        Date day = parseDrawDate(date);
        return day == null ? date : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(day);
    }

    private Date parseDrawDate(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public String getLanguage() {
        return AppPrefs.getInstance().getPrefs().getString("LANG_SELECTED", "");
    }

    /**
     * An id of this install, made on first use and kept in the prefs. Not named getUser(): the
     * framework's Context.getUser() holds that name.
     */
    public String getInstallId() {
        String user = prefs.getString("USER_ID", "");
        if (user.isEmpty()) {
            user = UUID.randomUUID().toString();
            prefs.edit().putString("USER_ID", user).commit();
        }
        return user;
    }
}
