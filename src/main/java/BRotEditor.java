/**
 * Rotates a selected block of objects. After the base class gathers the objects and block corners,
 * a RotPointsEditor supplies a centre and a reference point, and a TFBRot preview is built from
 * them. A click or a typed angle then updates the rotation and commits it.
 */
class BRotEditor extends BlockEditor {
	double[] centre = new double[3];
	double[] spoint = new double[3];

	void onLButtonDw(int flags, double[] point) {
		applyObjectSnap(point);

		tf.update(point);

		if(bCAD.transform(ctxt, objects, false, tf) != 0)
			onCancel();
		else
			onOk();
	}

	BRotEditor(long ctxt) {
		super(ctxt);
	}

	/**
	 * The typed angle is in degrees; for example 180 becomes pi radians before the update.
	 */
	void onKeyboard(double[] values, int count) {
		((TFBRot)tf).update(values[0] / 180.0 * Math.PI);

		if(bCAD.transform(ctxt, objects, false, tf) != 0)
			onCancel();
		else
			onOk();
	}

	void onRestore(Editor editor, int code) {
		if(editor instanceof RotPointsEditor) {
			if(code == 0) {
				centre = ((RotPointsEditor)editor).centre;
				spoint = ((RotPointsEditor)editor).spoint;

				tf = new TFBRot(ctxt, fPoint, sPoint, centre, spoint);

				setEditTransf(tf);
				setEditObjects(objects);
				setOnKeyboardDlg(onKeybValue);
			} else
				onCancel();
		} else {
			super.onRestore(editor, code);

			if(code == 0 && editor instanceof SelBlock)
				pushEditor(new RotPointsEditor(ctxt));
		}
	}

	/**
	 * The crosshair is drawn only in the editing view, while the rotation guides and the preview
	 * are drawn in every view.
	 */
	void drawCursor(int x, int y) {
		if(isEditorView()) {
			super.drawCursor(x, y);

			drawLine(x - 4000, y, x + 4000, y);
			drawLine(x, y - 4000, x, y + 4000);
		}

		Tform viewTransf = bCAD.getViewTform(ctxt);
		Tform winTransf = bCAD.getScreenTform(ctxt);

		double[] point0 = new double[3];
		viewTransf.tform_Vector(point0, centre, false);
		winTransf.tform_Vector(point0, point0, false);

		double[] point1 = new double[3];
		viewTransf.tform_Vector(point1, spoint, false);
		winTransf.tform_Vector(point1, point1, false);

		// One line runs from the centre to the reference point and another from the centre to the
		// cursor, showing the angle being set.
		drawLine((int)point0[0], (int)point0[1], (int)point1[0], (int)point1[1]);
		drawLine((int)point0[0], (int)point0[1], x, y);

		drawFantom(x, y);
	}
}
