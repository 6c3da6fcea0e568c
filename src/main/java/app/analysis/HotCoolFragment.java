/*
 * Fragment that downloads ball statistics as XML on a background thread and shows them as a table
 * of numbered ball images, each with two values, plus two averages and an ad banner. onCreateView
 * inflates the layout, reads sizes and colours, and creates the ad view. onViewCreated then
 * pre-renders one drawable per ball and calls refreshData, which clears the table, shows the
 * progress bar and starts a worker thread running XmlDownloadTask. The task posts a Message to the
 * main-looper handler: what 1 with the parsed list, or 0 for no data or an error. The handler
 * rebuilds the table from the list and hides the progress bar.
 */
package app.analysis;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.wingchan.thunderball.MyApp;
import net.wingchan.thunderball.R;

import org.xml.sax.InputSource;

import app.analysis.model.BallStat;
import app.util.xml.parser.StatXmlParser;

public class HotCoolFragment extends Fragment
{
    /**
     * Log tag for download and dialog errors.
     */
    public static final String TAG = HotCoolFragment.class.getName();
    public SharedPreferences prefs;
    public MyApp app;
    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public ViewGroup container;
    public FrameLayout adContainer;
    public TableLayout statTable;
    public ProgressBar progressBar;
    public LayoutInflater inflater;
    public int redTextColor, blueTextColor, backgroundColor;
    public int ballImageSize, rowMargin, ballFontSize;
    /**
     * Static, so every instance shares them; onCreateView sets them from string resources and the
     * handler reads them.
     */
    public static String refreshDoneMessage, noDataMessage;
    /**
     * Static flag that refreshData sets and the handler reads on a successful result, so the most
     * recent refreshData call on any instance decides whether the message shows.
     */
    public static boolean showRefreshMessage = false;
    /**
     * Set in onAttach and cleared in onDetach; the handler and showMessage check it so that
     * results arriving after detach do not touch the UI.
     */
    public Activity activity;
    //ad
    public AdView adView;

    /**
     * Most recent download thread started by refreshData; onDestroy interrupts it if it is still
     * alive.
     */
    public Thread worker;
    /**
     * Index i holds the drawable for ball number i + 1, so ball "7" is read from index 6;
     * onViewCreated fills it with 39 entries.
     */
    public final ArrayList<BitmapDrawable> ballDrawables = new ArrayList<>();

