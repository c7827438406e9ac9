/*
 * Converts a percentage into a pixel coordinate on a screen whose height and width are given at
 * construction.
 */
package timer.lol.timerleagueoflegends;

public class Absolute {
	public int vyskamapi;
    public int sirkamapi;
	
	public Absolute(int vyskamapi, int sirkamapi){
		this.vyskamapi=vyskamapi;
		this.sirkamapi=sirkamapi;
	}
	
	public int getXfromProcent(int procento){
		// The integer quotient times the percentage plus the remainder's share gives
		// width*percent/100, truncated; for example, 1080 at 20 gives 10*20 + 0.8*20 = 216.
		double zbytek=(sirkamapi%100)/100.0;
	    	double podilzbytku=zbytek*procento;
	    	double vystup=(sirkamapi/100*procento)+podilzbytku;
	    	return (int) vystup;
	    }
		
    public int getYfromProcent(int procento){
    	    	double zbytek=(vyskamapi%100)/100.0;
    	    	double podilzbytku=zbytek*procento;
    	    	double vystup=(vyskamapi/100*procento)+podilzbytku;
    	    	return (int) vystup;
    	    }
}
