/*
 * Shows twenty countdown timers as views placed over the screen, each a Moob tied to a TextView
 * with its own duration and pair of backgrounds. onCreate builds the timers, sizes and places them
 * as percentages of the display through Absolute, and stores them in pole. It then starts a
 * background thread that checks the clock every 60 ms. When the second changes, the thread posts a
 * one-second tick for each running timer to the UI thread. Taps reach click through the per-timer
 * handlers and toggle the pozice flag, which the tick code checks both before and after posting.
 */
package timer.lol.timerleagueoflegends;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class FullscreenActivity extends Activity {

	public Moob inhibitorb0;
	public Moob inhibitorb1;
	public Moob inhibitorb2;
	public Moob inhibitorr0;
	public Moob inhibitorr1;
	public Moob inhibitorr2;
	public Moob redb;
	public Moob redr;
	public Moob blueb;
	public Moob bluer;
	public Moob dragon;
	public Moob baron;
	public Moob frogr;
	public Moob frogb;
	public Moob razorr;
	public Moob razorb;
	public Moob wolvesr;
	public Moob wolvesb;
	public Moob golemr;
	public Moob golemb;
	public Absolute absolute;
	/**
	 * The slot order here must match the fixed indices passed to click by the handlers at the
	 * bottom of the class.
	 */
	public Moob[] pole =new Moob[20];
	// The timer thread runs while this is true; onDestroy ends it.
	private volatile boolean bezi=true;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

        DisplayMetrics displaymetrics = new DisplayMetrics ();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Height goes to vyskamapi and width to sirkamapi, so X percentages scale by the width and
        // Y percentages by the height.
        absolute=new Absolute(height,width);
        Log.d("height",height+".");
        Log.d("width",width+".");
        baron=new Moob((TextView)findViewById(R.id.baron),420,R.drawable.baron,R.drawable.barons);
        wolvesb=new Moob((TextView)findViewById(R.id.wolvesb),100,R.drawable.wolves,R.drawable.wolvess);
        wolvesr=new Moob((TextView)findViewById(R.id.wolvesr),100,R.drawable.wolves,R.drawable.wolvess);
        frogb=new Moob((TextView)findViewById(R.id.frogb),100,R.drawable.frog,R.drawable.frogs);
        frogr=new Moob((TextView)findViewById(R.id.frogr),100,R.drawable.frog,R.drawable.frogs);
        razorb=new Moob((TextView)findViewById(R.id.razorb),100,R.drawable.razor,R.drawable.razors);
        razorr=new Moob((TextView)findViewById(R.id.razorr),100,R.drawable.razor,R.drawable.razors);
        golemb=new Moob((TextView)findViewById(R.id.golemb),100,R.drawable.golem,R.drawable.golems);
        golemr=new Moob((TextView)findViewById(R.id.golemr),100,R.drawable.golem,R.drawable.golems);
        dragon=new Moob((TextView)findViewById(R.id.dragon),360,R.drawable.dragon,R.drawable.dragons);
        blueb=new Moob((TextView)findViewById(R.id.blueb),300,R.drawable.blue,R.drawable.blues);
        bluer=new Moob((TextView)findViewById(R.id.bluer),300,R.drawable.blue,R.drawable.blues);
        redb=new Moob((TextView)findViewById(R.id.redb),300,R.drawable.red,R.drawable.reds);
        redr=new Moob((TextView)findViewById(R.id.redr),300,R.drawable.red,R.drawable.reds);
        inhibitorb0=new Moob((TextView)findViewById(R.id.inhibitorb0),300,R.drawable.inhibitorb,R.drawable.inhibitorbs);
        inhibitorb1=new Moob((TextView)findViewById(R.id.inhibitorb1),300,R.drawable.inhibitorb,R.drawable.inhibitorbs);
        inhibitorb2=new Moob((TextView)findViewById(R.id.inhibitorb2),300,R.drawable.inhibitorb,R.drawable.inhibitorbs);
        inhibitorr0=new Moob((TextView)findViewById(R.id.inhibitorr0),300,R.drawable.inhibitorr,R.drawable.inhibitorrs);
        inhibitorr1=new Moob((TextView)findViewById(R.id.inhibitorr1),300,R.drawable.inhibitorr,R.drawable.inhibitorrs);
        inhibitorr2=new Moob((TextView)findViewById(R.id.inhibitorr2),300,R.drawable.inhibitorr,R.drawable.inhibitorrs);
	      // This must run after every Moob has been constructed, because it calls setpozice on
	      // each of them.
	      rozmistimapu();
	      pole[0]=inhibitorb0;
	      pole[1]=inhibitorb1;
	      pole[2]=inhibitorb2;
	      pole[3]=inhibitorr0;
	      pole[4]=inhibitorr1;
	      pole[5]=inhibitorr2;
	      pole[6]=redb;
	      pole[7]=redr;
	      pole[8]=blueb;
	      pole[9]=bluer;
	      pole[10]=dragon;
	      pole[11]=golemb;
	      pole[12]=golemr;
	      pole[13]=razorb;
	      pole[14]=razorr;
	      pole[15]=frogb;
	      pole[16]=frogr;
	      pole[17]=wolvesb;
	      pole[18]=wolvesr;
	      pole[19]=baron;
	      // Every slot is filled above, so no element is null here or in the timer thread. The
	      // call resets aktualtime to 0 and shows each full duration in white.
	      for(int x=0;x<pole.length;x++){
	      pole[x].setstoptext();
	      }
	      // The thread is started last because its loop reads every pole slot, and they must
	      // already be filled.
	      starttime();
			}
	private void starttime(){
		new Thread(new Runnable() {
		    public void run() {
		    	Calendar c = Calendar.getInstance(); 
		    	// The baseline second, so the first tick happens only when the clock moves on to
		    	// the next second.
		    	int olds=c.get(Calendar.SECOND);
		    	
		        while (bezi) {
		            try {
		                // A 60 ms sleep catches a change of second within about 60 ms. An
		                // interrupt is only logged, and the loop goes on.
		                Thread.sleep(60);
		            } catch (InterruptedException e) {
		                e.printStackTrace();
		            }
		            Calendar g = Calendar.getInstance();  
			    	int s=g.get(Calendar.SECOND);
			    	// Only a change in the seconds field counts, so a wrap from 59 to 0 also
			    	// ticks. At most one tick per timer is posted for each detected change.
			    	if(olds!=s){
			        // doopdejtuj cas
			    		for(int x=0;x<pole.length;x++){
			    			// This is a first check off the UI thread. The posted runnable checks
			    			// again, because a tap may stop the timer before the runnable runs.
			    			if(pole[x].pozice==1){
			    				// The anonymous Runnable can only capture a final local, not the
			    				// loop variable x.
			    				final int index=x;
			    			    
			    			    runOnUiThread(new Runnable() {
			    			        public void run() {
			    			        	// The count and views are updated on the UI thread, as a
			    			        	// tap is, and only if no tap has stopped the timer since.
			    			        	// When the count reaches zero, setstarttext stops and
			    			        	// resets the timer itself.
			    			        	if(pole[index].pozice==1){
			    			        		pole[index].aktualtime+=1;
			    			        		pole[index].setstarttext();
			    			        	}
			    			        }
			    			    });
			    			   
			    			}
			    		}
			    	}
			    	// Updated on every pass, even when nothing ticked, so the same second is never
			    	// counted twice.
			    	olds=s;
		        }
		    }
		}).start();
		
	}
	protected void onDestroy(){
		// The thread sees this volatile flag within one sleep period and leaves its loop.
		bezi=false;
		super.onDestroy();
	}
	/**
	 * Each call passes x, y, width and height as percentages of the screen. For example, on a
	 * 1080x1920 display baron lands at x 237, y 364, with size 162x288 (1920/100*19 = 361 plus
	 * 0.2*19 = 3.8).
	 */
	private void rozmistimapu(){
		  inhibitorb0.setpozice(absolute.getXfromProcent(20), absolute.getYfromProcent(68), absolute.getXfromProcent(10), absolute.getYfromProcent(8));
	      inhibitorb1.setpozice(absolute.getXfromProcent(8), absolute.getYfromProcent(64), absolute.getXfromProcent(10), absolute.getYfromProcent(8));
	      inhibitorb2.setpozice(absolute.getXfromProcent(26), absolute.getYfromProcent(80), absolute.getXfromProcent(10), absolute.getYfromProcent(8));
	      inhibitorr0.setpozice(absolute.getXfromProcent(66), absolute.getYfromProcent(19), absolute.getXfromProcent(10), absolute.getYfromProcent(8));
	      inhibitorr1.setpozice(absolute.getXfromProcent(82), absolute.getYfromProcent(22), absolute.getXfromProcent(10), absolute.getYfromProcent(8));
	      inhibitorr2.setpozice(absolute.getXfromProcent(64), absolute.getYfromProcent(5), absolute.getXfromProcent(10), absolute.getYfromProcent(8));
	      golemb.setpozice(absolute.getXfromProcent(55), absolute.getYfromProcent(75), absolute.getXfromProcent(8), absolute.getYfromProcent(6));
	      golemr.setpozice(absolute.getXfromProcent(38), absolute.getYfromProcent(13), absolute.getXfromProcent(8), absolute.getYfromProcent(6));
	      razorb.setpozice(absolute.getXfromProcent(42), absolute.getYfromProcent(56), absolute.getXfromProcent(8), absolute.getYfromProcent(6));
	      razorr.setpozice(absolute.getXfromProcent(48), absolute.getYfromProcent(32), absolute.getXfromProcent(8), absolute.getYfromProcent(6));
	      redb.setpozice(absolute.getXfromProcent(45), absolute.getYfromProcent(65), absolute.getXfromProcent(12), absolute.getYfromProcent(8));
	      redr.setpozice(absolute.getXfromProcent(42), absolute.getYfromProcent(21), absolute.getXfromProcent(12), absolute.getYfromProcent(8));
	      wolvesb.setpozice(absolute.getXfromProcent(28), absolute.getYfromProcent(50), absolute.getXfromProcent(8), absolute.getYfromProcent(6));
	      wolvesr.setpozice(absolute.getXfromProcent(65), absolute.getYfromProcent(36), absolute.getXfromProcent(8), absolute.getYfromProcent(6));
	      frogb.setpozice(absolute.getXfromProcent(13), absolute.getYfromProcent(42), absolute.getXfromProcent(8), absolute.getYfromProcent(6));
	      frogr.setpozice(absolute.getXfromProcent(76), absolute.getYfromProcent(52), absolute.getXfromProcent(8), absolute.getYfromProcent(6));
	      blueb.setpozice(absolute.getXfromProcent(25), absolute.getYfromProcent(40), absolute.getXfromProcent(10), absolute.getYfromProcent(8));
	      bluer.setpozice(absolute.getXfromProcent(65), absolute.getYfromProcent(48), absolute.getXfromProcent(10), absolute.getYfromProcent(8));
	      dragon.setpozice(absolute.getXfromProcent(55), absolute.getYfromProcent(60), absolute.getXfromProcent(20), absolute.getYfromProcent(10));
	      baron.setpozice(absolute.getXfromProcent(22), absolute.getYfromProcent(19), absolute.getXfromProcent(15), absolute.getYfromProcent(15));
	}
	/**
	 * Runs on the UI thread, so it never overlaps the tick runnables. When a timer starts,
	 * setstarttext shows the full time in red, because the last setstoptext left aktualtime at 0.
	 * When a timer stops, its background and white full-time text come back.
	 */
	public void click(final int i){
		runOnUiThread(new Runnable() {
	        public void run() {
	        	if(pole[i].pozice==0){
	        		pole[i].pozice=1;
	        		pole[i].setbategraundstart();
	        		pole[i].setstarttext();
	        	}else{
	        		pole[i].pozice=0;
	        		pole[i].setbategraundstop();
	            	pole[i].setstoptext();
	        	}
	        }
	    });
	}
	/**
	 * Each handler passes a fixed pole index to click; for example, baron is 19, matching pole[19]
	 * in onCreate. The View argument is unused.
	 */
	public void inhibitorb0(View Button){
     this.click(0);
	}
	public void inhibitorb1(View Button){
		  this.click(1);
		}
	public void inhibitorb2(View Button){
		  this.click(2);
		}
	public void inhibitorr0(View Button){
		  this.click(3);
		}
	public void inhibitorr1(View Button){
		  this.click(4);
		}
	public void inhibitorr2(View Button){
		  this.click(5);
		}
	public void redb(View Button){
		  this.click(6);
		}
	public void redr(View Button){
		  this.click(7);
		}
	public void blueb(View Button){
		  this.click(8);
		}
	public void bluer(View Button){
		  this.click(9);
		}
	public void dragon(View Button){
		  this.click(10);
		}
	public void golemb(View Button){
		  this.click(11);
		}
	public void golemr(View Button){
		  this.click(12);
		}
	public void razorb(View Button){
		  this.click(13);
		}
	public void razorr(View Button){
		  this.click(14);
		}
	public void frogb(View Button){
		  this.click(15);
		}
	public void frogr(View Button){
		  this.click(16);
		}
	public void wolvesb(View Button){
		  this.click(17);
		}
	public void wolvesr(View Button){
		  this.click(18);
		}
	public void baron(View Button){
		  this.click(19);
		}
}
