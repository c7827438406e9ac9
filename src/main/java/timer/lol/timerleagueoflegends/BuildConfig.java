package timer.lol.timerleagueoflegends;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
