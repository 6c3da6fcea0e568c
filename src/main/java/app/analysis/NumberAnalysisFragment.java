/*
 * Shows how often each number from 1 to 39 has been drawn, in three tables of thirteen numbers,
 * with hot, cool and current numbers marked. loadData starts a thread running XmlDownloadTask,
 * which fetches an XML report, parses it into BallStat items and posts them to the main-thread
 * handler. The handler rebuilds the three tables, sums the counts per table into groupSums and
 * puts a summary row at the top of each. The activity field, set in onAttach and cleared in
 * onDetach, is checked before views are built. onCreateView also creates an ad view, which
 * AdSetupRunnable loads once the container is laid out.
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

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.wingchan.thunderball.FontStyle;
import net.wingchan.thunderball.MyApp;
import net.wingchan.thunderball.R;

import org.xml.sax.InputSource;

import app.analysis.model.BallStat;
import app.support.Helpers;
import app.util.xml.parser.StatXmlParser;

public class NumberAnalysisFragment extends Fragment
{
	public static final String logTag = NumberAnalysisFragment.class.getName();
	/**
	 * Set from string resources in onCreateView and read by the handler; being static, they are
	 * shared by every instance of the fragment.
	 */
	public static String refreshDoneMessage;
	public static String noDataMessage;
	public ViewGroup container;
	/**
	 * rowMargin, ballSize and fontSize are pixel values computed in onCreateView; ballSize is the
	 * side of each number ball, and half of it sizes the range-end balls in the summary rows.
	 */
	public int rowMargin;
	public int ballSize;
	public int fontSize;
	/**
	 * Colours read in onCreateView; red and blue become the label backgrounds for hot and cool
	 * numbers in addNumberRow.
	 */
	public int textColor;
	public int redTextColor;
	public int blueTextColor;
	public Activity activity;
	public FrameLayout adContainer;
	public AdView adView;
	public View rootView;
	public ProgressBar progressBar;
	public SwipeRefreshLayout swipeRefresh;
	/**
	 * Set by loadData from its argument and read when a result is shown, so only a pull-to-refresh
	 * load reports completion with a message.
	 */
	public static boolean showRefreshDone = false;
	public BallImageResolver ballImages;
	public LayoutInflater inflater;
	public MyApp app;
	/**
	 * A number joins a table only when its text equals one of these strings exactly, so a value
	 * such as "07" or "40" matches no group and is neither shown nor summed.
	 */
	public final String[][] ballGroups = {
			/* group 1-13,14-26, 27-39 */
	{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"},
	{"14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26"},
	{"27", "28", "29", "30", "31", "32", "33", "34", "35", "36", "37", "38", "39"},
	};
	/**
	 * Per-table sum of draw counts, reset to zero in loadData and again at the start of each
	 * result.
	 */
	public final Integer[] groupSums = {0, 0, 0};
	/**
	 * Thread of the latest loadData call; onDestroy interrupts it if it is still alive.
	 */
	public Thread loaderThread;
	public SharedPreferences prefs;
	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread even though XmlDownloadTask
	 * sends from its own thread. what 1 carries a non-empty List<BallStat> in obj; what 0 means
	 * nothing usable came back.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				/* data loading complete */
				case 1:
					// activity is cleared in onDetach(). Once that has happened, the result is dropped
					// instead of building views for a detached fragment.
					if (msg.obj != null && NumberAnalysisFragment.this.activity != null)
					{
						/* parse results */
						List<BallStat> results = (List<BallStat>) msg.obj;
						// One summary row per table; they are added to the tables before any ball
						// row, so the totals appear at the top.
						List<TableRow> rows = new ArrayList<>();
						// Balls per table row. With 13 numbers in a table, rows are flushed after
						// the 5th and 10th ball and the last 3 are added after the loop.
						final int RANGE_LENGTH = 5;

						for (int i = 0; i < 3; i++)
						{
							rows.add(new TableRow(NumberAnalysisFragment.this.activity));
							rows.get(i).setBackgroundColor(NumberAnalysisFragment.this.getResources().getColor(R.color.AnalysisGrey));
							TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
									TableLayout.LayoutParams.MATCH_PARENT, 1f);
							rowParams.setMargins(1, NumberAnalysisFragment.this.rowMargin, 1, NumberAnalysisFragment.this.rowMargin);
							rows.get(i).setLayoutParams(rowParams);
						}
						TableLayout range1Table = NumberAnalysisFragment.this.rootView.findViewById(R.id.range1Table);
						range1Table.setStretchAllColumns(true);
						TableLayout range2Table = NumberAnalysisFragment.this.rootView.findViewById(R.id.range2Table);
						range2Table.setStretchAllColumns(true);
						TableLayout range3Table = NumberAnalysisFragment.this.rootView.findViewById(R.id.range3Table);
						range3Table.setStretchAllColumns(true);
						TableRow br1 = new TableRow(NumberAnalysisFragment.this.activity);
						TableRow br2 = new TableRow(NumberAnalysisFragment.this.activity);
						TableRow br3 = new TableRow(NumberAnalysisFragment.this.activity);
						// Rows from an earlier load are removed so a refresh replaces the tables
						// instead of appending to them.
						range1Table.removeAllViews();
						range2Table.removeAllViews();
						range3Table.removeAllViews();
						// The sums start from zero with each result, as the tables do, so that two
						// results that both arrive after one reset do not add up.
						Arrays.fill(NumberAnalysisFragment.this.groupSums, 0);
						range1Table.addView(rows.get(0));
						range2Table.addView(rows.get(1));
						range3Table.addView(rows.get(2));
						int r1Counter = 0, r2Counter = 0, r3Counter = 0;
						for (BallStat b : results)
						{
							String drawNumber = b.ballNumber;
							// The count must be a decimal integer string; Integer.parseInt throws
							// NumberFormatException otherwise.
							int count = Integer.parseInt(b.count);
							// Only the exact text "Yes" sets a flag; any other value, such as
							// "yes", counts as false.
							Boolean isHot = (b.hot.equals("Yes"));
							Boolean isCool = (b.cool.equals("Yes"));
							Boolean isCurrent = (b.current.equals("Yes"));
							// A number found in no group falls through all three branches: it is
							// not summed and gets no ball.
							if (Arrays.asList(NumberAnalysisFragment.this.ballGroups[0]).contains(drawNumber))
							{
								NumberAnalysisFragment.this.groupSums[0] += count;
								NumberAnalysisFragment.this.addNumberRow(br1, drawNumber, Integer.toString(count), isHot, isCool, isCurrent);
								r1Counter += 1;
								// When the counter reaches a multiple of RANGE_LENGTH the filled
								// row goes into the table and a fresh row collects the next balls.
								if (r1Counter % RANGE_LENGTH == 0)
								{
									range1Table.addView(br1);
									br1 = new TableRow(NumberAnalysisFragment.this.activity);
								}
							}
							else if (Arrays.asList(NumberAnalysisFragment.this.ballGroups[1]).contains(drawNumber))
							{
								NumberAnalysisFragment.this.groupSums[1] += count;
								NumberAnalysisFragment.this.addNumberRow(br2, drawNumber, Integer.toString(count), isHot, isCool, isCurrent);
								r2Counter += 1;
								if (r2Counter % RANGE_LENGTH == 0)
								{
									range2Table.addView(br2);
									br2 = new TableRow(NumberAnalysisFragment.this.activity);
								}
							}
							else if (Arrays.asList(NumberAnalysisFragment.this.ballGroups[2]).contains(drawNumber))
							{
								NumberAnalysisFragment.this.groupSums[2] += count;
								NumberAnalysisFragment.this.addNumberRow(br3, drawNumber, Integer.toString(count), isHot, isCool, isCurrent);
								r3Counter += 1;
								if (r3Counter % RANGE_LENGTH == 0)
								{
									range3Table.addView(br3);
									br3 = new TableRow(NumberAnalysisFragment.this.activity);
								}
							}
						}
						/* bottom row - range summaries and labels */
						for (int i = 0; i < 3; i++)
						{
							TableRow summaryRow = rows.get(i);
							// Range shown in the summary: i = 0 gives 1 to 13, i = 1 gives 14 to
							// 26, i = 2 gives 27 to 39, matching ballGroups.
							int bottomNumberStarts = 1 + (13 * i);
							int bottomNumberEnds = 13 * (i + 1);
							int rangeTotal = NumberAnalysisFragment.this.groupSums[i];
							int bottomPadding = (int) getResources().getDimension(R.dimen.midRowMargin);
							int halfBallSize = ballSize / 2;
							LinearLayout rangeLayout1 = new LinearLayout(activity);
							TableRow.LayoutParams rangeLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
									TableRow.LayoutParams.WRAP_CONTENT);
							// The summary cell spans RANGE_LENGTH columns, the width of a full
							// ball row.
							rangeLayoutParams.span = RANGE_LENGTH;
							rangeLayoutParams.setMargins(NumberAnalysisFragment.this.rowMargin, bottomPadding, 1, bottomPadding);
							rangeLayout1.setLayoutParams(rangeLayoutParams);
							// With the Large or xLarge font style the range block and the total
							// are stacked vertically; with any other style they sit side by side.
							int rangeLayoutMode = (FontStyle.nameOf(AppPrefs.getInstance().getFontStyleIndex())
									.equals("xLarge") || FontStyle.nameOf(AppPrefs.getInstance().getFontStyleIndex())
									.equals("Large")) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
							rangeLayout1.setOrientation(rangeLayoutMode);

							// First block: subtitle, a ball with the range start, a dash and a
							// ball with the range end, all in one row.
							TableLayout ll1 = new TableLayout(NumberAnalysisFragment.this.activity);
							LinearLayout.LayoutParams ll1p =
									new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
							ll1p.gravity = Gravity.CENTER_VERTICAL;
							ll1.setLayoutParams(ll1p);
							TableRow tr1 = new TableRow(NumberAnalysisFragment.this.activity);
							TableLayout.LayoutParams tr1p =
									new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
											TableLayout.LayoutParams.WRAP_CONTENT);
							tr1p.setMargins(NumberAnalysisFragment.this.rowMargin, 0, NumberAnalysisFragment.this.rowMargin, 0);
							tr1.setLayoutParams(tr1p);
							TextView numberTitle = (TextView) NumberAnalysisFragment.this.inflater.inflate(R.layout.label_medium,
									NumberAnalysisFragment.this.container, false);
							TableRow.LayoutParams numberTitleLayout =
									new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
											TableRow.LayoutParams.WRAP_CONTENT);
							numberTitleLayout.setMargins(NumberAnalysisFragment.this.rowMargin, 0, NumberAnalysisFragment.this.rowMargin,
									0);
							numberTitleLayout.gravity = Gravity.CENTER_VERTICAL;
							numberTitle.setLayoutParams(numberTitleLayout);
							numberTitle.setGravity(Gravity.CENTER);
							numberTitle.setText(NumberAnalysisFragment.this.getResources().getString(R.string.NumberAnalysisSubtitle));
							numberTitle.setPadding(0, 0, NumberAnalysisFragment.this.rowMargin, 0);
							numberTitle.setTextColor(NumberAnalysisFragment.this.textColor);
							numberTitle.setTypeface(Typeface.DEFAULT);
							tr1.addView(numberTitle);
							// The same image serves both range-end balls; makeBallDrawable draws
							// the two numbers onto separate copies.
							int superball = BallImageResolver.getInstance().getBallResource("S", "1");
							ImageView ball1 = new ImageView(NumberAnalysisFragment.this.activity);
							ball1.setImageDrawable(NumberAnalysisFragment
									.this.makeBallDrawable(superball, Integer.toString(bottomNumberStarts)));
							TableRow.LayoutParams superball1p =
									new TableRow.LayoutParams(halfBallSize, halfBallSize);
							superball1p.gravity = Gravity.CENTER_VERTICAL;
							ball1.setLayoutParams(superball1p);
							ball1.setAdjustViewBounds(true);
							tr1.addView(ball1);
							TextView dashBetweenBalls =
									(TextView) NumberAnalysisFragment.this.inflater.inflate(R.layout.label_medium,
											NumberAnalysisFragment.this.container, false);
							TableRow.LayoutParams dashLayout =
									new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
											TableRow.LayoutParams.WRAP_CONTENT);
							dashLayout.setMargins(NumberAnalysisFragment.this.rowMargin, 0, NumberAnalysisFragment.this.rowMargin, 0);
							dashLayout.gravity = Gravity.CENTER;
							dashBetweenBalls.setLayoutParams(dashLayout);
							dashBetweenBalls.setPadding(rowMargin, 0, rowMargin, 0);
							dashBetweenBalls.setGravity(Gravity.CENTER);
							dashBetweenBalls.setText("-");
							dashBetweenBalls.setTextColor(NumberAnalysisFragment.this.textColor);
							dashBetweenBalls.setTypeface(Typeface.DEFAULT);
							tr1.addView(dashBetweenBalls);
							ImageView ball2 = new ImageView(NumberAnalysisFragment.this.activity);
							ball2.setImageDrawable(NumberAnalysisFragment
									.this.makeBallDrawable(superball, Integer.toString(bottomNumberEnds)));
							TableRow.LayoutParams superball2p =
									new TableRow.LayoutParams(halfBallSize, halfBallSize);
							superball2p.gravity = Gravity.CENTER_VERTICAL;
							ball2.setLayoutParams(superball2p);
							ball2.setAdjustViewBounds(true);
							tr1.addView(ball2);
							ll1.addView(tr1);
							rangeLayout1.addView(ll1);

							// Second block: a title followed by the range total in bold.
							TableLayout ll2 = new TableLayout(NumberAnalysisFragment.this.activity);
							LinearLayout.LayoutParams ll2p =
									new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
							ll2.setLayoutParams(ll2p);
							TableRow tr2 = new TableRow(NumberAnalysisFragment.this.activity);
							TableLayout.LayoutParams tr2p =
									new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
											TableLayout.LayoutParams.WRAP_CONTENT);
							tr2p.setMargins(NumberAnalysisFragment.this.rowMargin, 0, NumberAnalysisFragment.this.rowMargin, 0);
							tr2.setLayoutParams(tr2p);
							TextView totalTitle =
									(TextView) NumberAnalysisFragment.this.inflater.inflate(R.layout.label_medium,
											NumberAnalysisFragment.this.container, false);
							TableRow.LayoutParams totalTitleLayout =
									new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
											TableRow.LayoutParams.WRAP_CONTENT, 1f);
							totalTitleLayout.gravity = Gravity.CENTER;
							// The stacked layout aligns the title to the start; the side-by-side
							// layout centres it.
							if (rangeLayoutMode != LinearLayout.HORIZONTAL)
							{
								tr2p.gravity = Gravity.START;
								totalTitle.setGravity(Gravity.START);
							}
							else
							{
								tr2p.gravity = Gravity.CENTER;
								totalTitle.setGravity(Gravity.CENTER);
							}
							totalTitle.setLayoutParams(totalTitleLayout);
							totalTitle.setText(NumberAnalysisFragment.this.getResources().getString(R.string.NumberAnalysisTotalDrawinZone));
							totalTitle.setTextColor(NumberAnalysisFragment.this.textColor);
							totalTitle.setTypeface(Typeface.DEFAULT);
							tr2.addView(totalTitle);
							TextView totalSum =
									(TextView) NumberAnalysisFragment.this.inflater.inflate(R.layout.label_medium,
											NumberAnalysisFragment.this.container, false);
							TableRow.LayoutParams totalSumLayout =
									new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
											TableRow.LayoutParams.WRAP_CONTENT, 1f);
							totalSumLayout.gravity = Gravity.START;
							totalSum.setLayoutParams(totalSumLayout);
							totalSum.setGravity(Gravity.START);
							totalSum.setTextColor(NumberAnalysisFragment.this.textColor);
							totalSum.setTypeface(Typeface.DEFAULT_BOLD);
							totalSum.setText(String.valueOf(rangeTotal));
							tr2.addView(totalSum);
							ll2.addView(tr2);
							rangeLayout1.addView(ll2);
							summaryRow.addView(rangeLayout1);
						}
						// The partly filled last row of each table is added here. When a table
						// gets an exact multiple of 5 numbers, this row is empty.
						range1Table.addView(br1);
						range2Table.addView(br2);
						range3Table.addView(br3);
						// showRefreshDone is static, so it reflects the most recent loadData call,
						// which may differ from the call that produced this result.
						if (NumberAnalysisFragment.showRefreshDone)
						{
							NumberAnalysisFragment.this.showMessage(NumberAnalysisFragment.refreshDoneMessage);
						}
					}
					break;
				/* no data found */
				case 0:
					// The no-data message is shown only while the fragment is attached.
					if (NumberAnalysisFragment.this.activity != null)
					{
						NumberAnalysisFragment.this.showMessage(NumberAnalysisFragment.noDataMessage);
					}
					break;
				default:
					super.handleMessage(msg);
			}
			// Runs for every message, including results dropped because the fragment was detached.
			progressBar.setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * called by the result handler after number balls are loaded.
	 *
	 * @param table  the ui target for drawing
	 * @param number the draw number to display
	 * @param total  the total number of occurrence for the number
	 * @param isHot  true if this number is considered hot
	 * @param isCool true if this number is considered cool
	 * @param isCur  true if this number is marked as current
	 */
	public final void addNumberRow(TableRow table, String number, String total, Boolean isHot, Boolean isCool, Boolean isCur)
	{
		// Each ball becomes a small table of two rows, the ball image above its count label,
		// appended as one cell to the given row.
		TableLayout ll = new TableLayout(this.activity);
		TableRow trBall = new TableRow(this.activity);
		TableLayout.LayoutParams tllp =
				new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
						TableLayout.LayoutParams.WRAP_CONTENT);
		tllp.setMargins(1, 0, 1, 2);
		trBall.setLayoutParams(tllp);
		trBall.setGravity(Gravity.CENTER);
		// Current numbers get a highlighted background behind the ball.
		if (isCur)
		{
			trBall.setBackgroundColor(getResources().getColor(R.color.curBallColor));
		}
		int ballId = this.ballImages.getBallResource("A", number);
		/* draw ball image with draw number embedded */
		TableRow.LayoutParams lp = new TableRow.LayoutParams(this.ballSize, this.ballSize);
		lp.gravity = Gravity.CENTER;
		BitmapDrawable ball = makeBallDrawable(ballId, number);
		ImageView ballImage = new ImageView(this.activity);
		ballImage.setImageDrawable(ball);
		ballImage.setAdjustViewBounds(true);
		ballImage.setLayoutParams(lp);
		trBall.addView(ballImage);
		ll.addView(trBall);

		/* add title/label for each ball */
		TableRow trLabel = new TableRow(this.activity);
		TableLayout.LayoutParams trLp =
				new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
						TableLayout.LayoutParams.WRAP_CONTENT);
		trLp.setMargins(1, 0, 1, 2);
		trLabel.setLayoutParams(trLp);
		TextView labelText = (TextView) this.inflater.inflate(R.layout.label_medium,
				NumberAnalysisFragment.this.container, false);
		TableRow.LayoutParams trlp =
				new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
						TableRow.LayoutParams.WRAP_CONTENT, 1f);
		labelText.setLayoutParams(trlp);
		labelText.setText(total);
		labelText.setTextColor(this.textColor);
		labelText.setGravity(Gravity.CENTER_HORIZONTAL);
		// If a number is both hot and cool, the cool branch runs last, so its blue background
		// wins.
		if (isHot)
		{
			trLabel.setBackgroundColor(this.redTextColor);
			labelText.setTextColor(Color.WHITE);
		}
		if (isCool)
		{
			trLabel.setBackgroundColor(this.blueTextColor);
			labelText.setTextColor(Color.WHITE);
		}

		trLabel.addView(labelText);
		ll.addView(trLabel);

		table.addView(ll);
	}

	/**
	 * Returns the ball image with the number drawn in its centre. Each call decodes the resource
	 * anew and draws on a mutable ARGB_8888 copy, since Canvas can only draw into a mutable
	 * bitmap.
	 */
	public final BitmapDrawable makeBallDrawable(int ball, String number)
	{
		/* drawing prep */
		Bitmap b = BitmapFactory.decodeResource(getResources(), ball).copy(Bitmap.Config.ARGB_8888, true);
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setAntiAlias(true);
		p.setFakeBoldText(true);
		p.setStyle(Paint.Style.FILL);
		p.setTypeface(Typeface.DEFAULT_BOLD);
		p.setTextAlign(Paint.Align.CENTER);
		p.setStrokeWidth(2);
		// w and h feed both the text size and the centring below; for example, a 120 by 100 image
		// with a negative fontSize gets a text size of 50, half the smaller side.
		int w = b.getWidth();
		int h = b.getHeight();

		/* calculate text size; if the configured size is negative,
		 * the text size will be half of the smaller side of the ball image */
		p.setTextSize(fontSize < 0 ? (Math.min(w, h) / 2) : fontSize);
		/* finally draw text on ball */
		Canvas c = new Canvas(b);
		// Align.CENTER centres the text horizontally; vertically the baseline is shifted because
		// ascent is negative. With ascent -40 and descent 10, the baseline sits 15 pixels below
		// the middle.
		c.drawText(number, w / 2.0f, h / 2.0f - ((p.ascent() + p.descent()) / 2), p);
		return new BitmapDrawable(getResources(), b);
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// activity doubles as the attached flag: the handler, AdSetupRunnable and showMessage all
		// skip their work when it is null.
		this.activity = getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// app and prefs must be set here because onCreateView reads both.
		this.app = MyApp.instance;
		this.prefs = this.app.prefs;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
	              Bundle savedInstanceState)
	{
		/* inflating layout */
		this.rootView = inflater.inflate(R.layout.fragment_analysis_number, container, false);
		/* store ref to the container */
		this.container = container;
		/* set up initial display */
		this.progressBar = this.rootView.findViewById(R.id.progressBar);
		this.swipeRefresh = this.rootView.findViewById(R.id.refreshLayout);
		// The ball size comes from the screen width scaled by a resource factor; MyApp does both
		// steps.
		int sizeFactor = getResources().getInteger(R.integer.BallScaleFactor_HotCool);
		int screenSize = this.app.getScaledWidth(sizeFactor);
		this.textColor = getResources().getColor(R.color.textColor);
		this.redTextColor = getResources().getColor(R.color.redTextColor);
		this.blueTextColor = getResources().getColor(R.color.blueTextColor);
		this.ballSize = this.app.getBallSize(screenSize, true);
		/* set the size of font for each number on the ball */
		this.fontSize = (int) getResources().getDimension(R.dimen.BallFontSize);
		this.rowMargin = (int) getResources().getDimension(R.dimen.rowMargin);
		// The static message strings are set again on each view creation.
		refreshDoneMessage = getString(R.string.msg_refreshdone);
		noDataMessage = getString(R.string.msg_no_data_found);
		/* get layout inflater and container, as they are reusable */
		this.inflater = getLayoutInflater();
		this.adContainer = this.rootView.findViewById(R.id.ad_view_container);

		// If the view is recreated while an earlier ad view remains, that one is destroyed before
		// a new one replaces it.
		if (this.adView != null)
		{
			this.adView.destroy();
		}
		this.adView = new AdView(activity);
		// The ad unit id is read from preferences under the key named by R.string.analysis_id,
		// falling back to R.string.AdMob_latest_ID.
		String adId = this.prefs.getString(getString(R.string.analysis_id),
				getString(R.string.AdMob_latest_ID));
		this.adView.setAdUnitId(adId);
		this.adContainer.addView(this.adView);
		/* the container has no size yet at this point, so the ad is set up
		 * once the container has been laid out */
		this.adContainer.post(new AdSetupRunnable(this));
		this.ballImages = BallImageResolver.getInstance();
		return this.rootView;
	}

	/**
	 * Attaches the ad view to its container and loads an ad into it.
	 */
	private static class AdSetupRunnable implements Runnable
	{
		private final NumberAnalysisFragment fragment;

		AdSetupRunnable(NumberAnalysisFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void run()
		{
			// Skipped once the fragment is detached. The request is built from the builder that
			// Helpers.attachAdView returns, and the ad size is set before loadAd is called.
			if (this.fragment.activity != null)
			{
				/* create and attach adview */
				this.fragment.adContainer.removeAllViews();
				this.fragment.adContainer.addView(this.fragment.adView);
				/* load ad for the layout */
				this.fragment.adContainer.removeAllViews();
				AdRequest.Builder admobRequestBuilder = Helpers.attachAdView(this.fragment.adContainer, this.fragment.adView);
				AdRequest adRequest = new AdRequest(admobRequestBuilder);
				AdSize adsize = this.fragment.app.getAdSize();
				this.fragment.adView.setAdSize(adsize);
				this.fragment.adView.loadAd(adRequest);
			}
		}
	}

	@Override
	public void onPause()
	{
		// mCalled is set directly in place of calling super; Fragment checks this flag after each
		// lifecycle callback and throws if it is unset.
		mCalled = true;
		if (this.adView != null)
		{
			this.adView.pause();
		}
	}

	@Override
	public void onResume()
	{
		mCalled = true;
		if (this.adView != null)
		{
			this.adView.resume();
		}
	}

	@Override
	public void onDestroyView()
	{
		// Only the container is released here; the ad view itself lives on until onDestroy
		// destroys it.
		if (this.adView != null)
		{
			this.adView.removeAllViews();
		}
		if (this.adContainer != null)
		{
			this.adContainer.removeAllViews();
			this.adContainer = null;
		}
		mCalled = true;
	}

	@Override
	public void onDestroy()
	{
		// The ad view is destroyed and the loader thread interrupted; loaderThread is cleared only
		// when the thread was still alive.
		if (this.adView != null)
		{
			this.adView.destroy();
			this.adView = null;
		}
		if (this.loaderThread != null)
		{
			this.handler.removeCallbacks(this.loaderThread);
			if (this.loaderThread.isAlive())
			{
				this.loaderThread.interrupt();
				this.loaderThread = null;
			}
		}
		if (this.rootView != null)
		{
			this.rootView = null;
		}
		mCalled = true;
	}

	@Override
	public void onDetach()
	{
		mCalled = true;
		// From here on, results reaching the handler are dropped and showMessage does nothing.
		this.activity = null;
	}

	/**
	 * showMessage is true for pull-to-refresh and false for the first load. Without a network, an
	 * error dialog is shown instead and no thread starts.
	 */
	public void loadData(final boolean showMessage)
	{
		NumberAnalysisFragment.showRefreshDone = showMessage;
		/* for pull 2 refresh, reset the sum of each range bucket to avoid doubling */
		for (int i = 0; i < 3; i++)
		{
			this.groupSums[i] = 0;
		}
		if (this.app.isNetworkAvailable())
		{
			// The handler hides the progress bar again after whatever message the thread sends.
			this.progressBar.setVisibility(View.VISIBLE);
			String xmlURL = "https://api.draws.example/android/DrawRest/RestController.php?xmlfile=hotcool";
			this.loaderThread = new Thread(new XmlDownloadTask(xmlURL));
			this.loaderThread.start();
		}
		else
		{
			// Building or showing the dialog can throw, for example when the activity is gone; the
			// error is only logged.
			try
			{
				AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
				dialog.setTitle(R.string.error_title);
				dialog.setMessage(getString(R.string.err_no_internet));
				dialog.setIcon(R.drawable.ic_error_icon);
				dialog.setCancelable(false);
				dialog.setNegativeButton("OK",
						NoOpClickListener.INSTANCE);
				dialog.create().show();
			}
			catch (Exception x)
			{
				Log.e(logTag, "Show Dialog: " + x.getMessage());
			}
		}
	}

	/**
	 * Runs on loaderThread and reports back only through handler messages, never touching views.
	 */
	public class XmlDownloadTask implements Runnable
	{
		public XmlDownloadTask(String url)
		{
		}

		@Override
		public void run()
		{
			// The message is obtained before the request so that the catch block can send the same
			// message with what 0.
			Message msg = handler.obtainMessage();
			HttpURLConnection conn = null;
			try
			{
				URL xmlUrl = new URL("https://api.draws.example/android/DrawRest/RestController.php?xmlfile=hotcool");
				String apiKey = "YOUR_API_KEY";
				// The same xmlDate value goes into both the Authorization value and the x-date
				// header.
				String xmlDate = NumberAnalysisFragment.this.app.getRequestDate();
				String authorization = NumberAnalysisFragment.this.app.getAuthorization(apiKey, xmlDate);
				conn = (HttpURLConnection) xmlUrl.openConnection();
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Authorization", authorization);
				conn.setRequestProperty("Accept", "application/xml");
				conn.setRequestProperty("x-date", xmlDate);
				conn.setUseCaches(false);
				conn.setDoInput(true);
				conn.setDoOutput(false);
				// The status code is not checked; for an error status getInputStream throws, and
				// the catch block reports no data.
				@SuppressWarnings("unused")
				int response = conn.getResponseCode();
				InputSource is = new InputSource(conn.getInputStream());
				List<BallStat> results = StatXmlParser.parseBallStats(is);
				// A null or empty list is reported as no data, so the handler never receives an
				// empty list.
				if (results != null && !results.isEmpty())
				{
					msg.what = 1;
					msg.obj = results;
				}
				else
				{
					/* no data found */
					msg.what = 0;
				}
				msg.sendToTarget();
			}
			catch (Exception x)
			{
				// Any failure, from opening the URL to parsing, ends in the no-data message.
				msg.what = 0;
				msg.sendToTarget();
				Log.e(logTag, "DownloadXMLTask:" + x.toString());
			}
			finally
			{
				if (conn != null)
				{
					// disconnect runs on every path, including after an exception.
					conn.disconnect();
				}
			}
		}
	}

	/**
	 * Does nothing once detached. From Android 11 on, a Snackbar anchored to rootView is shown; on
	 * older versions, a Toast.
	 */
	public void showMessage(String message)
	{
		if (this.activity == null)
		{
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
		{
			Snackbar.make(this.rootView, message, Snackbar.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// The first load starts here with false, so no completion message appears; the progress
		// bar is tinted by multiplying its drawable with the resource colour.
		this.swipeRefresh.setOnRefreshListener(new RefreshListener(this));
		this.progressBar.getIndeterminateDrawable().
				setColorFilter(getResources().getColor(R.color.progressBarColor),
						PorterDuff.Mode.MULTIPLY);
		// Load Hot numbers when the view is first created
		loadData( /* showMessage = */ false);
	}

	private static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
	{
		private final NumberAnalysisFragment fragment;

		RefreshListener(NumberAnalysisFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onRefresh()
		{
			// Handler() binds to the current thread's looper, here the UI thread. With zero delay,
			// loadData runs on a later pass of the loop, after setRefreshing(false) has already
			// hidden the swipe indicator, and the progress bar then shows the load instead.
			new Handler().postDelayed(() -> this.fragment.loadData(true), 0);
			this.fragment.swipeRefresh.setRefreshing(false);
		}
	}
}
