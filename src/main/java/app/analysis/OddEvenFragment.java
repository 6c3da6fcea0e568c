/*
 * Shows odd/even statistics for past draws as a table, loaded from a remote XML feed. onCreateView
 * measures ball and font sizes, reads colours and messages, and creates the banner AdView, whose
 * loading is posted to run later. fetchData clears the table and starts an XmlDownloader thread,
 * which requests and parses the feed into DrawStats entries and posts exactly one message to
 * handler on the main looper. handler rebuilds the table, for each entry a row of odd and even
 * ball images followed by four label/value rows. The lifecycle callbacks pause, resume and destroy
 * the AdView and interrupt a running download.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;


import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.wingchan.thunderball.MyApp;
import net.wingchan.thunderball.R;

import app.analysis.model.DrawStats;
import app.analysis.model.DrawStatsXmlHandler;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class OddEvenFragment extends Fragment {
    public static final String TAG = OddEvenFragment.class.getName();
    /**
     * Static, so the flag is shared by every instance; fetchData sets it and handler reads it to
     * decide whether to show the refresh-done message.
     */
    public static boolean refreshing = false;
    /**
     * Filled in onCreateView and read by handler when a download result arrives.
     */
    public static String refreshMessage, noDataMessage;
    public MyApp app;
    public Activity activity;
    public ViewGroup container;
    public View rootView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public TableLayout oddEvenTable;
    /**
     * Holds only the thread started by the latest fetchData call.
     */
    public Thread downloadThread;
    public LayoutInflater layoutInflater;
    /**
     * Pixel sizes worked out in onCreateView and used for every ball image and table row.
     */
    public int ballWidth, ballFontSize, rowMargin;
    public int textColor, ballColor;
    public SharedPreferences prefs;
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView, fetchData and XmlDownloader use app and prefs without null checks.
        app = MyApp.instance;
        prefs = app.prefs;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (downloadThread != null) {
            handler.removeCallbacks(downloadThread);
            // The thread is interrupted only while it is still running; a finished thread keeps
            // its reference.
            if (downloadThread.isAlive()) {
                downloadThread.interrupt();
                downloadThread = null;
            }
        }

        if (rootView != null)
            rootView = null;

        mCalled = true;
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            // Only the AdView's children are removed here; the AdView itself is destroyed in
            // onDestroy or when onCreateView creates a new one.
            adView.removeAllViews();
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        mCalled = true;
    }

    @Override
    public void onDetach() {
        mCalled = true;
        activity = null;
    }

    @Override
    public void onPause() {
        mCalled = true;
        if (adView != null)
            adView.pause();
    }

    @Override
    public void onResume() {
        mCalled = true;
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is cleared again in onDetach. handler, showMessage and addDrawRow all depend on
        // it, and a null value means rows and messages are skipped.
        activity = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_analysis_oddeven, container, false);
        this.container = container;
        swipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);

        progressBar = rootView.findViewById(R.id.progressBar);
        oddEvenTable = rootView.findViewById(R.id.oddevenTable);

        // The ball width comes from an integer resource passed through app.getScaledWidth and then
        // app.getBallSize.
        int ballScaleFactor = getResources().getInteger(R.integer.BallScaleFactor_OddEven);
        int ballScale = app.getScaledWidth(ballScaleFactor);
        ballWidth = app.getBallSize(ballScale, true);
        // getDimension returns pixels as a float, which the cast truncates.
        ballFontSize = (int) getResources().getDimension(R.dimen.BallFontSize);
        rowMargin = (int) getResources().getDimension(R.dimen.rowMargin);

        // These strings are stored in static fields so handler can show them without calling
        // getString again.
        refreshMessage = getString(R.string.msg_refreshdone);
        noDataMessage = getString(R.string.msg_no_data_found);
        textColor = getResources().getColor(R.color.textColor);
        ballColor = getResources().getColor(R.color.curBallColor);

        layoutInflater = getLayoutInflater();
        adContainer = rootView.findViewById(R.id.ad_view_container);
        // Any earlier ad view is destroyed before it is replaced, the same as in onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        // The AdView is built with the activity captured in onAttach.
        adView = new AdView(activity);
        // The ad unit id is read from prefs under the analysis_id key, with AdMob_latest_ID as the
        // default.
        String adUnitId = prefs.getString(getString(R.string.analysis_id), getString(R.string.AdMob_latest_ID));
        adView.setAdUnitId(adUnitId);
        // Posting to the container defers AdLoadTask2 to a later pass of the UI thread, after this
        // method has returned the view.
        adContainer.post(new AdLoadTask2(this));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // MULTIPLY tints the indeterminate spinner with progressBarColor.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressBarColor), PorterDuff.Mode.MULTIPLY);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener2(this));

        // The first load passes false, so no refresh-done message appears.
        fetchData(false);
    }

    public void fetchData(boolean refreshMode) {
        // The flag is set before the download starts, so handler sees the mode of the request it
        // is handling.
        refreshing = refreshMode;
        if (app.isNetworkAvailable()) {
            // The table is cleared here and again by handler for each result, or a refresh would
            // show every entry twice.
            if (oddEvenTable != null)
                oddEvenTable.removeAllViews();
            progressBar.setVisibility(View.VISIBLE);

            String rURL = "https://apps.example/android/ApiRest/RestController.php?xmlfile=oddeven";
            // Each call starts a new thread and overwrites downloadThread.
            downloadThread = new Thread(new XmlDownloader(rURL));
            downloadThread.start();
        } else {
            // Offline, a non-cancelable error dialog appears with a single OK button; the table
            // and progress bar are left as they were.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.error_title);
                builder.setMessage(getString(R.string.err_no_internet));
                builder.setIcon(R.drawable.ic_error_icon);
                builder.setCancelable(false);
                builder.setNegativeButton("OK", NoOpClickListener.INSTANCE);

                AlertDialog myAlert = builder.create();
                myAlert.show();
            } catch (Exception e) {
                Log.e(TAG, "Show Dialog: " + e.getMessage());
            }
        }
    }

    public void showMessage(String msg) {
        if (activity == null) return;

        // On Android 11 (API 30) and later a Snackbar anchored to rootView is used; older versions
        // get a Toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    // what: 1 = parsed statistics in obj, 0 = nothing to show
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message inputMessage) {
            switch (inputMessage.what) {
                case 1:
                    if (inputMessage.obj != null) {
                        // The unchecked cast matches XmlDownloader, which sends a List of
                        // DrawStats only with what = 1.
                        List<DrawStats> results = (List<DrawStats>) inputMessage.obj;
                        if (activity != null) {
                            oddEvenTable.removeAllViews();
                            for (DrawStats drawStats : results) {
                                // An entry whose lastOccurrence is "0" gets a row background in
                                // ballColor instead of AnalysisGrey further down.
                                boolean isNewDraw = drawStats.lastOccurrence.equals("0");

                                TableRow tableRow = new TableRow(activity);
                                // oddEvenCount has the form "odd|even": "3|2" gives three odd
                                // balls then two even ones. Without a '|' the read of index 1
                                // throws, and a non-numeric part makes parseInt throw, both on the
                                // main thread.
                                String[] oddevenCount = drawStats.oddEvenCount.split("\\|", 2);

                                String filePrefix = "S";
                                // Every odd ball uses the same "S" image and every even ball the
                                // "A" image; drawBallIcon writes the short form on top of it.
                                int oddBallID = BallImageResolver.getInstance().getBallResource(filePrefix, "1");

                                if (Integer.parseInt(oddevenCount[0]) > 0) {
                                    for (int i = 0; i < Integer.parseInt(oddevenCount[0]); i++) {
                                        LinearLayout ballLayout = new LinearLayout(activity);
                                        TableRow.LayoutParams params = new TableRow.LayoutParams(ballWidth, ballWidth);
                                        params.gravity = Gravity.CENTER;
                                        params.setMargins(0, rowMargin, 0, rowMargin);
                                        ballLayout.setLayoutParams(params);

                                        ImageView ballImage = new ImageView(activity);
                                        ballImage.setImageDrawable(drawBallIcon(oddBallID, getString(R.string.oddShortForm)));
                                        ballImage.setAdjustViewBounds(true);
                                        ballImage.setLayoutParams(params);
                                        tableRow.addView(ballImage);
                                    }
                                }

                                int evenBallID = BallImageResolver.getInstance().getBallResource("A", "1");
                                if (Integer.parseInt(oddevenCount[1]) > 0) {

                                    for (int i = 0; i < Integer.parseInt(oddevenCount[1]); i++) {
                                        TableRow.LayoutParams params = new TableRow.LayoutParams(ballWidth, ballWidth);
                                        params.gravity = Gravity.CENTER;
                                        params.setMargins(0, rowMargin, 0, rowMargin);

                                        ImageView ballImage = new ImageView(activity);
                                        ballImage.setImageDrawable(drawBallIcon(evenBallID, getString(R.string.evenShortForm)));
                                        ballImage.setLayoutParams(params);
                                        ballImage.setAdjustViewBounds(true);
                                        tableRow.addView(ballImage);
                                    }
                                }

                                // getResources is looked up per row for the grey, while the
                                // highlight colour was cached as ballColor.
                                tableRow.setBackgroundColor(isNewDraw ? ballColor : getResources().getColor(R.color.AnalysisGrey));
                                TableRow.LayoutParams tlp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                tlp.setMargins(1, rowMargin, 0, rowMargin);
                                tableRow.setLayoutParams(tlp);
                                oddEvenTable.addView(tableRow);

                                // The four detail rows follow their ball row directly, so each
                                // entry takes five rows of the table.
                                addDrawRow(OddEvenFragment.this.oddEvenTable, getString(R.string.lblOddEvenDrawProp), drawStats.drawProportion);
                                addDrawRow(OddEvenFragment.this.oddEvenTable, getString(R.string.lblOddEvenDrawFreq), drawStats.drawFrequency);
                                addDrawRow(OddEvenFragment.this.oddEvenTable, getString(R.string.lblOddEvenDrawActualFreq), drawStats.actualFrequency);
                                addDrawRow(OddEvenFragment.this.oddEvenTable, getString(R.string.lblOddEvenLastOccur), drawStats.lastOccurrence);
                            }

                            // The refresh-done message appears only when the data came from a
                            // pull-to-refresh request.
                            if (refreshing)
                                showMessage(refreshMessage);
                        }
                    }
                    break;

                case 0:
                    if (activity != null)
                        showMessage(noDataMessage);
                    break;
                default:
                    super.handleMessage(inputMessage);
            }
            // The progress bar is hidden after every message, even when activity is null and
            // nothing was drawn.
            progressBar.setVisibility(View.INVISIBLE);
        }
    };

    public final void addDrawRow(TableLayout targetTable, String label, String rowValue) {
        TableRow tableRow = new TableRow(activity);
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1);
        // The label spans 3 columns and the value 2, so each detail row uses five columns.
        tableRow.addView(createLabel(label, 3));
        // "-1" marks a pattern that has never been drawn and is shown as the OddEvenNeverDraw
        // text; a null rowValue throws here.
        if (rowValue.equals("-1")) {
            tableRow.addView(createLabel(getString(R.string.OddEvenNeverDraw), 2));
        } else {
            tableRow.addView(createLabel(rowValue, 2));
        }
        tableRow.setLayoutParams(lp);
        targetTable.addView(tableRow);
    }

    public final TextView createLabel(String text, int gridSpan) {
        // The container is passed only so the layout's root parameters apply; the label is not
        // attached here.
        TextView label = (TextView) layoutInflater.inflate(R.layout.label_medium, container, false);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(textColor);
        label.setTypeface(Typeface.DEFAULT);
        TableRow.LayoutParams layout = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1);
        layout.span = gridSpan;
        label.setLayoutParams(layout);

        return label;
    }

    public final BitmapDrawable drawBallIcon(int bitmapId, String mark) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bitmapId);
        // The decoded resource bitmap may be immutable, so a mutable ARGB_8888 copy is made for
        // the Canvas to draw on.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(0);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A negative ballFontSize makes the text half the smaller side: an 80 by 80 bitmap gives
        // size 40.
        paint.setTextSize((ballFontSize < 0) ? (Math.min(width, height) / 2) : ballFontSize);

        Canvas canvas = new Canvas(bitmap);
        // ascent is negative and descent positive, so this is the offset from baseline to glyph
        // centre: ascent -30 and descent 8 give -11, and with centreY 40 the baseline lands at 51,
        // centring the text vertically.
        float centreOffset = (paint.descent() + paint.ascent()) / 2;
        float xPos = width / 2.0f;
        float centreY = height / 2.0f;
        float yPos = centreY - centreOffset;

        canvas.drawText(mark, xPos, yPos, paint);
        return new BitmapDrawable(getResources(), bitmap);
    }

    // Downloads the odd/even statistics and hands the parsed result to the handler
    public class XmlDownloader implements Runnable {
        public XmlDownloader(String feedUrl) {
        }

        @Override
        public void run() {
            final int DRAW_NUMBERS = 1;
            final int NO_DATA = 0;

            // The message is obtained before the request, so the success path and the catch path
            // each send exactly one message.
            Message msg = handler.obtainMessage();
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL("https://apps.example/android/ApiRest/RestController.php?xmlfile=oddeven");
                String apiKey = "YOUR_API_KEY";
                // The same date value signs the Authorization header and is sent as x-date, so
                // both refer to one timestamp.
                String date = app.getRequestDate();
                String authkey = app.getAuthorization(apiKey, date);

                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("Authorization", authkey);
                urlConnection.setRequestProperty("Accept", "application/xml");
                urlConnection.setRequestProperty("x-date", date);
                urlConnection.setUseCaches(false);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(false);

                // The status code is not checked; an error status makes getInputStream throw,
                // which the catch turns into NO_DATA.
                urlConnection.getResponseCode();
                InputSource source = new InputSource(urlConnection.getInputStream());
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();
                DrawStatsXmlHandler xmlHandler = new DrawStatsXmlHandler();
                xr.setContentHandler(xmlHandler);
                xr.parse(source);

                List<DrawStats> parsedContent = xmlHandler.stats;

                // A null or empty result is reported as NO_DATA, so handler never receives an
                // empty list.
                if (parsedContent != null && !parsedContent.isEmpty()) {
                    msg.what = DRAW_NUMBERS;
                    msg.obj = parsedContent;
                } else
                    msg.what = NO_DATA;

                msg.sendToTarget();
            } catch (Exception e) {
                msg.what = NO_DATA;
                msg.sendToTarget();

                Log.e(TAG, "DownloadXMLTask:" + e.toString());
            } finally {
                // The connection is released on every path, including after a parse failure.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
        }
    }
}
