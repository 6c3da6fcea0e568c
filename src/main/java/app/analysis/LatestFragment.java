/*
 * Shows the latest draw. onViewCreated calls refresh(false), which starts a thread running
 * FetchDrawsTask to GET the draw XML with dated authorization headers and parse it into DrawResult
 * objects. The task posts one message to the main-looper handler: what 1 with the list, or what 0
 * for no data or an error. handleMessage then fills the date, ball set, machine, prize table and
 * ball row. The activity field, set in onAttach and cleared in onDetach, gates UI updates, and
 * sizes and colors read in onCreateView feed the row and ball builders.
 */
package app.analysis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import app.analysis.model.DrawResult;
import app.analysis.model.DrawXmlHandler;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.wingchan.thunderball.MyApp;
import net.wingchan.thunderball.R;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class LatestFragment extends Fragment {
    /**
     * Used as the log tag when a fetch fails.
     */
    public static final String TAG = LatestFragment.class.getName();
    public LayoutInflater inflater;
    public ViewGroup container;
    public View rootView;
    public Activity activity;
    public ProgressBar progressBar;
    /**
     * Pixel width and height of each ball image, computed in onCreateView from a scale factor and
     * then adjusted by app.getBallSize.
     */
    public int ballSize;
    /**
     * A negative value makes addBallView size the number text from the bitmap instead of using
     * this dimension.
     */
    public int fontSize;
    /**
     * Set by refresh(render). When true, handleMessage shows refreshDoneMsg after drawing a
     * result.
     */
    public boolean refreshing = false;
    public String refreshDoneMsg;
    public String noDataMsg;
    public int textColor;
    public int redTextColor;
    public int backgroundColor;
    /**
     * Released in onDestroy when set.
     */
    public NativeAd nativeAd;
    public FrameLayout nativeAdContainer;
    public AdView adView;
    public SharedPreferences prefs;
    public FrameLayout adViewContainer;
    public int allMargin;
    public int midRowMargin;
    /**
     * Refers only to the thread started by the most recent refresh call.
     */
    public Thread fetchThread;
    public MyApp app;
    public SwipeRefreshLayout refreshLayout;

    /**
     * An inner class, so run() reaches the outer handler and app. It can only run while the
     * fragment exists.
     */
    public class FetchDrawsTask implements Runnable {
        public FetchDrawsTask(final String url1) {
        }

        @Override
        public void run() {
            final Message message;
            List<DrawResult> draws;
            // Obtained from the outer main-looper Handler before the try, so both the success path
            // and the catch send through the same message.
            message = handler.obtainMessage();
            HttpURLConnection restClientUrlCon = null;

            try {
                String url = "https://results.example/android/DrawRest/RestController.php?xmlfile=latest";
                final URL apiURL = new URL(url);
                // The same date string feeds the authorization value and the x-date header, so the
                // two always match.
                final String currentDate = app.getRequestDate();
                final String auth = app.getAuthorization("YOUR_API_KEY", currentDate);
                // The opened connection is wrapped by the Firebase Performance library so that the
                // request is measured. The cast assumes an HTTP URL.
                restClientUrlCon = (HttpURLConnection)FirebasePerfUrlConnection.instrument(apiURL.openConnection());
                restClientUrlCon.setRequestMethod("GET");
                restClientUrlCon.setRequestProperty("Authorization", auth);
                restClientUrlCon.setRequestProperty("Accept", "application/xml");
                restClientUrlCon.setRequestProperty("x-date", currentDate);
                restClientUrlCon.setUseCaches(false);
                restClientUrlCon.setDoInput(true);
                restClientUrlCon.setDoOutput(false);
                // The status code is not inspected. For an error status, getInputStream throws,
                // and the catch turns that into a what 0 message.
                restClientUrlCon.getResponseCode();
                InputSource source = new InputSource(restClientUrlCon.getInputStream());

                final SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
                final XMLReader reader = parser.getXMLReader();
                // This local parser handler hides the outer Handler field inside the try block.
                // message was already bound to the outer one.
                final DrawXmlHandler handler = new DrawXmlHandler();
                reader.setContentHandler(handler);
                reader.parse(source);

                draws = handler.draws;
                // A null or empty list is treated like a failed fetch, so the UI shows noDataMsg.
                if (((draws != null) && (!draws.isEmpty()))) {
                    message.what = 1;
                    message.obj = draws;
                } else {
                    message.what = 0;
                }
                message.sendToTarget();

            } catch (Exception e) {
                message.what = 0;
                message.sendToTarget();
                Log.e(TAG, "DownloadXMLTask:" + e.toString());
            } finally {
                if (restClientUrlCon != null) {
                    restClientUrlCon.disconnect();
                }
            }
        }
    }

    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread even though messages
     * come from fetchThread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            List<DrawResult> draws;
            String drawDate;
            // Runs for every message, so the spinner started in refresh is hidden whatever the
            // outcome.
            progressBar.setVisibility(View.INVISIBLE);
            switch(msg.what) {
                case 0:
                    // activity is cleared in onDetach(), so a reply arriving after that shows
                    // nothing.
                    if (activity != null) {
                        showMessage(noDataMsg);
                    }
                    break;
                case 1:
                    // A reply arriving after onDetach, or carrying no list, draws nothing.
                    if ((msg.obj !=null) && (activity != null)) {
                        draws = (List<DrawResult>) msg.obj;
                        if (!draws.isEmpty()) {
                            // Each row rewrites the same views and clears both tables first, so
                            // with several rows only the last one stays visible.
                            for (DrawResult row : draws) {
                                final Resources res = getResources();
                                final int alterRowColor = res.getColor(R.color.latestAltRowColor);
                                // This local array hides the textColor field. The header row is
                                // drawn all black, and the array is then refilled for the data
                                // rows.
                                int textColor[] = new int[] {Color.BLACK, Color.BLACK, Color.BLACK};
                                //DATA-TIME
                                String weekday = app.describeDrawDate(row.drawDate);
                                TextView textView = rootView.findViewById(R.id.tvDraw);
                                drawDate = row.drawDate;
                                // Without a weekday for this draw date, only the date is
                                // shown.
                                if(weekday != null) {
                                    final String drawDateTitle = getString(R.string.tvDrawDate);
                                    // drawDate and weekday fill the placeholders of the localized
                                    // title format in that order.
                                    textView.setText(String.format(drawDateTitle, drawDate, weekday));
                                }
                                else {
                                    textView.setText(row.drawDate);
                                }
                                //BALL SET
                                textView = rootView.findViewById(R.id.tvBallSet);
                                textView.setText(row.ballSet);

                                //MACHINE USED
                                textView = rootView.findViewById(R.id.tvMachineUsed);
                                textView.setText(row.machineUsed);

                                //PRIZES
                                TableLayout tlPrizeTable = rootView.findViewById(R.id.prizeTable);
                                if (tlPrizeTable !=null) {
                                    tlPrizeTable.removeAllViews();
                                    String label1st = res.getString(R.string.prizeGroup);
                                    String label2nd = res.getString(R.string.shareAmount);
                                    String label3rd = res.getString(R.string.noOfWinningShares);
                                    // addPrizeRow places its third label in the middle column, so
                                    // the header reads prize group, number of winning shares, then
                                    // share amount.
                                    addPrizeRow(label1st, label2nd, label3rd, tlPrizeTable, textColor,
                                            res.getColor(R.color.PrizeHeaderBG), false);
                                }

                                // LatestFragment.this reaches the field because the local array
                                // hides it. The third column, which addPrizeRow colors from index
                                // 2, is the amount column and is drawn red.
                                textColor[0] = textColor[1] = LatestFragment.this.textColor;
                                textColor[2] = redTextColor;
                                // A prizeStatus of "0" means no amounts yet. Nine label-only rows
                                // are drawn, and the fourth one spans its message across both
                                // value columns.
                                if (row.prizeStatus.equals("0")) {
                                    String ndNotAvailable = getString(R.string.msg_notyetavailable);
                                    // Backgrounds alternate, starting with backgroundColor right
                                    // after the header, so odd prize rows use backgroundColor and
                                    // even ones alterRowColor.
                                    addPrizeRow(getString(R.string.lbl1st), "", "", tlPrizeTable, textColor, backgroundColor, false);
                                    addPrizeRow(getString(R.string.lbl2nd), "", "", tlPrizeTable, textColor, alterRowColor,false);
                                    addPrizeRow(getString(R.string.lbl3rd), "", "", tlPrizeTable, textColor, backgroundColor,false);
                                    addPrizeRow(getString(R.string.lbl4th), "", ndNotAvailable, tlPrizeTable, textColor, alterRowColor,true);
                                    addPrizeRow(getString(R.string.lbl5th), "", "", tlPrizeTable, textColor, backgroundColor,false);
                                    addPrizeRow(getString(R.string.lbl6th), "", "", tlPrizeTable, textColor, alterRowColor,false);
                                    addPrizeRow(getString(R.string.lbl7th), "", "", tlPrizeTable, textColor, backgroundColor,false);
                                    addPrizeRow(getString(R.string.lbl8th), "", "", tlPrizeTable, textColor, alterRowColor,false);
                                    addPrizeRow(getString(R.string.lbl9th), "", "", tlPrizeTable, textColor, backgroundColor,false);
                                }
                                else {
                                    addPrizeRow(getString(R.string.lbl1st), row.prizeAmount1, row.winners1, tlPrizeTable, textColor, backgroundColor,false);

                                    addPrizeRow(getString(R.string.lbl2nd), row.prizeAmount2, row.winners2, tlPrizeTable, textColor, alterRowColor,false);

                                    addPrizeRow(getString(R.string.lbl3rd), row.prizeAmount3, row.winners3, tlPrizeTable, textColor, backgroundColor,false);

                                    addPrizeRow(getString(R.string.lbl4th), row.prizeAmount4, row.winners4, tlPrizeTable, textColor, alterRowColor,false);

                                    addPrizeRow(getString(R.string.lbl5th), row.prizeAmount5, row.winners5, tlPrizeTable, textColor, backgroundColor,false);

                                    addPrizeRow(getString(R.string.lbl6th), row.prizeAmount6, row.winners6, tlPrizeTable, textColor, alterRowColor,false);

                                    addPrizeRow(getString(R.string.lbl7th), row.prizeAmount7, row.winners7, tlPrizeTable, textColor, backgroundColor,false);

                                    addPrizeRow(getString(R.string.lbl8th), row.prizeAmount8, row.winners8, tlPrizeTable, textColor, alterRowColor,false);

                                    addPrizeRow(getString(R.string.lbl9th), row.prizeAmount9, row.winners9, tlPrizeTable, textColor, backgroundColor,false);
                                }

                                TableLayout tl = rootView.findViewById(R.id.tlBallResult);
                                tl.removeAllViews();

                                TableRow tr = new TableRow(activity);
                                TableRow.LayoutParams trParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                trParams.gravity = Gravity.CENTER_HORIZONTAL;
                                tr.setLayoutParams(trParams);

                                // The image resource for the five main balls and the one for the
                                // separate thunderball are both resolved through
                                // BallImageResolver.
                                final int ballType = BallImageResolver.getInstance().getBallResource("A", "1");
                                addBallView(tr, row.ball1, ballType);
                                addBallView(tr, row.ball2, ballType);
                                addBallView(tr, row.ball3, ballType);
                                addBallView(tr, row.ball4, ballType);
                                addBallView(tr, row.ball5, ballType);

                                // A bold "+" between the fifth ball and the thunderball. It is
                                // vertically centred in the row.
                                final TextView label = (TextView) inflater.inflate(R.layout.label_medium, container, false);
                                label.setText("+");
                                label.setTypeface(Typeface.DEFAULT_BOLD);
                                label.setGravity(Gravity.CENTER);
                                label.setTextColor(LatestFragment.this.textColor);

                                trParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                trParams.gravity = Gravity.CENTER_VERTICAL;
                                label.setLayoutParams(trParams);
                                tr.addView(label);

                                final int ballType1 = BallImageResolver.getInstance().getBallResource("S", "1");
                                addBallView(tr, row.thunderball, ballType1);

                                tl.addView(tr);

                                // Only a refresh(true) call produces this notice. The first load
                                // from onViewCreated passes false.
                                if (refreshing) {
                                    showMessage(refreshDoneMsg);
                                }
                            }
                        }
                    }
                    break;
                default:
                    // Any what value other than 0 or 1 is handed to the default Handler behavior
                    // after the spinner is hidden.
                    super.handleMessage(msg);
            }
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // app and prefs are read here because onCreateView and the fetch thread both depend on
        // them.
        app = MyApp.instance;
        prefs = app.prefs;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
             ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_latest,
                viewGroup, false);
        container = viewGroup;
        inflater = layoutInflater;

        // Example: the integer scale factor is turned into a width by app.getScaledWidth, and that
        // width is then refined by app.getBallSize.
        int i = getResources().getInteger(R.integer.BallScaleFactor_Latest);
        ballSize = app.getScaledWidth(i);
        ballSize = app.getBallSize(ballSize,true);
        // getDimension returns pixels as a float, and the cast truncates them, for example 18.7
        // becomes 18.
        fontSize = (int)getResources().getDimension(R.dimen.BallFontSize);
        refreshDoneMsg = getString(R.string.msg_refreshdone);
        noDataMsg = getString(R.string.msg_no_data_found);
        textColor = getResources().getColor(R.color.textColor);
        redTextColor = getResources().getColor(R.color.redTextColor);
        backgroundColor = getResources().getColor(R.color.backgroundColor);
        midRowMargin = (int)getResources().getDimension(R.dimen.midRowMargin);
        allMargin = (int)getResources().getDimension(R.dimen.AllMargin);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        progressBar = rootView.findViewById(R.id.progressBar);

        // Any earlier adView is destroyed before a new one replaces it, as onDestroy() does.
        if (adView != null) {
            adView.destroy();
        }
        // activity is whatever onAttach() stored from getActivity().
        adView = new AdView(activity);
        // A saved ad unit id in prefs takes priority. Otherwise the id from resources is used.
        String AdMobAdsID = prefs.getString(getString(R.string.latest_id),
                    getString(R.string.AdMob_latest_ID));
        adView.setAdUnitId(AdMobAdsID);
        adViewContainer = rootView.findViewById(R.id.ad_view_container);
        // Posted, so the load runs later on the main thread rather than inside onCreateView.
        adViewContainer.post(new AdLoader(this));
        // The native ad is set up only when the boolean pref "latest" is true. Otherwise
        // nativeAdContainer stays null.
        if (prefs.getBoolean("latest", false)) {
            nativeAdContainer = rootView.findViewById(R.id.nativeAd_view_container);
            String AdMobNativeAdsID = prefs.getString(getString(R.string.nativeLatest_id),
                    getString(R.string.AdMob_native_latest_ID));
            nativeAdContainer.post(new NativeAdLoader(this, AdMobNativeAdsID));
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // Removes any posted callbacks for the thread object, then interrupts and clears it only
        // while it is still running.
        handler.removeCallbacks(fetchThread);
        if (fetchThread != null && fetchThread.isAlive()) {
            fetchThread.interrupt();
            fetchThread = null;
        }

        // The native ad is released here, but the field keeps its reference.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (rootView != null) {
            rootView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Detaches the banner from the old view hierarchy. The adView itself lives on until
        // onDestroy or the next onCreateView.
        if (adView !=null) {
            adView.removeAllViews();
        }
        if (adViewContainer != null) {
            adViewContainer.removeAllViews();
            adViewContainer = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Set after super.onDetach, so handleMessage and showMessage become no-ops from here on.
        activity = null;
    }

    @Override
    public void onPause() {
        // The banner is paused and resumed together with the fragment so that it does not keep
        // running while off screen.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * The width is 0 with a weight, so cells share the row's width in proportion to their weights,
     * for example 0.4, 0.3 and 0.3. isHTML must not be null because it is unboxed.
     */
    public final TextView createLabelView(String value, int textColor, int bgColor,
        Boolean isHTML, float layoutWeight) {
        TextView label = (TextView)inflater.inflate(R.layout.label_medium, container,  false);
        if (isHTML) {
            label.setText(Html.fromHtml(value));
        }
        else {
            label.setText(value);
        }
        label.setGravity(Gravity.CENTER);
        label.setTextColor(textColor);
        label.setBackgroundColor(bgColor);
        TableRow.LayoutParams lParams = new TableRow.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, layoutWeight);
        // There is a 1 px gap on each side and midRowMargin above and below, so row backgrounds
        // show between cells.
        lParams.setMargins(1, midRowMargin, 1, midRowMargin);
        lParams.gravity = Gravity.CENTER_VERTICAL;
        label.setLayoutParams(lParams);
        return label;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that handler code and builders can check and use the host activity. It stays set
        // until onDetach.
        activity = getActivity();
    }

    public void refresh(boolean render) {
        // A call made while a fetch is still running starts a second thread, and fetchThread then
        // refers only to the newest one.
        refreshing = render;
        if (app.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            String url = "https://results.example/android/DrawRest/RestController.php?xmlfile=latest";
            fetchThread = new Thread(new FetchDrawsTask(url));
            fetchThread.start();
        }
        else {
            // Any exception from building or showing the dialog is swallowed, so no error appears
            // in that case.
            try {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.error_title);
                builder.setMessage(getString(R.string.err_no_internet));
                builder.setIcon(R.drawable.ic_error_icon);
                builder.setCancelable(false);
                // The OK button only dismisses the dialog.
                builder.setNegativeButton("OK", NoOpClickListener.INSTANCE);
                builder.create().show();
            }
            catch(Exception ex) {
            }
        }
    }

    public void showMessage(String theMessage) {
        if (activity == null) {
            return;
        }
        // Below API 30 this shows a short Toast. From API 30 on it shows a short Snackbar on
        // rootView.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Toast.makeText(activity, theMessage, Toast.LENGTH_SHORT).show();
        }
        else {
            Snackbar notice = Snackbar.make(rootView,theMessage, Snackbar.LENGTH_SHORT);
            notice.show();
        }
    }

    /**
     * Draws theValue centred on a copy of the ball image and appends it to theRow as a ballSize by
     * ballSize ImageView.
     */
    public final void addBallView(TableRow theRow, String theValue, int resourceID) {
        TableRow.LayoutParams ballLayoutParams = new TableRow.LayoutParams(
                    ballSize, ballSize);
        ballLayoutParams.gravity = Gravity.CENTER;
        ballLayoutParams.setMargins(0, allMargin, 0, allMargin);

        //1) convert raw resource to bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceID);
        // decodeResource returns an immutable bitmap, and a Canvas needs a mutable one, so the
        // image is copied as ARGB_8888 before any drawing.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888,true);
        //2) customize the bitmap text, size, and color
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(5);
        // When fontSize is negative, the text is half the smaller side, for example 60 for a 120
        // by 120 bitmap.
        paint.setTextSize((fontSize < 0) ?
                Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2 : fontSize);

        //3)draw the text on the bitmap
        Canvas canvas = new Canvas(bitmap);
        float xPos = bitmap.getWidth() / 2.0f;
        // ascent is negative, so for ascent -40 and descent 10 the baseline moves 15 px below
        // centre, which centres the glyphs vertically.
        float yPos = (bitmap.getHeight() / 2.0f) - ((paint.descent() + paint.ascent()) / 2.0f);
        canvas.drawText(theValue, xPos, yPos, paint);

        //4)put the "text" bitmap into a bitmap drawable
        Drawable resultingImage = new BitmapDrawable(getResources(), bitmap);

        //5) create an image view to hold the drawable
        ImageView imageView = new ImageView(activity);
        imageView.setImageDrawable(resultingImage);
        imageView.setLayoutParams(ballLayoutParams);
        imageView.setAdjustViewBounds(true);

        //6) add the image view to the row at the column position in the row
        theRow.addView(imageView);
    }

    /**
     * Builds one row: label1 as HTML with weight 0.4, then label3, then label2, each with weight
     * 0.3. _labelColor needs at least three entries, used in the order 0, 2, 1.
     */
    public final void addPrizeRow(String label1, String label2, String label3,
                TableLayout thePrizeTable, int[] _labelColor, int bgColor, Boolean span0rs) {
        TableRow tr = new TableRow(activity);
        TableLayout.LayoutParams tlParams = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        tlParams.setMargins(0,0,0,0);
        tr.setBackgroundColor(bgColor);
        tr.setLayoutParams(tlParams);
        //row title
        TextView label = createLabelView(label1, _labelColor[0], bgColor, true, 0.4f);
        tr.addView(label);
        //merge result if  not available
        label = createLabelView(label3, _labelColor[2], bgColor, false, 0.3f);
        // When spanning, the label3 cell takes weight 0.6 and label2 is left out, so the two cells
        // still add up to 1.0.
        if (span0rs) {
            TableRow.LayoutParams lParams = (TableRow.LayoutParams)label.getLayoutParams();
            lParams.weight = 0.6f;
            label.setLayoutParams(lParams);
        }
        tr.addView(label);
        //amount
        if (!span0rs) {
            label = createLabelView(label2, _labelColor[1], bgColor, false, 0.3f);
            tr.addView(label);
        }
        thePrizeTable.addView(tr);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A swipe is handed to RefreshHandler. The spinner drawable is tinted by multiplying it
        // with progressBarColor.
        refreshLayout.setOnRefreshListener(new RefreshHandler(this));
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.progressBarColor),
                PorterDuff.Mode.MULTIPLY);
        String versionText = app.getVersionName();
        TextView tvNotices = rootView.findViewById(R.id.tvNotices);
        // The version name fills the placeholder in the disclaimer text.
        tvNotices.setText(String.format(getString(R.string.msg_disclaimer), versionText));
        // The first load after the view exists. false suppresses the refresh-done notice.
        refresh(false);
    }
}
