/*
 * Dialog click listener that, for any button, calls b on the license manager's ad object with a
 * new LicenseCheck when that object is set.
 */
package app.analysis;

import android.content.DialogInterface;

import net.wingchan.thunderball.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
	public final MainActivity activity;
	
	public DialogClickListener(MainActivity mca)
	{
		super();
		activity = mca;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
        // The button index which is ignored, and nothing happens while ad is null.
        if (activity.licenseManager.ad != null) {
            activity.licenseManager.ad.b(activity, new LicenseCheck(activity.licenseManager));
        }
	}

}
