/*
 * A Robocode team robot that sweeps its gun, and the radar carried with it, in endless full turns.
 * Each scanned robot other than its teammate Null is shot at with a lead angle worked out from the
 * target's speed and relative heading, while the robot drives in arcs. The event handlers log what
 * happened and call Color, which shades the robot by its remaining energy.
 */
package ss2010.Binaerkot;

import java.awt.Color;

import robocode.BulletMissedEvent;
import robocode.DeathEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;
import robocode.TeamRobot;

public class Eins extends TeamRobot {
	
	
	
	double energie;
	
	/**
	 * This is Robocode's bullet speed rule: power 2 gives 20-6=14 units per tick, and power 3
	 * gives 11.
	 */
	private double getBulletSpeed(double Power){
		return 20-3*Power;
	}
	
	public void run(){
		setAllColors(Color.white);
		// turnGunRight blocks until the full turn ends, and scan events arrive during the sweep.
		while(true) {
			turnGunRight(360);
		}
	}
	
	public void onScannedRobot(ScannedRobotEvent E){
		
		this.Color(this.getEnergy());
		
		// The teammate is matched by its full class name and gets only a log line, never a shot.
		if (E.getName().equals("ss2010.Binaerkot.Null")) {
			
			out.println(" Achtung");
		}
				
		else {  // nur wenn ich ein anderen gescanned habe
		
			
		// Closer targets get stronger bullets: power 1 here, 2 from 125 to 175, and 3 under 125.
		if((E.getDistance() < 5000) && (E.getDistance()>175)){
			//Drehe was die Gun das Zeug hält
			
		
		        
		 
		        double enemyDistance=E.getDistance();
		        // This is the target's heading against the direction from the target back to this
		        // robot, offset by 360, which cosine and sine ignore. A target driving straight at
		        // us gives 360, so cos is 1.
		        double enemyBearing=E.getHeading()+(180-E.getBearing() - this.getHeading()); 
		        double enemyVelocity=E.getVelocity();
		         
		        // All three branches lead for power 2, at a speed of 14.
		        double bulletSpeed=getBulletSpeed(2); 
		         
		        // a and b are coefficients from the law of cosines for the triangle of shooter,
		        // target and meeting point: (speed*t)^2 = d^2 + (v*t)^2 - 2*d*v*t*cos(angle), with
		        // d^2 as the constant term.
		        double a=enemyVelocity*enemyVelocity-bulletSpeed*bulletSpeed;
		        double b=-2*enemyDistance*enemyVelocity*Math.cos(Math.toRadians(enemyBearing));
		        double time=(Math.sqrt(b*b-4*a*(enemyDistance*enemyDistance))-b)/(2*a);
		 
		        //Berechnen, wo der Roboter ein daran angepasst werden

		        //The angle the enemy robot is going
		        double enemyMove=Math.acos((enemyVelocity*enemyVelocity*time*time+enemyDistance*enemyDistance-bulletSpeed*bulletSpeed*time*time)/(2*enemyDistance*enemyVelocity*time));
		     
		         
		        // The lead angle comes from the sine rule. With v=8 straight across the line of
		        // fire (sin 1), asin(8/14) is about 34.8 degrees, negated to -34.8. A target that
		        // stands still gives 0.
		        double result=-Math.toDegrees(Math.asin(enemyVelocity*Math.sin(Math.toRadians(enemyBearing))/bulletSpeed));
		        
			
			
			
			
			// The absolute bearing to the target plus the lead, minus the current gun heading, is
			// the turn the gun needs.
			setTurnGunRight(this.getHeading()+E.getBearing()+result-this.getGunHeading());
			setTurnRight(100);
			setFire(1);
			setAhead(100);
			
		// This sends the queued gun turn, body turn, shot and 100-unit arc together.
		execute();
		}			
		else if( (E.getDistance() <= 175) && (E.getDistance()>=125)){
			
	        double enemyDistance=E.getDistance();
	        double enemyBearing=E.getHeading()+(180-E.getBearing() - this.getHeading()); 
	        double enemyVelocity=E.getVelocity();
	         
	        double bulletSpeed=getBulletSpeed(2); 
	         
	        double a=enemyVelocity*enemyVelocity-bulletSpeed*bulletSpeed;
	        double b=-2*enemyDistance*enemyVelocity*Math.cos(Math.toRadians(enemyBearing));
	        double time=(Math.sqrt(b*b-4*a*(enemyDistance*enemyDistance))-b)/(2*a);
	 
	        //Berechnen, wo der Roboter ein daran angepasst werden

	        //The angle the enemy robot is going
	        double enemyMove=Math.acos((enemyVelocity*enemyVelocity*time*time+enemyDistance*enemyDistance-bulletSpeed*bulletSpeed*time*time)/(2*enemyDistance*enemyVelocity*time));
	     
	         
	        double result=-Math.toDegrees(Math.asin(enemyVelocity*Math.sin(Math.toRadians(enemyBearing))/bulletSpeed));
	        
		
		
		
		
		setTurnGunRight(this.getHeading()+E.getBearing()+result-this.getGunHeading());
		setTurnRight(100);
		setFire(2);
		setAhead(100);
		
	execute();
	
		}
		else if(E.getDistance() < 125){
	        double enemyDistance=E.getDistance();
	        double enemyBearing=E.getHeading()+(180-E.getBearing() - this.getHeading()); 
	        double enemyVelocity=E.getVelocity();
	         
	        double bulletSpeed=getBulletSpeed(2); 
	         
	        double a=enemyVelocity*enemyVelocity-bulletSpeed*bulletSpeed;
	        double b=-2*enemyDistance*enemyVelocity*Math.cos(Math.toRadians(enemyBearing));
	        double time=(Math.sqrt(b*b-4*a*(enemyDistance*enemyDistance))-b)/(2*a);
	 
	        //Berechnen, wo der Roboter ein daran angepasst werden

	        //The angle the enemy robot is going
	        double enemyMove=Math.acos((enemyVelocity*enemyVelocity*time*time+enemyDistance*enemyDistance-bulletSpeed*bulletSpeed*time*time)/(2*enemyDistance*enemyVelocity*time));
	     
	         
	        double result=-Math.toDegrees(Math.asin(enemyVelocity*Math.sin(Math.toRadians(enemyBearing))/bulletSpeed));
	        
		
		
		
		
		setTurnGunRight(this.getHeading()+E.getBearing()+result-this.getGunHeading());
		setTurnRight(100);
		setFire(3);
		setAhead(100);
		
	execute();
		
		}
		
	// A target 5000 or more away matches no branch above and only reaches this scan.
	scan();
		}
	
	
    }
	
	
	public void onHitByBullet(HitByBulletEvent E){
        out.println(E.getName() + " hat mich getroffen.");
        
        this.Color(this.getEnergy());
	}  
	
