package app.analysis;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import net.wingchan.thunderball.MyApp;
import net.wingchan.thunderball.R;

/**
 * Draw screen: five number balls from 1 to 39 plus one special ball from 1 to 14, with a banner ad
 * and an optional native ad.
 */
public class DrawFragment extends Fragment {
    public MyApp app;
    public FrameLayout adContainer;
    public AdView adView;
    public FrameLayout nativeAdContainer;
    public NativeAd nativeAd;
    public SwipeRefreshLayout refreshLayout;
    public int ballWidth, ballFontSize;
    public final ArrayList<ImageView> ballViews = new ArrayList<>();
    public final ArrayList<AnimationDrawable> animations = new ArrayList<>();
    public final ArrayList<BitmapDrawable> numberBalls = new ArrayList<>();
    public final ArrayList<BitmapDrawable> specialBalls = new ArrayList<>();
    public boolean spinning = false;         // Keep track of the animation status.
    public ViewGroup container;
    public View rootView;
    public Activity activity;
    public ToggleButton toggleButton;
    public SharedPreferences prefs;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set on attach and cleared in onDetach(); the ad callbacks test it for null
        // before touching views.
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        app = MyApp.instance;
        prefs = app.prefs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_draw, container, false);
        this.container = container;

        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        int ballScaleFactor = getResources().getInteger(R.integer.BallScaleFactor_Draw);
        int ballWidth = app.getScaledWidth(ballScaleFactor);
        // This pixel width sizes every ball through the layout params built in animateDraw.
        this.ballWidth = app.getBallSize(ballWidth, true);

        float textSize = getResources().getDimension(R.dimen.BallFontSize);
        // The cast truncates; a negative value makes createBallDrawable use half the ball's
        // smaller side.
        ballFontSize = (int) textSize;      // Set -1 to use default font size.

        // Create the banner ad view.
        adContainer = rootView.findViewById(R.id.ad_view_container);
        // A recreated view replaces the banner, so the old one is destroyed first.
        if (adView != null) adView.destroy();
        adView = new AdView(activity);

        // A stored preference overrides the ad unit id from resources.
        String adUnitId = prefs.getString(getString(R.string.random_id), getString(R.string.AdMob_latest_ID));
        adView.setAdUnitId(adUnitId);
        // When ad view is ready, display it via post runnable.
        adContainer.post(new AdViewLoader(this));

        // Build and show the native ad view only if this is enabled.
        if (app.prefs.getBoolean("draw", false)) {
            // nativeAdContainer is assigned only when the "draw" flag is set; otherwise it keeps
            // its earlier value.
            nativeAdContainer = rootView.findViewById(R.id.nativeAd_view_container);
            adUnitId = prefs.getString(getString(R.string.nativeRandom_id), getString(R.string.AdMob_native_latest_ID));
            nativeAdContainer.post(new NativeAdStarter(this, adUnitId));
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Initialize the list of ball's drawable.
        if (!numberBalls.isEmpty()) numberBalls.clear();
        int imgId = BallImageResolver.getInstance().getBallResource("A", "1");          // Normal colored numbered ball.
        // Index n-1 holds ball n; for example, index 0 is ball "1" and index 38 is ball "39".
        for (int i = 1; i <= 39; i++) numberBalls.add(createBallDrawable(imgId, Integer.toString(i)));

        if (!specialBalls.isEmpty()) specialBalls.clear();
        imgId = BallImageResolver.getInstance().getBallResource("S", "1");              // Special colored numbered ball.
        // Fourteen special balls, at indexes 0 to 13.
        for (int i = 1; i <= 14; i++) specialBalls.add(createBallDrawable(imgId, Integer.toString(i)));

        toggleButton = rootView.findViewById(R.id.btnToggle);
        // The listener is attached after this call, so the reset does not trigger it.
        toggleButton.setChecked(false);    // Initialise no balls to be showed.
        toggleButton.setOnCheckedChangeListener(new CheckChangeListener(this));
        // Create ImageViews for balls, then show as blank ball.
        // Also populate animations with correct frames of balls.
        resetBalls();
    }

    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) adView.resume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (adView != null) adView.removeAllViews();
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, the checks on activity in the posted loaders make them stop early.
        activity = null;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (rootView != null) {
            rootView = null;
        }
        super.onDestroy();
    }

    /**
     * Builds a looping five-frame animation of random balls at 100 ms per frame. Each call adds
     * the view to ballViews, which animateDraw clears when it stops.
     */
    public final AnimationDrawable createBallAnimation(int resId, boolean isSpecial) {
        AnimationDrawable frameAnimation = new AnimationDrawable();
        ImageView imageView = rootView.findViewById(resId);
        imageView.setImageDrawable(null);         // Reset the image.
        imageView.setImageResource(0);
        // Generate 5 frames ball image.
        for (int i = 0; i < 5; i++) {
            int d;
            ArrayList<BitmapDrawable> balls;
            if (!isSpecial) {
                balls = numberBalls;
                // nextInt(39) returns 0 to 38; the increment and the later -1 map it back to an
                // index, so a draw of 0 shows ball "1".
                d = new Random().nextInt(39);
            } else {
                balls = specialBalls;
                d = new Random().nextInt(14);
            }
            d++;
            frameAnimation.addFrame(balls.get(d - 1), 100);
        }
        imageView.setBackground(frameAnimation);
        ballViews.add(imageView);
        // Reading the background back returns the same animation that was just set.
        frameAnimation = (AnimationDrawable) imageView.getBackground();
        frameAnimation.setOneShot(false);
        return frameAnimation;
    }

    /**
     * The order is fixed: imDrawBall1 to 5 get number balls and imDrawBall6 the special ball. The
     * list is appended to here and cleared by animateDraw when it stops.
     */
    public final void addAnimations(ArrayList<AnimationDrawable> animates) {
        animates.add(createBallAnimation(R.id.imDrawBall1, false));
        animates.add(createBallAnimation(R.id.imDrawBall2, false));
        animates.add(createBallAnimation(R.id.imDrawBall3, false));
        animates.add(createBallAnimation(R.id.imDrawBall4, false));
        animates.add(createBallAnimation(R.id.imDrawBall5, false));
        // highlight Special Number with special ball.
        animates.add(createBallAnimation(R.id.imDrawBall6, true));
    }

    public final void animateDraw(boolean start, ArrayList<AnimationDrawable> animates) {
        if (start) {
            // Each start adds six more animations to the list.
            addAnimations(animates);
            for (AnimationDrawable fa : animates) {
                fa.start();
            }
            spinning = true;
        } else {
            spinning = false;
            // Stops every animation the list holds.
            for (AnimationDrawable fa : animates) fa.stop();
            // Then Clear old balls and set new blank balls.
            for (ImageView ball : ballViews) {
                ball.setImageDrawable(null);    // Reset the image.
                ball.setImageResource(0);
                ball.setBackground(null);
            }
            // The stopped animations and their views are let go, so the next start holds six again.
            animates.clear();
            ballViews.clear();
            // Generate 5 distinct random numbers in range of 1 to 39.
            Random random = new Random();
            ArrayList<Integer> ints = new ArrayList<>();
            int randomNumber;
            for (int i = 0; i < 5; i++) {
                // Redraws on duplicates; this always ends, since only 5 of 39 values are taken.
                do {
                    randomNumber = random.nextInt(39) + 1;
                } while (ints.contains(randomNumber));
                ints.add(randomNumber);
            }
            // Sorted ascending, so imDrawBall1 shows the smallest number.
            Collections.sort(ints);     // Sort the balls.
            int margin = (int) getResources().getDimension(R.dimen.BallSpacing);
            // One params object is shared by all six balls.
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(ballWidth, ballWidth);
            layoutParams.setMargins(margin, 0, margin, 0);
            int i = 0;
            int resId;
            for (Integer n : ints) {
                i++;
                String resName = "imDrawBall" + i;
                // i runs from 1 to 5 because ints always holds five numbers.
                resId = getResources().getIdentifier(resName, "id", activity.getPackageName());
                ImageView ball = rootView.findViewById(resId);
                ball.setImageDrawable(numberBalls.get(n - 1));
                ball.setAdjustViewBounds(true);         // Preserve height and width ratio.
                ball.setLayoutParams(layoutParams);
            }
            // Highlight the Special Number which is at the sixth position.
            int specialNumber = new Random().nextInt(14) + 1;
            resId = getResources().getIdentifier("imDrawBall6", "id", activity.getPackageName());
            ImageView ball = rootView.findViewById(resId);
            ball.setImageDrawable(specialBalls.get(specialNumber - 1));
            ball.setAdjustViewBounds(true);
            ball.setLayoutParams(layoutParams);
        }
    }

    public void resetBalls() {
        if (spinning) {     // Turn off Draw process, as if it was animating.
            toggleButton.setChecked(false);
            spinning = false;
        }
        // Starts by adding fresh animations, then stops them all and shows a new random result.
        addAnimations(animations);
        animateDraw(false, animations);
    }

    public BitmapDrawable createBallDrawable(int imgId, String number) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgId);
        // The decoded bitmap may be immutable, and Canvas needs a mutable one to draw on.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);        // Set as mutable.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(0);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // A negative font size means half of the ball's smaller side.
        int font_size = ballFontSize < 0 ? Math.min(width, height) / 2 : ballFontSize;
        paint.setTextSize(font_size);
        // Draw the text
        float xPos = width / 2.0f;  // Align text horizontally center.
        // ascent is negative and descent positive, so subtracting their mean centers the digits.
        // With ascent -30 and descent 8, yPos = h/2 + 11 + 0.5.
        float yPos = (height / 2.0f) - ((paint.descent() + paint.ascent()) / 2.0f) + 0.5f;
        canvas.drawText(number, xPos, yPos, paint);
        // Return a drawable version of the ball.
        return new BitmapDrawable(getResources(), bitmap);
    }
}
