/*
 * A Robocode team robot that locks onto the first non-teammate it scans and ignores other robots
 * until the run loop clears the lock after each full gun sweep. On each scan of the locked target
 * it turns gun and body toward it and fires harder the closer it is. It also drives in to end
 * about 170, 120 or 40 units away.
 */
package ss2010.Binaerkot;

import java.awt.Color;

import robocode.DeathEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.RobotDeathEvent;
import robocode.Rules;
import robocode.ScannedRobotEvent;
import robocode.TeamRobot;

public class Null extends TeamRobot {

	double kwinkel;
	/**
	 * This holds the name of the locked target; null means no target is locked, so the next robot
	 * scanned is taken.
	 */
	String Gegner;
	
	double energie;
	
	
	public void run(){
		this.setMaxTurnRate(Rules.MAX_TURN_RATE);
		this.setAllColors(Color.white);
		Gegner=null;
		
		while(true) {
			turnGunRight(360);
			// The lock is cleared after each finished 360 sweep, so a new target can be picked on
			// the next one.
			Gegner=null;
		}
		
	}
	
	public void onScannedRobot(ScannedRobotEvent E){
	
		
		this.Color(this.getEnergy());
		
		// The absolute bearing minus the radar heading gives the turn, normalized. For example,
		// heading 90, bearing 100 and radar 0 give 190, which becomes -170, so the gun turns left
		// 170.
		kwinkel=RelativerWinkel(E.getBearing()+(this.getHeading()-this.getRadarHeading()));
		this.setMaxVelocity(Rules.MAX_VELOCITY);
	
		
		if (E.getName().equals("ss2010.Binaerkot.Eins")) {
			
			out.println("Hallo EINS");
		     
		}
		
		else { // nur wenn ich ein anderen gescanned habe
		
	if(Gegner != null) { 	
		if(!E.getName().equals(Gegner)) {return;}
	}
	 	 
	if(Gegner==null) { 
		Gegner=E.getName();
		out.println("Ziel "+Gegner);
	}
	
	// A target at 40 energy or less and weaker than this robot gets a power 3 shot and a move of
	// the full distance toward it.
	if( (E.getEnergy()< this.getEnergy())&&(E.getEnergy()<=40)) {
		this.setFire(3);
		this.setAhead(E.getDistance());
	}
	
	
		if((E.getDistance() < 10000) && (E.getDistance()>175)){
			
			this.setTurnGunRight(kwinkel);
			this.setTurnRight(E.getBearing());	
			this.setFire(2);
			// At distance 300 this moves 130, leaving about 170 between the two robots.
			this.setAhead(E.getDistance()-170);
			
		}
		
		if( (E.getDistance() <= 175) && (E.getDistance()>=125)){   
			this.setTurnGunRight(kwinkel);
			this.setTurnRight(E.getBearing());	
			this.setFire(2.5);
			this.setAhead(E.getDistance()-120); 
		}
		if(E.getDistance() < 125){
			this.setTurnGunRight(kwinkel);
			this.setTurnRight(E.getBearing());	
			this.setFire(3);  
			this.setAhead(E.getDistance()-40);    
		}
	scan();
		}	
		
	}
	
	public void onHitByBullet(HitByBulletEvent E){
        out.println(E.getName() + " hat mich getroffen.");
        this.Color(this.getEnergy());
	}
	
	
	public void onHitRobot(HitRobotEvent E){
		
		this.Color(this.getEnergy());
		
		if (E.getName().equals("ss2010.Binaerkot.Eins")){	
			out.println("Sorry");
			
			this.setBack(100);
			this.execute();
		}
	
		
	}
	
	public void onHitWall(HitWallEvent E){
		out.println("Ouch, Wand im Weg bei ");
		Color(this.getEnergy());
		
		
	
	}
	
	
	public void onDeath(DeathEvent de){
		out.println("Stromausfall");
	
	}
	
	/**
	 * The message prints and the spin happens only when no other robot is left.
	 */
	public void onRobotDeath(RobotDeathEvent re){
		if (this.getOthers()==0) {
			 out.println("Gegner besiegt. Wir haben Gewonnen!!! ");
			 this.turnRight(1800);
		}	
		
	}
	
	/**
	 * This brings any angle into (-180, 180]: 370 becomes 10 and -180 becomes 180.
	 */
	public double RelativerWinkel(double i) {
		
		double j;
		
		if((i>-180)&&(i<=180))  {  //mitte
			j=i;
		}
		else {
			j=i;
		
		while(j<=-180) {
			j=j+360;
		}
		while(j>180) {
			j=j-360;
		}
		
		}
	return j;
	}
	
	public void Color(double e)
	{
		if ((e<=100)&&(e>=80))
		{
			this.setAllColors(Color.white);	
		}
		else if ((e<80)&&(e>=60))
		{
			this.setAllColors(new Color(223, 223, 223));
		}
		else if ((e<60)&&(e>=40))
		{
			this.setAllColors(new Color(143, 143, 143));
		}
		else if ((e<40)&&(e>=20))
		{
			this.setAllColors(new Color(39, 39, 39));
		}
		else if ((e<20)&&(e>=0))
		{
			this.setAllColors(Color.black);
		}
	}

}
