package ss2010.Binaerkot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ss2010.Binaerkot.Schlacht.roboter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.RobotSetup;
import robocode.control.snapshot.IRobotSnapshot;
import robocode.control.snapshot.ITurnSnapshot;
import robocode.control.snapshot.RobotState;

/** The jobs of team Binaerkot, in battles that Robocode runs on the robots' jar. */
public class BinaerkotIT {

	static final String EINS = "ss2010.Binaerkot.Eins", NULL = "ss2010.Binaerkot.Null", ENTE = "sample.SittingDuck";

	static RobotSetup bei(double x, double y, double richtung) {
		return new RobotSetup(x, y, richtung);
	}

	/** Eins and Null alone, not as a team: they spare each other, and inactivity drains them to death. */
	static class UnterSich {
		static final Schlacht S = new Schlacht(EINS + "," + NULL);
	}

	/** Eins faces a SittingDuck 45 px ahead, so it fires power 3 and bumps it. */
	static class Nahkampf {
		static final Schlacht S = einsGegenEnte(45);
	}

	/** Eins faces a SittingDuck 300 px ahead: power 1, and at that range some shots miss. */
	static class Fern {
		static final Schlacht S = einsGegenEnte(300);
	}

	/** Null between two SittingDucks, 200 px each way. */
	static class ZweiEnten {
		static final Schlacht S = new Schlacht(NULL + "," + ENTE + "," + ENTE, bei(400, 300, 0), bei(400, 500, 0), bei(400, 100, 0));
	}

	/** Null drives into Eins, which stands between it and a TrackFire that fires back. */
	static class Linie {
		static final Schlacht S = new Schlacht(EINS + "," + NULL + ",sample.TrackFire", bei(400, 300, 0), bei(400, 345, 180), bei(400, 60, 0));
	}

	static Schlacht einsGegenEnte(double abstand) {
		return new Schlacht(EINS + "," + ENTE, bei(400, 100, 0), bei(400, 100 + abstand, 0));
	}

	@Test
	public void einsFeuertJeNachEntfernung() {
		Map.Entry<Integer, Double> erster = Fern.S.schuesse(EINS).entrySet().iterator().next();
		assertEquals(1, erster.getValue(), 0);
		// The shot leaves where the sweep found the duck; in the same turn the gun swings back onto it,
		// but for the body's turn of 10 degrees.
		ITurnSnapshot z = Fern.S.zuege.get(erster.getKey());
		IRobotSnapshot eins = roboter(z, EINS), ente = roboter(z, ENTE);
		assertEquals(10, Math.toDegrees(eins.getGunHeading() - Math.atan2(ente.getX() - eins.getX(), ente.getY() - eins.getY())), 3);
		assertEquals(2, einsGegenEnte(150).schuesse(EINS).values().iterator().next(), 0);
		assertEquals(3, Nahkampf.S.schuesse(EINS).values().iterator().next(), 0);
	}

	@Test
	public void teamkameradenSchonenSich() {
		Schlacht s = UnterSich.S;
		assertEquals("kein Schuss", 0, s.schuesse(EINS).size() + s.schuesse(NULL).size());
		assertTrue(s.ausgabe(EINS).contains(" Achtung\n"));
		assertTrue(s.ausgabe(NULL).contains("Hallo EINS\n"));
		assertFalse(s.ausgabe(NULL).contains("Ziel"));
	}

	@Test
	public void nullZieltUndFeuertJeNachEntfernung() {
		Schlacht s = ZweiEnten.S;
		assertTrue(s.ausgabe(NULL).contains("Ziel sample.SittingDuck (1)\n"));
		Map<Integer, Double> schuesse = s.schuesse(NULL);
		String ziel = null;
		Set<Double> staerken = new HashSet<>();
		double naechster = 1000;
		for (int i = 0; i < s.zuege.size(); i++) {
			String text = roboter(s.zuege.get(i), NULL).getOutputStreamSnapshot();
			if (text.contains("Ziel "))
				ziel = text.replaceAll("(?s).*Ziel ([^\n]*)\n.*", "$1");
			Double staerke = schuesse.get(i);
			if (staerke == null || i == 0)
				continue;
			// The scan that fired this bullet saw the field as the turn before left it.
			IRobotSnapshot ich = roboter(s.zuege.get(i - 1), NULL), gegner = roboter(s.zuege.get(i - 1), ziel);
			double d = Math.hypot(ich.getX() - gegner.getX(), ich.getY() - gegner.getY());
			naechster = Math.min(naechster, d);
			staerken.add(staerke);
			if (gegner.getEnergy() <= 40 && gegner.getEnergy() < ich.getEnergy())
				assertEquals("schwacher Gegner", 3, staerke, 0);
			else if (Math.abs(d - 125) > 3 && Math.abs(d - 174.5) > 3)
				assertEquals("Abstand " + d, d > 175 ? 2 : d > 125 ? 2.5 : 3, staerke, 0);
		}
		assertEquals(new HashSet<>(Arrays.asList(2.0, 2.5, 3.0)), staerken);
		assertTrue("rückt auf", naechster < 100);
	}

