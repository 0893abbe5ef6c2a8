/*
 * Unit tests for the transform classes: each test builds one transform directly, sets its
 * parameter with update where needed, and checks with check where chosen points land. Vertex
 * transforms must change only the listed vertices, and block transforms only points within their
 * corner box. The last test checks string loading by language.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TransformTest
{
	static final double[] O = { 0, 0, 0 };
	/**
	 * Radius of a zone 10 long bent through π/2 is 10/(π/2) = 20/π. The zone's end lands at
	 * (-H,H,0), and a point 10 further goes on along -x to (-10-H,H,0).
	 */
	static final double H = 20 / Math.PI;

	static void check(Tform tf, double x, double y, double z, double... expected)
	{
		double[] out = new double[3];
		tf.tformVector(out, new double[] { x, y, z });
		assertArrayEquals(expected, out, 1e-6);
	}

	@Test
	void moveShiftsOnlyListedVertices()
	{
		TFVMove tf = new TFVMove(0, new double[] { 1, 1, 0 }, new double[] { 1, 1, 0 }, new double[] { 4, 5, 0 });
		check(tf, 1, 1, 0, 4, 5, 0);
		check(tf, 2, 2, 0, 2, 2, 0);
	}

	@Test
	void orthoMoveKeepsDominantAxisOfTheViewBeingDrawn()
	{
		TFVMoveOrt tf = new TFVMoveOrt(0, new double[] { 1, 1, 0 }, O, new double[] { 5, 2, 0 });
		// The offset (5,2,0) keeps only its larger x part, so (1,1,0) goes to (6,1,0).
		check(tf, 1, 1, 0, 6, 1, 0);
		bCAD.view = bCAD.frontView;
		try
		{
			tf.update(new double[] { 1, 0, 5 });
			check(tf, 1, 1, 0, 1, 1, 5);
		}
		finally
		{
			// bCAD.view is static, so it is reset even when an assertion fails, leaving later
			// tests on the editing view.
			bCAD.view = bCAD.editView;
		}
	}

	@Test
	void rotateByTypedAngleAndByCursorBelowTheCentre()
	{
		TFVRot tf = new TFVRot(0, new double[] { 10, 0, 0 }, O, new double[] { 10, 0, 0 });
		tf.update(Math.PI / 2);
		check(tf, 10, 0, 0, 0, 10, 0);
		check(tf, 5, 0, 0, 5, 0, 0);
		tf.update(new double[] { 0, -3, 0 });
		// The cursor (0,-3,0) lies along -y from the centre, which gives -π/2 whatever its
		// distance.
		check(tf, 10, 0, 0, 0, -10, 0);
	}

	@Test
	void scaleAboutCentre()
	{
		TFVScale tf = new TFVScale(0, new double[] { 2, 3, 1 }, new double[] { 1, 1, 1 });
		tf.update(2, 2, 2);
		// Scaling (2,3,1) about (1,1,1) by 2 gives 1+2·1, 1+2·2, 1+2·0 = (3,5,1).
		check(tf, 2, 3, 1, 3, 5, 1);
		check(tf, 2, 2, 2, 2, 2, 2);
	}

	@Test
	void bendCurvesTheZoneAndTurnsWhatLiesBeyond()
	{
		TFVBend tf = new TFVBend(0, new double[] { 0, 10, 0, 0, 20, 0, 0, -5, 0 }, O, new double[] { 0, 10, 0 });
		tf.update(Math.PI / 2);
		check(tf, 0, 10, 0, -H, H, 0);
		check(tf, 0, 20, 0, -10 - H, H, 0);
		check(tf, 0, -5, 0, 0, -5, 0);
		check(tf, 1, 10, 0, 1, 10, 0);
		tf.update(-Math.PI / 2);
		check(tf, 0, 10, 0, H, H, 0);
	}

	@Test
	void twistGrowsAlongTheZone()
	{
		TFVTwist tf = new TFVTwist(0, new double[] { 1, 10, 0, 1, 5, 0, 1, -1, 0 }, O, new double[] { 0, 10, 0 });
		tf.update(Math.PI / 2);
		check(tf, 1, 10, 0, 0, 10, 1);
		// Halfway along the zone the twist is π/4, so x=1 turns into √0.5 in both x and z.
		check(tf, 1, 5, 0, Math.sqrt(0.5), 5, Math.sqrt(0.5));
		check(tf, 1, -1, 0, 1, -1, 0);
	}

	@Test
	void blockTransformsChangeOnlyPointsInsideTheCorners()
	{
		double[] f = { 0, 0, 0 }, l = { 10, 10, 0 }, c = { 5, 5, 0 };
		TFBMove mv = new TFBMove(0, f, l, O, new double[] { 5, 0, 0 });
		check(mv, 5, 5, 0, 10, 5, 0);
		check(mv, 20, 5, 0, 20, 5, 0);
		TFBMoveOrt mo = new TFBMoveOrt(0, f, l, O, new double[] { 5, 2, 0 });
		check(mo, 5, 5, 0, 10, 5, 0);
		check(mo, 5, 11, 0, 5, 11, 0);
		TFBRot rot = new TFBRot(0, f, l, c, new double[] { 10, 5, 0 });
		rot.update(Math.PI);
		check(rot, 10, 5, 0, 0, 5, 0);
		check(rot, 15, 5, 0, 15, 5, 0);
		TFBScale sc = new TFBScale(0, f, l, c);
		sc.update(2, 2, 2);
		// Scaling (10,10,0) about (5,5,0) by 2 gives (15,15,0), so the corner counts as inside;
		// x=11 lies outside and stays put.
		check(sc, 10, 10, 0, 15, 15, 0);
		check(sc, 11, 10, 0, 11, 10, 0);
		TFBBend bd = new TFBBend(0, f, l, O, new double[] { 0, 10, 0 });
		bd.update(Math.PI / 2);
		check(bd, 0, 10, 0, -H, H, 0);
		check(bd, 0, 11, 0, 0, 11, 0);
		TFBTwist tw = new TFBTwist(0, f, l, O, new double[] { 0, 10, 0 });
		tw.update(Math.PI / 2);
		check(tw, 1, 10, 0, 0, 10, 1);
		check(tw, -1, 10, 0, -1, 10, 0);
	}

	@Test
	void stringsFallBackToEnglishThenNull()
	{
		int lang = bCAD.languageID;
		try
		{
			bCAD.languageID = 0x419;
			bCAD.loadStrings();
			assertEquals("Базовая точка", bCAD.stringTable.getString(1));
			bCAD.languageID = 0x807;
			bCAD.loadStrings();
			assertEquals("Base point", bCAD.stringTable.getString(1));
			assertEquals("<null>", bCAD.stringTable.getString(10));
		}
		finally
		{
			// languageID is static, so its earlier value is put back.
			bCAD.languageID = lang;
		}
	}
}