    // This method is called when the fragment is first created
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so app and prefs are ready when the ad unit id is
        // read there.
        this.app = MyApp.instance;
        this.prefs = app.prefs;
    }

    @Override
    public void onDestroy()
    {
        if (adView != null)
        {
            adView.destroy();
            adView = null;
        }
        if (worker != null)
        {
            handler.removeCallbacks(worker);
            // The thread is interrupted, and the field cleared, only when the thread is still
            // running.
            if (worker.isAlive())
            {
                worker.interrupt();
                worker = null;
            }
        }
        if (rootView != null) rootView = null;
        super.onDestroy();
    }

    // This method is called during the destroy view of the fragment.
    @Override
    public void onDestroyView()
    {
        // The view hierarchy goes away here while the fragment and its adView live on until
        // onDestroy, so the ad view is emptied and the container reference is dropped.
        if (adView != null) adView.removeAllViews();
        if (adContainer != null)
        {
            adContainer.removeAllViews();
            adContainer = null;
        }
        super.onDestroyView();
    }

    // This method is called during detaching the fragment from the main activity.
    @Override
    public void onDetach()
    {
        super.onDetach();
        // Clearing this makes late handler messages and showMessage calls skip their UI work.
        activity = null;
    }

    // This method is called during the resume state of the fragment.
    @Override
    public void onResume()
    {
        super.onResume();
        // The ad view follows the fragment's resume and pause.
        if (adView != null) adView.resume();
    }

    // This method is called during the pause state of the fragment.
    @Override
    public void onPause()
    {
        super.onPause();
        if (adView != null) adView.pause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // A pull-to-refresh starts a download with the completion message enabled and hides the
        // swipe spinner at once; the progress bar shows progress instead.
        refreshLayout.setOnRefreshListener(() -> { refreshData(true); refreshLayout.setRefreshing(false); });
        // Tints the progress bar's indeterminate drawable with progressBarColor using MULTIPLY.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressBarColor), PorterDuff.Mode.MULTIPLY);
        //pre-instantiate ball drawable
        int resid = BallImageResolver.getInstance().getBallResource("A", "1");
        // Clearing before the loop keeps exactly 39 entries when the view is created again for the
        // same fragment, so index = number - 1 stays valid.
        if (!ballDrawables.isEmpty()) ballDrawables.clear();
        // Each pass decodes the same ball image fresh and draws the number i on its own copy, so
        // every drawable gets its own bitmap.
        for (int i = 1; i <= 39; i++)
        {
            String text = Integer.toString(i);
            // The copy is made mutable (the true argument) because a Canvas can only draw into a
            // mutable bitmap.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resid).copy(Bitmap.Config.ARGB_8888, true);
            Bitmap resultBitmap;
            Paint mPaint = new Paint();
            Canvas canvas;
            mPaint.setColor(Color.WHITE);
            mPaint.setAntiAlias(true);
            mPaint.setFakeBoldText(true);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setStrokeWidth(0);
            int backgroundWidth = bitmap.getWidth();
            int backgroundHeight = bitmap.getHeight();

            // A negative font size falls back to half the bitmap's smaller side; for example, an
            // 80 x 76 bitmap gives a size of 38.
            if (ballFontSize < 0) mPaint.setTextSize(Math.min(backgroundWidth, backgroundHeight) / 2);
            else mPaint.setTextSize(ballFontSize);

            canvas = new Canvas(bitmap);
            float baseX = (float) backgroundWidth/2;
            // This centres the text vertically: ascent is negative and descent positive, so
            // subtracting their average moves the baseline down. For example, ascent -30 and
            // descent 8 give -11, and the baseline sits at height/2 + 11.
            float baseY = (float) backgroundHeight/2 - ((mPaint.descent() + mPaint.ascent())/2);

            canvas.drawText (text, baseX, baseY, mPaint);
            resultBitmap = bitmap;

            BitmapDrawable drawable = new BitmapDrawable (getResources(), resultBitmap);
            ballDrawables.add (drawable);
        }

        statTable = rootView.findViewById(R.id.statTable);
        statTable.setStretchAllColumns (true);
        // The first load runs without the "refresh done" message.
        refreshData (false);
    }

    /**
     * Runs on the worker thread and touches no views; it reports the result to handler as a
     * message, with what 1 and the list on success, or what 0 when the list is empty or anything
     * throws.
     */
    public class XmlDownloadTask implements Runnable
    {
        private String url;

        public XmlDownloadTask (String url)
        {
            this.url = url;
        }

        @Override
        public void run()
        {
            // The message is obtained first so the success path and the exception path both send
            // through it.
            Message msgObj = handler.obtainMessage();
            HttpURLConnection connection = null;
            try
            {
                // Create a URL for the desired page
                URL url = new URL (this.url);
                // The same date string goes into the authorization token and the x-date header, so
                // the two stay consistent.
                String xDate = app.getRequestDate();
                String authToken = app.getAuthorization("YOUR_API_KEY", xDate);

                // Create a url connection object
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Authorization", authToken);
                connection.setRequestProperty("Accept", "application/xml");
                connection.setRequestProperty("x-date", xDate);
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(false);
                // Send request
                connection.getResponseCode();
                // Get the response
                InputSource source = new InputSource(connection.getInputStream());
                // The response stream is parsed straight from the connection; a null or empty list
                // is reported the same way as a failure.
                List<BallStat> statList = StatXmlParser.parseBallStats(source);
                if (statList == null || statList.isEmpty())
                {
                    msgObj.what = 0;
                }
                else
                {
                    msgObj.what = 1;
                    msgObj.obj = statList;
                }
                msgObj.sendToTarget();
            }
            catch (Exception e)
            {
                msgObj.what = 0;
                msgObj.sendToTarget();
                Log.e(TAG, "DownloadXMLTask:" + e.toString());
            }
            finally
            {
                // Runs on both the success and error paths, so the connection is released either
                // way.
                if (connection != null) connection.disconnect();
            }
        }
    }

    /**
     * Starts a background download when the network is available; otherwise it shows a
     * non-cancelable error dialog. showMsg only decides whether a successful result ends with the
     * "refresh done" message.
     */
    public void refreshData (boolean showMsg)
    {
        HotCoolFragment.showRefreshMessage = showMsg;
        if (app.isNetworkAvailable())
        {
            // Old rows are removed before the download, and again when each result arrives, so that
            // a result does not stack under earlier rows.
            if (statTable != null) statTable.removeAllViews();
            progressBar.setVisibility(View.VISIBLE);
            // Each call starts a new thread and overwrites the worker field.
            worker = new Thread(new XmlDownloadTask("https://api.lotto-stats.example/android/StatsRest/RestController.php?xmlfile=hotcool"));
            worker.start();
        }
        else
        {
            // Any exception while building or showing the dialog is logged and not propagated.
            try
            {
                AlertDialog.Builder noInternetBuilder = new AlertDialog.Builder (activity);
                noInternetBuilder.setTitle(R.string.error_title);
                noInternetBuilder.setMessage(getString(R.string.err_no_internet));
                noInternetBuilder.setIcon(R.drawable.ic_error_icon);
                noInternetBuilder.setCancelable(false);
                noInternetBuilder.setNegativeButton("OK", (dialog, which) -> dialog.dismiss());
                AlertDialog alertNoInternet = noInternetBuilder.create();
                alertNoInternet.show();
            }
            catch (Exception e)
            {
                Log.e(TAG, "Show Dialog: " + e.getMessage());
            }
        }
    }

    /**
     * Bound to the main looper, so all table, text and progress-bar changes run on the UI thread
     * whatever thread sent the message.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler (Looper.getMainLooper())
    {
        @Override
        public void handleMessage (@NonNull Message msg)
        {
            switch(msg.what)
            {
                case 0:
                    if (activity != null) showMessage (noDataMessage);
                    break;
                case 1:
                    if (msg.obj != null && activity != null)
                    {
                        List<BallStat> statList = (List<BallStat>) msg.obj;
                        // The table is cleared again here because refreshData's earlier clear may
                        // already have been followed by rows from another result.
                        statTable.removeAllViews();
                        int avgopen = 0;
                        int avgunopen = 0;
                        // One slot per list position, filled as count advances.
                        double[] openValue = new double[39];
                        double[] unopenValue = new double[39];
                        double maxValue = 0;
                        int curBallColor = getResources().getColor(R.color.curBallColor);
                        int bgColor = getResources().getColor(R.color.backgroundColor);
                        // These first rows are replaced at the first item, because 0 % 6 == 0.
                        TableRow tr_balls = new TableRow(activity);
                        TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.WRAP_CONTENT,
                            TableLayout.LayoutParams.WRAP_CONTENT);
                        tableRowParams.gravity = Gravity.CENTER;
                        tr_balls.setLayoutParams(tableRowParams);
                        TableRow tr_statvalues = new TableRow(activity);
                        tr_statvalues.setBackgroundColor(Color.WHITE);
                        tr_statvalues.setLayoutParams(tableRowParams);
                        // Width 0 with weight 0.5 makes the two value cells split each stat cell
                        // equally.
                        TableRow.LayoutParams tableStatRowParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.5f);
                        int count = 0;

                        for (BallStat stat : statList)
                        {
                            // Every six balls start a new pair of rows, one for the ball images
                            // and one for their values. Items 0 to 5 go in the first pair and 6 to
                            // 11 in the second, so 39 balls make 7 pairs, the last holding 3
                            // balls.
                            if (count % 6 == 0)
                            {
                                tr_balls = new TableRow(activity);
                                tr_balls.setLayoutParams(tableRowParams);
                                tr_statvalues = new TableRow (activity);
                                tr_statvalues.setLayoutParams(tableRowParams);
                            }

                            // A second value of exactly "0" gives that ball's cell the
                            // curBallColor background; every other value uses the normal
                            // background.
                            if (stat.secondValue.equalsIgnoreCase("0")) backgroundColor = curBallColor;
                            else backgroundColor = bgColor;

                            //draw ball image
                            String ballNumber = stat.ballNumber;

                            //LinearLayout container for the ball image
                            LinearLayout container = new LinearLayout (activity);
                            container.setOrientation(LinearLayout.HORIZONTAL);
                            container.setGravity(Gravity.CENTER);
                            TableRow.LayoutParams containerParam = new TableRow.LayoutParams (
                                TableRow.LayoutParams.WRAP_CONTENT,
                                TableRow.LayoutParams.WRAP_CONTENT);
                            containerParam.setMargins(1, 0, 1, 0);
                            container.setLayoutParams(containerParam);
                            container.setBackgroundColor (backgroundColor);

                            //add the ball image
                            LinearLayout.LayoutParams image_lparam = new LinearLayout.LayoutParams (ballImageSize, ballImageSize);
                            image_lparam.gravity = Gravity.CENTER;
                            image_lparam.setMargins(1, rowMargin, 1, rowMargin);
                            ImageView ballImage = new ImageView(activity);
                            // The ball number string picks its pre-rendered drawable; "12" reads
                            // index 11.
                            ballImage.setImageDrawable(ballDrawables.get(Integer.parseInt(ballNumber) - 1));
                            ballImage.setAdjustViewBounds(true);
                            ballImage.setLayoutParams(image_lparam);

                            container.addView (ballImage);
                            tr_balls.addView (container);

                            //create container for open and unopen values
                            TableLayout container_stat = new TableLayout (activity);
                            TableRow tr2 = new TableRow (activity);
                            TableLayout.LayoutParams statRowParams = new TableLayout.LayoutParams (
                                TableLayout.LayoutParams.MATCH_PARENT,
                                TableLayout.LayoutParams.WRAP_CONTENT);
                            statRowParams.setMargins(1, 0, 1, 2);
                            tr2.setLayoutParams(statRowParams);
                            tr2.setGravity(Gravity.CENTER);

                            //text value for open data
                            TextView tv = (TextView) inflater.inflate(R.layout.label_medium, HotCoolFragment.this.container, false);
                            tv.setLayoutParams(tableStatRowParams);
                            tv.setText(stat.firstValue);
                            tv.setTextColor(redTextColor);
                            // A "Yes" highlight inverts the cell: the text colour becomes the
                            // background and the text turns white.
                            if (stat.firstHighlight.equalsIgnoreCase("Yes"))
                            {
                                tv.setBackgroundColor(redTextColor);
                                tv.setTextColor(Color.WHITE);
                            }
                            tv.setGravity(Gravity.CENTER);
                            // A non-numeric value throws NumberFormatException here, inside the
                            // handler.
                            openValue[count] = Double.parseDouble(stat.firstValue);
                            tr2.addView(tv);

                            //text value for unopen data
                            TextView tv2 = (TextView) inflater.inflate(R.layout.label_medium, HotCoolFragment.this.container, false);
                            tv2.setLayoutParams(tableStatRowParams);
                            tv2.setText(stat.secondValue);
                            tv2.setTextColor (blueTextColor);
                            if (stat.secondHighlight.equalsIgnoreCase("Yes"))
                            {
                                tv2.setBackgroundColor(blueTextColor);
                                tv2.setTextColor(Color.WHITE);
                            }
                            tv2.setGravity(Gravity.CENTER);
                            unopenValue[count] = Double.parseDouble(stat.secondValue);
                            tr2.addView(tv2);

                            if (unopenValue[count] > maxValue) maxValue = unopenValue[count];
                            if (openValue[count] > maxValue) maxValue = openValue[count];
                            container_stat.addView(tr2);
                            tr_statvalues.addView (container_stat);

                            // add the rows to the table when they have just been created
                            if (count % 6 == 0)
                            {
                                statTable.addView(tr_balls);
                                statTable.addView(tr_statvalues);
                            }
                            count++;
                            // The sums use parseInt, so a value such as "3.5" passes parseDouble
                            // above but throws here.
                            avgopen += Integer.parseInt(stat.firstValue);
                            avgunopen += Integer.parseInt(stat.secondValue);
                        }

                        // Integer division by 39 whatever the list size; for example, a sum of 200
                        // gives 5.
                        avgopen = avgopen / 39;
                        avgunopen = avgunopen / 39;
                        TextView tv_avg_open = rootView.findViewById(R.id.tvAvgOpen);
                        tv_avg_open.setText(String.format(getResources().getString(R.string.stat_avgopen), avgopen));
                        TextView tv_avg_unopen = rootView.findViewById(R.id.tvAvgUnopen);
                        tv_avg_unopen.setText(String.format(getResources().getString(R.string.stat_avgunopen), avgunopen));

                        // Shown only after a successful render, and only when the latest
                        // refreshData asked for it.
                        if (HotCoolFragment.showRefreshMessage) showMessage (refreshDoneMessage);
                    }
                    break;
                default:
                    super.handleMessage (msg);
            }
            // Runs after every message, including no data and errors, so the progress bar started
            // by refreshData is always hidden.
            progressBar.setVisibility (View.INVISIBLE);
        }
    };

    /**
     * Returns at once when the fragment is detached. On API level 30 and above it shows a Snackbar
     * on rootView; below that it shows a Toast on the activity.
     */
    public void showMessage (String message)
    {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // Cached as the Context for the views and dialogs built later, including the AdView
        // created in onCreateView.
        activity = getActivity();
    }

    // This method is called after the onCreate method
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState)
    {
        // Inflated without attaching, and the parent is kept as container so the handler can
        // inflate value labels against it.
        rootView = layoutInflater.inflate(R.layout.fragment_analysis_hotcool, parent, false);
        container = parent;
        progressBar = rootView.findViewById(R.id.progressBar);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        statTable = rootView.findViewById(R.id.statTable);
        int ballScaleFactor = getResources().getInteger(R.integer.BallScaleFactor_HotCool);
        // The scaled width comes from a per-screen integer resource and then sets the ball image
        // size.
        int fragWidth = app.getScaledWidth(ballScaleFactor);
        redTextColor = getResources().getColor(R.color.redTextColor);
        blueTextColor = getResources().getColor(R.color.blueTextColor);
        backgroundColor = getResources().getColor(R.color.backgroundColor);
        ballImageSize = app.getBallSize(fragWidth, true);
        // getDimension returns pixels as a float, truncated here to an int.
        ballFontSize = (int) getResources().getDimension (R.dimen.BallFontSize);
        rowMargin = (int) getResources().getDimension (R.dimen.rowMargin);
        refreshDoneMessage = getString(R.string.msg_refreshdone);
        noDataMessage = getString(R.string.msg_no_data_found);
        inflater = getLayoutInflater();

        //for ad
        adContainer = rootView.findViewById(R.id.ad_view_container);
        // The fragment and this field outlive onDestroyView, so an ad view left from an earlier
        // view creation is destroyed before a new one replaces it.
        if (adView != null) adView.destroy();
        adView = new AdView (activity);
        // The ad unit id comes from preferences under the analysis_id key, falling back to the
        // AdMob_latest_ID resource.
        String adUnit = prefs.getString(getString(R.string.analysis_id), getString(R.string.AdMob_latest_ID));
        adView.setAdUnitId(adUnit);
        adContainer.addView(adView);
        // Posting to the container defers ad loading until after this method returns and the view
        // hierarchy is in place.
        adContainer.post(new AdLoadTask (this));
        return rootView;
    }
}
