/*
 * Shows past draws as a table whose rows hold a formatted date and six numbered ball images.
 * onViewCreated renders 39 white and 14 red ball drawables, then calls loadHistory, which empties
 * the table, shows the progress bar and starts a DownloadTask thread. That thread fetches and
 * SAX-parses the XML into DrawResult objects and sends them through handler, which rebuilds the
 * table on the main looper and hides the progress bar. The static extendedHistory flag, set from
 * advanced-feature preferences in onCreate and onResume, chooses 200 or 100 draws. An AdView
 * created in onCreateView is loaded by an AdViewLoaderTask posted to the ad container.
 */
package app.analysis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.wingchan.thunderball.MyApp;
import net.wingchan.thunderball.R;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import app.analysis.model.DrawResult;
import app.analysis.model.DrawXmlHandler;
import app.support.Helpers;

public class HistoryFragment extends Fragment
{

    /**
     * Log tag used when the download fails.
     */
    public static final String TAG = HistoryFragment.class.getName();
    public Activity activity;
    public ProgressBar progressBar;
    public View rootView;
    public TableLayout historyTable;
    /**
     * Index 0 holds ball number 1. The list outlives view recreation, so onViewCreated clears it
     * before refilling.
     */
    public final ArrayList<BitmapDrawable> whiteBalls = new ArrayList<>();
    /**
     * Thunderball images for numbers 1 to 14, at indices 0 to 13.
     */
    public final ArrayList<BitmapDrawable> redBalls = new ArrayList<>();
    public MyApp app;
    public AdView adView;
    public ViewGroup container;
    /**
     * Its parity picks each row's background. It is set to 1 in onCreateView but not reset by
     * loadHistory, so reloads continue the count.
     */
    public int rowCount;
    public int ballSize;
    public int altRowColor;
    public int backgroundColor;
    public int textColor;
    /**
     * Read from a dimension resource. A negative value makes makeBallDrawable size the text from
     * each bitmap.
     */
    public int fontSize;
    public int rowMargin;
    public boolean advHistory = false; // Advanced History
    /**
     * Static so the handler sees the flag from the latest loadHistory call. True makes a
     * confirmation appear after the rows are built.
     */
    public static boolean showMessage = false;
    public static Menu optionsMenu;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Static copy of the refresh-done text, read by the handler when showMessage is set.
     */
    public static String refreshMessage;
    public LayoutInflater inflater;
    public SharedPreferences prefs;
    /**
     * The most recent download thread. Each loadHistory call replaces it, and onDestroy interrupts
     * it.
     */
    public Thread downloadThread;
    public static boolean extendedHistory = false;
    public FrameLayout adLayout;
    /**
     * Hours used for the trial check, read from preferences with a default of 24.
     */
    public long timeoutHours;
    
    /**
     * Runs off the main thread. It downloads XML_URL, parses it and reports to handler with what 1
     * and the draw list, or with what 0 on an empty result or any error.
     */
    public class DownloadTask implements Runnable {
        public final String XML_URL;
        
        public DownloadTask(String url) {
        	super();
        	XML_URL = url;
        }
        
        @Override
        public void run() {
            // Obtained before the try so the success and failure paths send the same message. At
            // this point handler still means the fragment's Handler field.
            Message msg = handler.obtainMessage();
            HttpURLConnection http = null;
            try {
                // Downloads the XML, then encapsulates and stores the information
                // as a list of DrawResult objects and stores it in a Message object
                URL url = new URL(XML_URL);
                // One date value feeds both the Authorization string and the x-date header, so the
                // two always match.
                String date = app.getRequestDate();
                String authString = app.getAuthorization("YOUR_API_KEY", date);
                // Wrapped by Firebase Performance so the request's timing is recorded.
                http = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
                http.setRequestMethod("GET");
                http.setRequestProperty("Authorization", authString);
                http.setRequestProperty("Accept", "application/xml");
                http.setRequestProperty("x-date",date);
                http.setUseCaches(false);
                http.setDoInput(true);
                http.setDoOutput(false);
                
                // The status is not branched on. For a status of 400 or more, getInputStream
                // throws, and the catch sends what 0.
                http.getResponseCode();
                InputSource is = new InputSource(http.getInputStream());
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();
                // Do not resolve external entities in the downloaded XML
                try {
                    // If the parser rejects either feature, the SAXException is swallowed and
                    // parsing continues with the parser's defaults.
                    xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (SAXException ignored) {
                    // The parser does not support these features
                }
                // This local shadows the fragment's handler field for the rest of the try block.
                // The message was already obtained from the field.
                DrawXmlHandler handler = new DrawXmlHandler();
                xr.setContentHandler(handler);
                xr.parse(is);

                // Retrieve the results of the draws (in a DrawResult list)
                List<DrawResult> drawResults = handler.draws;
                
                // Check if the list is not empty
                if (drawResults != null && !drawResults.isEmpty()) {
                    // Update the main thread
                    msg.what = 1;
                    // The list reaches the main thread as msg.obj, and the handler casts it back
                    // to List<DrawResult>.
                    msg.obj = drawResults;
                }
                else {
                    // A null or empty list is treated like a failure, so the handler only hides
                    // the progress bar.
                    msg.what = 0;
                }

                // Send a Message
                msg.sendToTarget();
            }
            catch (Exception e) {
                // Network, HTTP and parse errors all end here, so the progress bar is still hidden
                // on failure.
                msg.what = 0;
                msg.sendToTarget();
                Log.e(TAG,"DownloadXMLTask:" + e.toString());
            }
            finally {
                if (http != null) {
                    // Runs after both success and failure, releasing the connection.
                    http.disconnect();
                }
            }
        }
    }
    
