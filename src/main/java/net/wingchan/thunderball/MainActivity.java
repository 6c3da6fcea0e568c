/*
 * Sets up the main screen: a ViewPager filled by TabPagerAdapter and linked to a TabLayout, all
 * pages held by a FragmentManager owned by the activity. It starts the licence check on create;
 * the answer comes back through LicenseCheck, which calls showLicenseDialog on a refusal. Resume,
 * pause and options-menu events are passed to the page manager by hand, and a back press only
 * exits if it follows another one shortly after.
 */
package net.wingchan.thunderball;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.analysis.AppPrefs;
import app.analysis.ClearFlagTask;
import app.analysis.DialogClickListener;
import app.analysis.LicenseCheck;
import app.analysis.LicenseManager;
import app.analysis.NoOpClickListener;
import app.analysis.TabPagerAdapter;

/**
 * The start: the five tabs of TabPagerAdapter under a tab strip, after a licence check.
 */
public class MainActivity extends Activity {
    /**
     * Static, so the about texts are loaded again and replaced by each onCreate.
     */
    public static String[] items;
    public boolean backPressedOnce = false;
    public LicenseManager licenseManager;
    public FragmentManager fragmentManager;
    public TabPagerAdapter pagerAdapter;
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        items = getResources().getStringArray(R.array.about_items);
        // Owned by this activity; the dispatch calls below are the only way its pages hear about
        // lifecycle and menu events.
        fragmentManager = new FragmentManager(this);
        pagerAdapter = new TabPagerAdapter(this, fragmentManager);
        pager = findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);

        licenseManager = LicenseManager.getInstance(this);
        // The check starts on each create; nothing here waits for it, and the tabs are usable
        // before the answer arrives.
        licenseManager.ad.b(this, new LicenseCheck(licenseManager));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages resume after the activity.
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        // Pages pause before the activity, in the reverse order of resume.
        fragmentManager.dispatchPause();
        super.onPause();
    }

    /** Shown when the licence is refused; retry checks again. */
    public void showLicenseDialog() {
        // Not cancelable, so the only way out of the dialog is the retry button.
        new AlertDialog.Builder(this)
                .setTitle(R.string.licence_title)
                .setMessage(R.string.licence_message)
                .setCancelable(false)
                .setPositiveButton(R.string.licence_retry, new DialogClickListener(this))
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ordered after the shown fragment's items, so the menu is never empty for them.
        menu.add(Menu.NONE, Menu.FIRST, 100, R.string.menu_about);
        // The shown page adds its own items to the same menu after the About entry is added.
        fragmentManager.dispatchCreateOptionsMenu(menu, getMenuInflater());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_adv_history) {
            // The shown History tab switches to the longer list on its resume path.
            AppPrefs.getInstance().setAdvancedFeaturesAccepted(true);
            // The adapter's list is indexed by pager position, so this finds the shown fragment
            // and calls its onResume directly, outside the normal lifecycle.
            pagerAdapter.fragments.get(pager.getCurrentItem()).onResume();
            return true;
        }
        if (item.getItemId() == Menu.FIRST) {
            // The about texts loaded in onCreate, shown as a plain list.
            new AlertDialog.Builder(this).setItems(items, NoOpClickListener.INSTANCE).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Second press within the window: the default back handling closes the activity.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // The first press only sets the flag and shows a hint.
        backPressedOnce = true;
        Toast.makeText(this, R.string.msg_press_back_again, Toast.LENGTH_SHORT).show();
        // ClearFlagTask is posted to the main looper to run 2000 ms later, which bounds how long
        // the second press may take.
        new Handler(Looper.getMainLooper()).postDelayed(new ClearFlagTask(this), 2000L);
    }
}
