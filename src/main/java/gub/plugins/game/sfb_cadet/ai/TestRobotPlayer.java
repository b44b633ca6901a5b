/*
 * Runs the shield and arc calculations of a RobotPlayer against hand-picked board positions and
 * prints each result beside an expected value for a person to compare by eye. Nothing is asserted,
 * so a mismatch never fails the run; it only shows up in the console text. Each case sets a target
 * and the player's own current location, then calls one calculation. The current location is
 * always (21,15), and the targets form rings around it at fixed distances, plus one distant point.
 * main runs the three test methods in order, and each test builds its own RobotPlayer.
 */
package gub.plugins.game.sfb_cadet.ai;

import pd.pfranz.map.BoardLocation;

/**
 * Holds no fields. All state lives in the RobotPlayer instance that each test method creates
 * locally, so the tests can run in any order without affecting one another.
 */
public class TestRobotPlayer
{
	
	/**
	 * Walks four rings of targets around (21,15), labelled Range 4, Range 5, Range 3 and Range 2,
	 * and prints 1 plus baseFacingShield for each target. The facing is never set here, so every
	 * case runs with whatever facing a newly built RobotPlayer starts with.
	 */
	public void testBaseShields()
	{
		// One instance is reused for every case below. This works because each case overwrites
		// both the target and the current location before calling the calculation.
		RobotPlayer rp = new RobotPlayer();
		
		// The ring walk starts at the upper left of the column-21 line and goes through larger
		// columns, then larger rows, then smaller columns. The expected labels climb from 1 to 6
		// along the way, and this first point is labelled 6.5.
		rp.setTarget(new BoardLocation(19, 12));
		rp.setCurrent(new BoardLocation(21,15));
		// Adding 1 to the returned value lines it up with the expected labels, which start at 1. A
		// half value in a label, such as 6.5, is only text in the string and is never compared
		// with anything.
		System.out.println("Expected Shield = 6.5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(20, 11));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
	
		// This point sits straight above the current location: column 21 is unchanged and the row
		// is 15 - 4 = 11. That four-row distance is what the "Range 4" label after this group
		// refers to.
		rp.setTarget(new BoardLocation(21, 11));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(22, 11));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(23, 12));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1.5, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(24, 12));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(25, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(25, 14));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
		
		// This point shares row 15 with the current location and lies four columns to the right
		// (21 + 4 = 25). Its label is 2.5, between the 2 and 3 labels on either side of it.
		rp.setTarget(new BoardLocation(25, 15));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2.5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(25, 16));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(25, 17));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(24, 17));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(23, 18));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3.5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(22, 18));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
		
		// This point lies straight below, at row 15 + 4 = 19, mirroring the (21,11) case above. It
		// is labelled 4.
		rp.setTarget(new BoardLocation(21, 19));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(20, 18));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(19, 18));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4.5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(18, 17));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(17, 17));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(17, 16));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(17, 15));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5.5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(17, 14));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(17, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(18, 12));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));
		// This line is only a marker in the output separating one ring's lines from the next. The
		// "\n" leaves a blank line before the next group.
		System.out.println("Range 4 complete\n");
		
		// The Range 5 ring starts here. Its straight-line points are (21,10) and (21,20), five
		// rows from row 15. All of its labels are whole numbers.
		rp.setTarget(new BoardLocation(19, 11));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(20, 10));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
		
		// This point is directly above at five rows, 15 - 5 = 10, and is expected to give the same
		// shield as the range 4 point (21,11).
		rp.setTarget(new BoardLocation(21, 10));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(22, 10));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(23, 11));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(24, 11));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(25, 12));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(26, 12));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(26, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(26, 14));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
	
		// This is the same-row point at five columns, 21 + 5 = 26. Here it is labelled 3, whereas
		// the matching range 4 point (25,15) was labelled 2.5.
		rp.setTarget(new BoardLocation(26, 15));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(26, 16));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(26, 17));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(25, 18));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(24, 18));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(23, 19));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(22, 19));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(21, 20));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(20, 19));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(19, 19));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(18, 18));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(17, 18));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(16, 17));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(16, 16));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(16, 15));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(16, 14));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(16, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(16, 12));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(17, 12));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(18, 11));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));
		// Marks the end of the Range 5 group, so it has its own block in the output.
		System.out.println("Range 5 complete\n");
		
		// The Range 3 ring starts here. It begins at (20,12) and passes straight above at (21,12),
		// three rows from row 15.
		rp.setTarget(new BoardLocation(20, 12));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(21, 12));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(22, 12));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(23, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(24, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(24, 14));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(24, 15));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(24, 16));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(23, 17));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(22, 17));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
		
		// This point is straight below at 15 + 3 = 18. It is labelled 4, like the straight-below
		// points of the other rings.
		rp.setTarget(new BoardLocation(21, 18));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(20, 17));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(19, 17));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));	
		
		rp.setTarget(new BoardLocation(18, 16));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(18, 15));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));
	
		rp.setTarget(new BoardLocation(18, 14));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(18, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(19, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));		
		
		// Marks the end of the Range 3 group.
		System.out.println("Range 3 complete\n");
		
		// The Range 2 ring starts here, with a point two rows straight above (15 - 2 = 13). It has
		// twelve points, and their labels step by 0.5 from 1 up to 6.5.
		rp.setTarget(new BoardLocation(21, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.baseFacingShield()));
		
		// This target (22,13) is reused in both later test methods. There it is labelled 6.5 with
		// facing "B", compared with 1.5 here.
		rp.setTarget(new BoardLocation(22, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1.5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(23, 14));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(23, 15));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 2.5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(23, 16));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(22, 16));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 3.5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(21, 17));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(20, 16));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 4.5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(19, 16));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(19, 15));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 5.5, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(19, 14));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6, Actual Shield = " + (1+rp.baseFacingShield()));
		
		rp.setTarget(new BoardLocation(20, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 6.5, Actual Shield = " + (1+rp.baseFacingShield()));	
		
		// Unlike the other markers, this one has no trailing "\n", so the next line prints
		// directly beneath it.
		System.out.println("Range 2 complete");
		
		// A far target, eight columns right and twelve rows up from (21,15). It lies outside all
		// four rings and checks a distant case, which is labelled 1.5.
		rp.setTarget(new BoardLocation(29 , 3));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("Expected Shield = 1.5, Actual Shield = " + (1+rp.baseFacingShield()));	
	}
	
	/**
	 * Prints 1 plus currentFacingShield for a few facing and target pairs, so the result depends
	 * on the facing set by setCurrentFacing as well as on the positions.
	 */
	public void testFacingShields()
	{
		RobotPlayer rp = new RobotPlayer();
		
		// The facing is set again before every case, so no case depends on the facing left by the
		// one before it.
		rp.setCurrentFacing("B");
		rp.setTarget(new BoardLocation(22, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("\nFacing B");
		// The label here is 6.5, but the base test labelled this same target (22,13) 1.5. The two
		// labels differ only because facing "B" is set here.
		System.out.println("Expected Shield = 6.5, Actual Shield = " + (1+rp.currentFacingShield()));
		
		// The next three cases keep target (2,5) and current (21,15) fixed and change only the
		// facing ("B", "F", "E"). Any change in the printed value therefore comes from the facing
		// alone.
		rp.setCurrentFacing("B");
		rp.setTarget(new BoardLocation(2, 5));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("\nFacing B");
		System.out.println("Expected Shield = 5, Actual Shield = " + (1+rp.currentFacingShield()));		
		
		// With facing "F" the same target is labelled 1, compared with 5 under facing "B" just
		// above.
		rp.setCurrentFacing("F");
		rp.setTarget(new BoardLocation(2, 5));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("\nFacing F");
		System.out.println("Expected Shield = 1, Actual Shield = " + (1+rp.currentFacingShield()));
		
		rp.setCurrentFacing("E");
		rp.setTarget(new BoardLocation(2, 5));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("\nFacing E");
		System.out.println("Expected Shield = 2, Actual Shield = " + (1+rp.currentFacingShield()));
	}
	
	/**
	 * Runs the same four facing, target and current cases as testFacingShields, but prints baseArc
	 * instead.
	 */
	public void testArcs()
	{
		RobotPlayer rp = new RobotPlayer();
		
		rp.setCurrentFacing("B");
		rp.setTarget(new BoardLocation(22, 13));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("\nFacing B");
		// The value of baseArc is printed with no 1 added, unlike the shield calls in the other
		// two methods.
		System.out.println("Expected Shield = 6.5, Actual Shield = " + (rp.baseArc()));		
		
		rp.setCurrentFacing("B");
		rp.setTarget(new BoardLocation(2, 5));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("\nFacing B");
		System.out.println("Expected Shield = 5, Actual Shield = " + (rp.baseArc()));	
		
		rp.setCurrentFacing("F");
		rp.setTarget(new BoardLocation(2, 5));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("\nFacing F");
		System.out.println("Expected Shield = 1, Actual Shield = " + (rp.baseArc()));	
		
		rp.setCurrentFacing("E");
		rp.setTarget(new BoardLocation(2, 5));
		rp.setCurrent(new BoardLocation(21,15));
		System.out.println("\nFacing E");
		System.out.println("Expected Shield = 2, Actual Shield = " + (rp.baseArc()));
	}

	/**
	 * Entry point for running these checks from the command line. The args are ignored.
	 */
	public static void main(String[] args)
	{
		// A single driver instance is used, but it holds no state. Each test method builds its own
		// RobotPlayer, so nothing carries from one test to the next.
		TestRobotPlayer trp = new TestRobotPlayer();
		
		// The tests run in order: base shields, then facing shields, then arcs. All of their
		// output goes to standard out in that sequence.
		trp.testBaseShields();
		trp.testFacingShields();
		trp.testArcs();
	}
}
