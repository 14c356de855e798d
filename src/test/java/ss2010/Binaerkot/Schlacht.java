package ss2010.Binaerkot;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.RobotSetup;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.BulletState;
import robocode.control.snapshot.IBulletSnapshot;
import robocode.control.snapshot.IRobotSnapshot;
import robocode.control.snapshot.ITurnSnapshot;

/**
 * Runs one round on the Robocode home that package builds, as Robocode loads the robots there, and
 * keeps every turn's snapshot. Guns cool at once, so a robot fires on its first scan, and robots that
 * spare each other lose energy after one turn without damage.
 */
class Schlacht extends BattleAdaptor {

	static final RobocodeEngine ENGINE = new RobocodeEngine(new File(System.getProperty("robocode.home")));

	final List<ITurnSnapshot> zuege = new ArrayList<>();
	BattleResults[] ergebnis;

	Schlacht(String robots, RobotSetup... start) {
		ENGINE.addBattleListener(this);
		ENGINE.runBattle(new BattleSpecification(new BattlefieldSpecification(800, 600), 1, 1, 3, 100, false,
				ENGINE.getLocalRepository(robots), start.length == 0 ? null : start), true);
		ENGINE.removeBattleListener(this);
	}

	@Override
	public void onTurnEnded(TurnEndedEvent e) {
		zuege.add(e.getTurnSnapshot());
	}

	@Override
	public void onBattleCompleted(BattleCompletedEvent e) {
		ergebnis = e.getIndexedResults();
	}

	static IRobotSnapshot roboter(ITurnSnapshot zug, String name) {
		for (IRobotSnapshot r : zug.getRobots())
			if (r.getName().equals(name))
				return r;
		throw new AssertionError(name + " fehlt");
	}

	/** All that the robot of this name printed. */
	String ausgabe(String name) {
		StringBuilder s = new StringBuilder();
		for (ITurnSnapshot z : zuege)
			s.append(roboter(z, name).getOutputStreamSnapshot());
		return s.toString();
	}

	/** Firepower of each bullet that the robot of this name fired, by the index of its turn. */
	Map<Integer, Double> schuesse(String name) {
		Map<Integer, Double> schuesse = new LinkedHashMap<>();
		Set<Integer> gesehen = new HashSet<>();
		int index = roboter(zuege.get(0), name).getRobotIndex();
		for (int i = 0; i < zuege.size(); i++)
			for (IBulletSnapshot b : zuege.get(i).getBullets())
				if ((b.getState() == BulletState.FIRED || b.getState() == BulletState.MOVING)
						&& b.getOwnerIndex() == index && gesehen.add(b.getBulletId()))
					schuesse.put(i, b.getPower());
		return schuesse;
	}
}
