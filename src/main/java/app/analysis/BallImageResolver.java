package app.analysis;

import net.wingchan.thunderball.R;

/**
 * Gives the ball picture for a kind of ball; callers draw the number on it.
 */
public final class BallImageResolver {
    public static final BallImageResolver INSTANCE = new BallImageResolver();

    public static BallImageResolver getInstance() {
        return INSTANCE;
    }

    /** Kind "S" is the special ball, any other kind a main ball. */
    public int getBallResource(String kind, String number) {
        return "S".equals(kind) ? R.drawable.ball_special : R.drawable.ball_main;
    }
}
