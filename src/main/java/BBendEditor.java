/**
 * Bends (operation 0) or twists (operation 1) a selected block of objects. After the base class
 * has collected the objects and block corners, onRestore pushes a RotPointsEditor. Its centre and
 * reference point, together with the corners, build the transform that previews the change. A
 * later click or a typed angle then updates that transform and commits it through bCAD.transform;
 * a non-zero result cancels the edit instead of confirming it.
 */
class BBendEditor extends BlockEditor {
	double[] centre = new double[3];
	double[] spoint = new double[3];
	int operation;

	void onLButtonDw(int flags, double[] point) {
		applyObjectSnap(point);

		tf.update(point);

		if(bCAD.transform(ctxt, objects, false, tf) != 0)
			onCancel();
		else
			onOk();
	}

	BBendEditor(long ctxt, int operation) {
		super(ctxt);

		this.operation = operation;
	}

	/**
	 * The first typed value is in degrees and is turned into radians before it reaches the
	 * transform, so 90 becomes about 1.5708.
	 */
	void onKeyboard(double[] values, int count) {
		// operation 0 bends, 1 twists
		if(operation == 0)
			((TFBBend)tf).update(values[0] / 180.0 * Math.PI);
		else if(operation == 1)
			((TFBTwist)tf).update(values[0] / 180.0 * Math.PI);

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

				if(operation == 0)
					tf = new TFBBend(ctxt, fPoint, sPoint, centre, spoint);
				else if(operation == 1)
					tf = new TFBTwist(ctxt, fPoint, sPoint, centre, spoint);
				else {
					// An operation other than 0 or 1 has no transform to build, so the edit ends
					// here.
					onCancel();
					return;
				}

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

	void drawCursor(int x, int y) {
		if(isEditorView()) {
			super.drawCursor(x, y);

			Tform viewTransf = bCAD.getViewTform(ctxt);
			Tform winTransf = bCAD.getScreenTform(ctxt);
			double[] point = new double[3];

			viewTransf.tform_Vector(point, centre, false);
			winTransf.tform_Vector(point, point, false);

			VBendEditor.rulerHorz(this, (int)point[0], (int)point[1], x, 4, 25);
		}

		drawFantom(x, y);
	}
}
