/*
 * Holds one countdown bound to a TextView: the full duration, the elapsed seconds, a running flag
 * pozice (1 running, 0 stopped) and two background drawables.
 */
package timer.lol.timerleagueoflegends;

import android.graphics.Color;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

public class Moob {
public int pozice=0;
public int imagestop;
public int imagestart;
public TextView obrazek;
public int time;
public int aktualtime=0;
public Moob(TextView obrazek,int time,int stop,int start){
	this.obrazek=obrazek;
	this.time=time;
	this.imagestop=stop;
	this.imagestart=start;
	
}
/**
 * Builds AbsoluteLayout params in pixels with the given size, then sets x and y explicitly.
 */
public void setpozice(int pozicex, int pozicey,int velikostx,int velikosty){
AbsoluteLayout.LayoutParams parametry = new AbsoluteLayout.LayoutParams(velikostx, velikosty,0,0);
	
	parametry.y = pozicey;
	parametry.x = pozicex;
	obrazek.setLayoutParams(parametry);
}
public void setbategraundstart(){
obrazek.setBackgroundResource(imagestart);
}
public void setbategraundstop(){
	obrazek.setBackgroundResource(imagestop);
}
public void setstoptext(){
	obrazek.setText(time+"");
	obrazek.setTextColor(Color.WHITE);
	aktualtime=0;
}
public void setstarttext(){
	obrazek.setText((time-aktualtime)+"");
	obrazek.setTextColor(Color.RED);
	// For example, a duration of 100 shows 0 after 100 ticks and then stops itself, so the next
	// tick check sees pozice 0.
	if((time-aktualtime)==0){
		pozice=0;
		setbategraundstop();
		setstoptext();
	}
}
}