    /**
     * extendedHistory is static, so once it is set true it stays true for every instance until
     * onResume clears it. The trial timeout defaults to 24 hours.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // app and prefs are assigned here and used without null checks by onCreateView, onResume
        // and loadHistory.
        app = MyApp.instance;
        prefs = app.prefs;
        advHistory = prefs.getBoolean("advHistory", false);
        timeoutHours = prefs.getLong("advTimeoutHr", 24L);
        // If the features are accepted and the trial has not run out, the 200-draw history is
        // chosen before the first load.
        if (AppPrefs.getInstance().isAdvancedFeaturesAccepted() &&
                !AppPrefs.getInstance().isTrialExpired(timeoutHours)) {
            extendedHistory = true;
        }
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Kept in a static field so onResume can toggle item 0 later.
        optionsMenu = menu;
        if (advHistory) {
            activity.getMenuInflater().inflate(R.menu.history_menu, menu);
            // Item 0 stays visible only while advanced features are not yet accepted.
            menu.getItem(0).setVisible(!AppPrefs.getInstance().isAdvancedFeaturesAccepted());
        }
        if (!LicenseManager.getInstance(activity).licensed)
        {
            // An unlicensed app hides item 0 whatever the previous line chose.
            menu.getItem(0).setVisible(false);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A freshly created view starts counting at 1, so its first row uses backgroundColor.
        rowCount = 1;
		rootView = inflater.inflate(R.layout.fragment_history, container, false);
    	
        this.container = container;
        
        // Show the options menu
        if (!mHasMenu)
        {
            // Marks the fragment as having an options menu. When the fragment is added and shown,
            // the fragment manager is asked to rebuild the menu, so onCreateOptionsMenu runs.
            mHasMenu = true;
            if (isAdded() && !mHidden)
            {
                mFragmentManager.invalidateOptionsMenu();
            }
        }
        
        historyTable = rootView.findViewById(R.id.historyTable);
        progressBar = rootView.findViewById(R.id.progressBar);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);

		this.inflater = inflater;

        // An integer resource is passed through app.getScaledWidth, and the result is then given
        // to app.getBallSize to set ballSize.
        int ballScale = app.getScaledWidth(getResources().getInteger(R.integer.BallScaleFactor_History));
        
        altRowColor = getResources().getColor(R.color.history_alt);
        backgroundColor = getResources().getColor(R.color.backgroundColor);
        textColor = getResources().getColor(R.color.textColor);
        ballSize = app.getBallSize(ballScale, true);
        fontSize = (int) getResources().getDimension(R.dimen.BallFontSize);
        rowMargin = (int) getResources().getDimension(R.dimen.rowMargin);
        refreshMessage = getString(R.string.msg_refreshdone);
        
        // Free any existing adView
        if (adView != null) {
            // An AdView left from an earlier view is destroyed before a new one replaces it.
            adView.destroy();
        }
        adView = new AdView(activity);
        // The ad unit id comes from preferences under the history_id key, falling back to the
        // latest-screen AdMob id.
        String adViewId = prefs.getString(getString(R.string.history_id), getString(R.string.AdMob_latest_ID));
        adView.setAdUnitId(adViewId);
        
        adLayout = rootView.findViewById(R.id.ad_view_container);
        // Posting defers the ad load to the UI thread's queue, after onCreateView has returned its
        // view.
        adLayout.post(new AdViewLoaderTask(this));
        
        return rootView;
    }
    
    @Override
    public void onDestroy() {
    	if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (downloadThread != null) {
            handler.removeCallbacks(downloadThread);
            // An interrupt is sent only while the download is still running.
            if (downloadThread.isAlive()) {
                downloadThread.interrupt();
                downloadThread = null;
            }
        }
        if (rootView != null) {
            rootView = null;
        }
        super.onDestroy();
    }
    
    @Override
    public void onDestroyView() {
    	// Empties the table and ad containers so the next onCreateView starts from bare layouts.
    	// adLayout is reassigned there.
    	if (historyTable != null) {
            historyTable.removeAllViews();
        }
    	if (adView != null) {
            adView.removeAllViews();
        }
    	if (adLayout != null) {
    		adLayout.removeAllViews();
    		adLayout = null;
    	}
    	if (rootView != null) {
    		rootView = null;
    	}
    	super.onDestroyView();
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is null, handler case 1 builds no rows, though it still hides the progress
        // bar.
        activity = null;
    }
    
    @Override
    public void onPause()
    {
        if (adView != null) {
            // Paired with resume in onResume, so the ad is paused while the fragment is not in
            // front.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        // Reread on every resume, so a changed preference takes effect without recreating the
        // fragment.
        advHistory = prefs.getBoolean("advHistory", false);
        boolean licensed = LicenseManager.getInstance(activity).licensed;
        boolean accepted = AppPrefs.getInstance().isAdvancedFeaturesAccepted();

        // This logic runs only when the preference is on and the app is licensed. Otherwise the
        // menu and the data are left as they are.
        if (advHistory && licensed) {
            if (accepted) {
                if (!AppPrefs.getInstance().isTrialExpired(timeoutHours)) {
                    // Reloads only on the switch from 100 to 200 draws, so repeated resumes do not
                    // fetch again.
                    if (!extendedHistory) {
                        extendedHistory = true;
                        loadHistory(false);
                        if (optionsMenu != null) {
                            optionsMenu.getItem(0).setVisible(false);
                        }
                    }
                } else {
					// After this, onCreate no longer sets extendedHistory, and onCreateOptionsMenu
					// shows item 0.
					AppPrefs.getInstance().setAdvancedFeaturesAccepted(false);
                    // The trial has expired: fall back to 100 draws, reload and show item 0 again.
                    extendedHistory = false;
                    loadHistory(false);

                    if (optionsMenu != null) {
                        optionsMenu.getItem(0).setVisible(true);
                    }
                }
            } else {
                if (optionsMenu != null) {
                    // Features not yet accepted: item 0 stays visible.
                    optionsMenu.getItem(0).setVisible(true);
                }
            }
        }
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * Each call adds one square ImageView of ballSize pixels, centred in its cell.
     */
    public final void addBall(TableRow tableRow, int ballSize, BitmapDrawable ball) {
		TableRow.LayoutParams trLP = new TableRow.LayoutParams(ballSize, ballSize);
		trLP.gravity = Gravity.CENTER;
		ImageView iv = new ImageView(activity);
		iv.setImageDrawable(ball);
		iv.setAdjustViewBounds(true);
		iv.setLayoutParams(trLP);
		tableRow.addView(iv);
    }