	@Test
	public void teamBinaerkot() {
		Schlacht s = new Schlacht("ss2010.Binaerkot.Binaerkot,sample.Crazy," + ENTE);
		boolean team = false;
		for (BattleResults r : s.ergebnis)
			team |= r.getTeamLeaderName().startsWith("ss2010.Binaerkot.Binaerkot");
		assertTrue(team);
		assertEquals("Anführer", 200, roboter(s.zuege.get(0), EINS).getEnergy(), 0);
		assertEquals(100, roboter(s.zuege.get(0), NULL).getEnergy(), 0);
		assertFalse(s.ausgabe(NULL).contains("Ziel " + EINS));
	}

	@Test
	public void energieAlsGrau() {
		for (String name : new String[] { EINS, NULL }) {
			Set<Integer> grau = new HashSet<>();
			for (ITurnSnapshot z : UnterSich.S.zuege) {
				IRobotSnapshot r = roboter(z, name);
				double e = r.getEnergy();
				// Only a scan paints, with the energy the turn began with, so shades near a band's edge are skipped.
				if (!r.getOutputStreamSnapshot().matches("(?s).*(Achtung|Hallo EINS).*") || e % 20 > 18.5 || e % 20 < 0.5)
					continue;
				int erwartet = e >= 80 ? 255 : e >= 60 ? 223 : e >= 40 ? 143 : e >= 20 ? 39 : 0;
				assertEquals("Energie " + e, erwartet, r.getBodyColor() & 0xff);
				grau.add(erwartet);
			}
			assertEquals(name, 5, grau.size());
		}
	}

	@Test
	public void beruehren() {
		assertTrue(Linie.S.ausgabe(EINS).contains(NULL + " berührt.\n"));
		assertTrue(Linie.S.ausgabe(NULL).contains("Sorry\n"));
		assertTrue(Nahkampf.S.ausgabe(EINS).contains(ENTE + " berührt.\n"));
	}

	@Test
	public void waende() {
		Schlacht s = new Schlacht(EINS + "," + NULL + "," + ENTE, bei(100, 560, 0), bei(700, 560, 0), bei(400, 200, 0));
		assertTrue(s.ausgabe(EINS).matches("(?s).*Ouch, Wand im Weg bei-?[0-9.]+ Grad\\.\n.*"));
		assertTrue(s.ausgabe(NULL).contains("Ouch, Wand im Weg bei \n"));
	}

	@Test
	public void trefferUndFehlschuesse() {
		assertTrue(Linie.S.ausgabe(EINS).contains(NULL + " hat mich getroffen.\n"));
		assertTrue(Linie.S.ausgabe(NULL).contains("sample.TrackFire hat mich getroffen.\n"));
		assertTrue(Fern.S.ausgabe(EINS).contains("Kugel daneben.\n"));
	}

	@Test
	public void stromausfallUndSieg() {
		String sieg = "Gegner besiegt. Wir haben Gewonnen!!! ";
		assertTrue(UnterSich.S.ausgabe(EINS).contains("Stromausfall\n"));
		assertTrue(UnterSich.S.ausgabe(NULL).contains("Stromausfall\n"));
		assertTrue(Nahkampf.S.ausgabe(EINS).contains(sieg + "\n"));
		Schlacht s = ZweiEnten.S;
		assertEquals("einmal", s.ausgabe(NULL).indexOf(sieg), s.ausgabe(NULL).lastIndexOf(sieg));
		for (ITurnSnapshot z : s.zuege)
			if (roboter(z, NULL).getOutputStreamSnapshot().contains(sieg))
				for (IRobotSnapshot r : z.getRobots())
					assertTrue(r.getName().equals(NULL) || r.getState() == RobotState.DEAD);
	}
}
