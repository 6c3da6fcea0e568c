/*
 * Runnable that builds a registration URL from the service's registration id and the app's
 * language and install id, then hands it to a RegistrationTask on a new thread.
 */
package app.analysis;

import net.wingchan.thunderball.FCMMessagingService;
import net.wingchan.thunderball.MyApp;

public final class DeviceRegistrar implements Runnable {

	public final FCMMessagingService service;
		
	public DeviceRegistrar(FCMMessagingService service)
	{
		super();
		this.service = service;
	}
	
	@Override
	public final void run()
    {
        String url = "https://lottery-apps.example/android/thunderball/admin/regAndroid.php" +
                "?regid=" + service.registrationId +
                "&lang=" + ((MyApp)service.getApplication()).getLanguage() +
                "&user=" + ((MyApp)service.getApplication()).getInstallId();
        // The request runs on its own thread, so run returns without waiting for it.
        new Thread(new RegistrationTask(service, url)).start();
	}
}