	public void loadHistory(boolean isRefresh) {
        // Stored statically for the handler, which shows the refresh message only when this call
        // passed true.
        showMessage = isRefresh;
        String drawpages;
        if (extendedHistory) {
            // Example: with extendedHistory true, "200" is passed both to Helpers.concat with the
            // base URL and to the title format. Otherwise "100" is passed.
            drawpages = "200";
        } else {
            drawpages = "100";
        }
        String fullUrl = Helpers.concat("https://lottery-apps.example/android/AppRest/RestController.php?xmlfile=history", drawpages);
        // Set the title for the History screen
        TextView tvTitle = rootView.findViewById(R.id.tvHistoryTitle);
        // hist_title takes the draw count as its only format argument.
        String histtitle = String.format(getString(R.string.hist_title),drawpages);
        tvTitle.setText(histtitle);
        
        // Clear the History Table
        historyTable = rootView.findViewById(R.id.historyTable);
        // The table is emptied before the download, and handler empties it again for each result.
        historyTable.removeAllViews();
        historyTable = rootView.findViewById(R.id.historyTable);
        historyTable.removeAllViews();   
        
        // Initiate a DownloadTask from the UI Thread
        if (app.isNetworkAvailable()) {
            // Made visible here and hidden by handler whatever the message outcome.
            progressBar.setVisibility(View.VISIBLE);
            // Each call starts a new thread, and downloadThread keeps only the latest one.
            downloadThread = new Thread(new DownloadTask(fullUrl));
            downloadThread.start();
        }
        else {
        	// Any exception while building or showing the dialog is ignored, so this offline
        	// branch never throws.
        	try {
	            // There is no Internet Connection
	            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
	            alertDialog.setTitle(R.string.error_title);
	            alertDialog.setMessage(getString(R.string.err_no_internet));
	            alertDialog.setIcon(R.drawable.ic_error_icon);
	            alertDialog.setCancelable(false);
	            // With setCancelable(false), this OK button is the only way to close the dialog.
	            alertDialog.setNegativeButton("OK", NoOpClickListener.INSTANCE);
	            AlertDialog alert = alertDialog.create();
	            alert.show();
			}
			catch (Exception e) {
				// Nothing
			}
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here and cleared in onDetach.
        activity = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // RefreshListener3 receives this fragment to handle the pull-to-refresh gesture.
        refreshLayout.setOnRefreshListener(new RefreshListener3(this));
        // Tints the spinner with the progressBarColor resource.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressBarColor), PorterDuff.Mode.MULTIPLY);
        
        // onViewCreated runs again on each view recreation while the final lists persist. Clearing
        // keeps them at 39 and 14 entries, with number n at index n-1.
        if (!whiteBalls.isEmpty()) {
            whiteBalls.clear();
        }
        BallImageResolver ir = BallImageResolver.getInstance();
        // Base image for the white balls. Each number is drawn onto its own copy.
        int bluelayer = ir.getBallResource("A", "1");
        for (int i=1;i<=39;i++) {
            BitmapDrawable ball = makeBallDrawable(bluelayer, (Integer.toString(i)));
            whiteBalls.add(ball);
        }
        
        // Base image for the Thunderball balls.
        int redlayer = ir.getBallResource("S", "1");
        if (!redBalls.isEmpty()) {
            redBalls.clear();
        }
        for (int i=1;i<=14;i++) {
            BitmapDrawable ball = makeBallDrawable(redlayer, (Integer.toString(i)));
            redBalls.add(ball);
        }
        // The first load comes after both image lists are filled, because the handler looks the
        // balls up in them.
        loadHistory(false);
    }
    
    /**
     * Runs on the main looper. what 1 empties the table and adds one row per DrawResult, and any
     * other value only hides the progress bar.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
    	
    	@Override
        public void handleMessage(Message msg) {
    		switch (msg.what) {
    		case 1: {
		    		// Populate the table rows with data (only if there is new data)
		    		if (msg.obj != null && activity != null) {
		    			@SuppressWarnings("unchecked")
						List<DrawResult> draws = (List<DrawResult>) msg.obj;
		    			// Clearing here as well means a second result arriving for the same table
		    			// replaces the rows instead of appending to them.
		    			historyTable.removeAllViews();
		    			for(DrawResult result : draws) {
		    				TableRow tableRow = new TableRow(activity);
		    				
							// Example: rowCount 1 gives backgroundColor and 2 gives altRowColor.
							// After a 100-row load rowCount is 101, so the next load starts on
							// backgroundColor again. An odd-length load would flip the starting
							// colour.
							tableRow.setBackgroundColor(rowCount % 2 == 0 ? altRowColor : backgroundColor);
							
		    				rowCount++;
		    				
		    				TableLayout.LayoutParams trLP = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
		    				tableRow.setLayoutParams(trLP);
		    				
		    				// Date column
		    				TableRow.LayoutParams tvLP = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, (float) 0.2);
		    				// With zero base widths, the weights split the row into 0.2 for the
		    				// date and 0.8 for the ball table.
		    				tvLP.gravity = Gravity.CENTER;
							// Inflated against container for its layout parameters but not
							// attached to it. tableRow.addView attaches it below.
							TextView tvHistDate = (TextView) inflater.inflate(R.layout.label_small, container, false);
							String sDate = result.drawDate; //Draw Date
							// When describeDrawDate returns null, only the formatted date is
							// shown. Otherwise hist_drawDate combines the formatted date with the
							// description.
							String generalDate = app.describeDrawDate(sDate);
                            if (generalDate != null) {
								generalDate = String.format(getString(R.string.hist_drawDate), app.formatDate(sDate),generalDate);
							}
							else {
								generalDate = app.formatDate(sDate);
							}
							tvHistDate.setText(generalDate);
                            tvHistDate.setTextColor(textColor);
		    				tvHistDate.setGravity(Gravity.CENTER);
		    				tvHistDate.setLayoutParams(tvLP);
		    				tableRow.addView(tvHistDate);

		    				// Ball column
		    				// Set up the TableLayout (tlBalls), which holds a single row of balls
		    				TableLayout tlBalls = new TableLayout(activity);
		    				TableRow.LayoutParams tlLayoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, (float) 0.8);
		    				// rowMargin pads the ball table above and below inside the row.
		    				tlLayoutParams.setMargins(0, rowMargin, 0, rowMargin);
							tlLayoutParams.gravity = Gravity.CENTER;
		    				tlBalls.setLayoutParams(tlLayoutParams);
		    				tlBalls.setStretchAllColumns(true);
		    				tlBalls.setGravity(Gravity.CENTER);
		    				
		    				// Set up the row of the TableLayout which contains 5 white balls and the Thunderball
		    				TableRow tlTopRow = new TableRow(activity);
		    				tlTopRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

		    				// Each white ball's number selects its drawable from whiteBalls, which
		    				// holds numbers 1 to 39 at indices 0 to 38.
		    				addBall(tlTopRow, ballSize, (BitmapDrawable) Helpers.listItem(result.ball1, 1, whiteBalls));
		    				addBall(tlTopRow, ballSize, (BitmapDrawable) Helpers.listItem(result.ball2, 1, whiteBalls));
		    				addBall(tlTopRow, ballSize, (BitmapDrawable) Helpers.listItem(result.ball3, 1, whiteBalls));
		    				addBall(tlTopRow, ballSize, (BitmapDrawable) Helpers.listItem(result.ball4, 1, whiteBalls));
		    				addBall(tlTopRow, ballSize, (BitmapDrawable) Helpers.listItem(result.ball5, 1, whiteBalls));

		    				// The Thunderball is looked up in redBalls, which covers numbers 1 to
		    				// 14.
		    				addBall(tlTopRow, ballSize, (BitmapDrawable) Helpers.listItem(result.thunderball, 1, redBalls));
		    				
		    				tlBalls.addView(tlTopRow); //End of the row (white balls and Thunderball)
		    				
		    				//End of BallRow, add it to table
		    				tableRow.addView(tlBalls);
		    				historyTable.addView(tableRow);
		    			}
						// The confirmation appears only after a load that was started with
						// isRefresh true and delivered a list.
						if (showMessage) {
							String showMsg = HistoryFragment.refreshMessage;
							if (activity != null) {
								// Android 11 and later get a Snackbar anchored on rootView.
								// Earlier versions get a Toast.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
									Snackbar.make(rootView, showMsg, Snackbar.LENGTH_SHORT).show();
								} else {
									Toast.makeText(activity, showMsg, Toast.LENGTH_SHORT).show();
								}
							}
		    			}

		            }

		            //Turn off the Progress Symbol
					progressBar.setVisibility(View.INVISIBLE);
				}
    			break;

				default: {
					// what 0 (a failure or an empty list), and any other value, only stop the
					// spinner before default handling.
					progressBar.setVisibility(View.INVISIBLE);
    	            super.handleMessage(msg);
					
    			}
			}
        }
    };
    
    /**
     * Decodes the resource, draws the text centred on a mutable copy and wraps the result. It is
     * called once per ball number from onViewCreated.
     */
    public final BitmapDrawable makeBallDrawable(int id, String text) {
    	Bitmap bitmapOnWhiteBall = BitmapFactory.decodeResource(getResources(), id);
		// Canvas needs a mutable bitmap, and decoded resources can be immutable, so the image is
		// copied as mutable ARGB_8888.
		bitmapOnWhiteBall = bitmapOnWhiteBall.copy(Bitmap.Config.ARGB_8888, true);

        // Paint for the ball number
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(50);

	    // A negative font size means it is derived from the image width and height
	    int fontSize2 = fontSize;
	    if (fontSize2 < 0) {
	        // Example: a 120 by 100 pixel bitmap gives text 50 pixels high.
	        fontSize2 = Math.min(bitmapOnWhiteBall.getWidth(), bitmapOnWhiteBall.getHeight()) / 2;
	    }
	    textPaint.setTextSize(fontSize2);
        
        Canvas canvasOnWhiteBall = new Canvas(bitmapOnWhiteBall);

	    // Draw the number in the middle of the ball
	    float heightPos = canvasOnWhiteBall.getHeight() / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2.0f;
		// x is the bitmap's centre because the paint uses Align.CENTER. heightPos lowers the
		// baseline by half of ascent plus descent. For example, height 100 with ascent -30 and
		// descent 8 gives 50 + 11 = 61.
		canvasOnWhiteBall.drawText(text, canvasOnWhiteBall.getWidth() / 2.0f, heightPos, textPaint);
	    
		return new BitmapDrawable(getResources(), bitmapOnWhiteBall);
    }

}
