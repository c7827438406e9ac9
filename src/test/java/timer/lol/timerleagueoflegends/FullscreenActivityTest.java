/*
 * Drives the board activity under Robolectric and checks its tiles: each idles white showing its
 * full time, a tap turns it red with another picture and starts a countdown, and a second tap or
 * the end of the count resets it. Each test builds a fresh activity in start, finds tiles by id
 * and reads their text, colour and background resource. Countdown steps come from a separate timer
 * thread, so waitForChange sleeps and drains the main looper, and timerThreads finds that thread
 * by its stack frames.
 */
package timer.lol.timerleagueoflegends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
	/**
	 * IDS and TIMES are parallel: the tile at IDS[x] idles showing TIMES[x], so R.id.dragon at
	 * index 10 shows 360.
	 */
	static final int[] IDS={R.id.inhibitorb0,R.id.inhibitorb1,R.id.inhibitorb2,R.id.inhibitorr0,R.id.inhibitorr1,R.id.inhibitorr2,
		R.id.redb,R.id.redr,R.id.blueb,R.id.bluer,R.id.dragon,R.id.golemb,R.id.golemr,R.id.razorb,R.id.razorr,
		R.id.frogb,R.id.frogr,R.id.wolvesb,R.id.wolvesr,R.id.baron};
	static final int[] TIMES={300,300,300,300,300,300,300,300,300,300,360,100,100,100,100,100,100,100,100,420};
	FullscreenActivity activity;

	@Before
	public void start(){
		activity=Robolectric.buildActivity(FullscreenActivity.class).setup().get();
	}

	TextView tile(int id){
		return (TextView) activity.findViewById(id);
	}

	int picture(TextView tile){
		return shadowOf(tile.getBackground()).getCreatedFromResId();
	}

	/** Runs what the timer thread posts, as the main thread would, until the tile shows something else. */
	void waitForChange(TextView tile) throws InterruptedException{
		String was=tile.getText().toString();
		// Gives up after 30 rounds of 100 ms, about three seconds, returning without error and
		// leaving the following assertion to fail.
		for(int i=0;i<30&&was.equals(tile.getText().toString());i++){
			Thread.sleep(100);
			// Runs what the timer thread has posted to the main looper, so the tile text updates
			// here in the test thread.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The live threads that run the board's timer loop. */
	static Set<Thread> timerThreads(){
		Set<Thread> found=new HashSet<>();
		for(Map.Entry<Thread,StackTraceElement[]> e:Thread.getAllStackTraces().entrySet()){
			for(StackTraceElement f:e.getValue()){
				// Frames from FullscreenActivity's nested or anonymous classes carry a $ suffix,
				// so the thread is matched wherever those frames sit in its stack.
				if(f.getClassName().startsWith(FullscreenActivity.class.getName()+"$")) found.add(e.getKey());
			}
		}
		return found;
	}

	void assertShows(TextView tile,String text,int color){
		assertEquals(text,tile.getText().toString());
		assertEquals(color,tile.getCurrentTextColor());
	}

	@Test
	public void startShowsEveryTileIdleWhereTheMapPutsIt(){
		for(int x=0;x<IDS.length;x++){
			assertShows(tile(IDS[x]),TIMES[x]+"",Color.WHITE);
		}
		TextView baron=tile(R.id.baron);
		assertEquals(R.drawable.baron,picture(baron));
		assertEquals(70,baron.getLeft());
		assertEquals(89,baron.getTop());
		assertEquals(48,baron.getWidth());
		assertEquals(70,baron.getHeight());
	}

	@Test
	public void tapStartsCountdownAndTapAgainStopsIt() throws InterruptedException{
		TextView baron=tile(R.id.baron);
		baron.performClick();
		assertShows(baron,"420",Color.RED);
		assertEquals(R.drawable.barons,picture(baron));
		waitForChange(baron);
		assertShows(baron,"419",Color.RED);
		waitForChange(baron);
		assertShows(baron,"418",Color.RED);
		baron.performClick();
		assertShows(baron,"420",Color.WHITE);
		assertEquals(R.drawable.baron,picture(baron));
	}

	@Test
	public void countdownAtZeroStopsAndResets() throws InterruptedException{
		TextView wolves=tile(R.id.wolvesb);
		wolves.performClick();
		// Writing aktualtime directly lets the next tick end the countdown at once; the tile then
		// shows its idle 100 in white with pozice back at 0.
		activity.wolvesb.aktualtime=99;
		waitForChange(wolves);
		assertShows(wolves,"100",Color.WHITE);
		assertEquals(R.drawable.wolves,picture(wolves));
		assertEquals(0,activity.wolvesb.pozice);
	}

	@Test
	public void eachTileTogglesItsOwnTimer(){
		for(int tapped=0;tapped<IDS.length;tapped++){
			tile(IDS[tapped]).performClick();
			for(int x=0;x<IDS.length;x++){
				// Only the tapped tile turns red, so each tile keeps its own timer state.
				assertShows(tile(IDS[x]),TIMES[x]+"",x==tapped?Color.RED:Color.WHITE);
			}
			tile(IDS[tapped]).performClick();
			assertShows(tile(IDS[tapped]),TIMES[tapped]+"",Color.WHITE);
		}
	}

	@Test
	public void destroyEndsTheTimerThread() throws InterruptedException{
		// Lets the thread of the activity built in start appear in the before snapshot, so
		// removeAll leaves just the new board's thread.
		Thread.sleep(200);
		Set<Thread> before=timerThreads();
		ActivityController<FullscreenActivity> board=Robolectric.buildActivity(FullscreenActivity.class).setup();
		Thread.sleep(200);
		Set<Thread> its=timerThreads();
		its.removeAll(before);
		assertEquals(1,its.size());
		board.pause().stop().destroy();
		Thread timer=its.iterator().next();
		// Waits at most one second for the thread to finish after destroy.
		timer.join(1000);
		assertFalse(timer.isAlive());
	}
}
