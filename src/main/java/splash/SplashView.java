package splash;

/**
 * The launch screen as its presenter knows it: the presenter drives the start-up work and opens
 * the next screen through the activity it is given, so the view needs no calls of its own.
 */
public interface SplashView {
}