	public void onHitRobot(HitRobotEvent E){
		
		this.Color(this.getEnergy());
			
			out.println(E.getName()+" berührt.");
	
			// Bumping the teammate backs off 30 units. Bumping any other robot fires a blocking
			// power 3 shot.
			if (E.getName().equals("ss2010.Binaerkot.Null"))
			this.back(30);
			else 	
			this.fire(3);	
	}
	
	public void onHitWall(HitWallEvent E){
		out.println("Ouch, Wand im Weg bei" +E.getBearing()+" Grad.");
		this.Color(this.getEnergy());
		
		// setStop halts the current movement so that the 50-unit retreat from the wall takes its
		// place.
		this.setStop();
		this.setBack(50);
		this.execute();
	}
	
	
	public void onBulletMissed(BulletMissedEvent E){
		out.println("Kugel daneben.");
		this.Color(this.getEnergy());
	
	}
	
	public void onDeath(DeathEvent de){
		out.println("Stromausfall");
	
	}
	
	public void onRobotDeath(RobotDeathEvent re){
		
		// getOthers counts every robot still alive, teammates included, so the 1800-degree spin
		// (five turns) runs only when this robot is the last one left.
		if (this.getOthers()==0) {
		out.println("Gegner besiegt. Wir haben Gewonnen!!! ");
		this.turnRight(1800);
		}
		
		
	}
	
	
	/**
	 * Maps energy to a gray: 80 to 100 is white, darkening to black below 20. Energy
	 * above 100 sets no color.
	 */
	public void Color(double e)
	{
		if ((e<=100)&&(e>=80))
		{
			this.setAllColors(Color.white);		
		}
		else if ((e<80)&&(e>=60))
		{
			this.setAllColors(new Color(223,223,223));
		}
		else if ((e<60)&&(e>=40))
		{
			this.setAllColors(new Color(143,143,143));
		}
		else if ((e<40)&&(e>=20))
		{
			this.setAllColors(new Color(39,39,39));
		}
		else if ((e<20)&&(e>=0))
		{
			this.setAllColors(Color.black);
		}
	}

}
