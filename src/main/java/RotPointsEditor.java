/**
 * Collects two snapped points: a centre on the first click and a reference point on the second. It
 * then exits with code 0 so the parent can read centre and spoint, while a right-click or Escape
 * exits with code 1. Prompts come from string-table entries 4 to 6, and one is shown at each step.
 */
class RotPointsEditor extends Editor {
	double[] centre = new double[3];
	double[] spoint = new double[3];
	String[] msgs = new String[3];
	int mode = 0;

	void onLButtonDw(int flags, double[] point) {
		if(mode == 0) {
			applyObjectSnap(point);

			centre[0] = point[0];
			centre[1] = point[1];
			centre[2] = point[2];

			setStatusString(msgs[1]);

			mode = 1;
		} else if(mode == 1) {
			applyObjectSnap(point);

			spoint[0] = point[0];
			spoint[1] = point[1];
			spoint[2] = point[2];

			setStatusString(msgs[2]);

			onOk();
		}
	}

	RotPointsEditor(long ctxt) {
		super(ctxt);

		msgs[0] = bCAD.stringTable.getString(Strings.IDS_ROTATION_CENTRE);
		msgs[1] = bCAD.stringTable.getString(Strings.IDS_BASE_LINE_END);
		msgs[2] = bCAD.stringTable.getString(Strings.IDS_ROTATION_ANGLE);
	}

	void onRButtonDw(int flags, double[] point) {
		onCancel();
	}

	void onOk() {
		exit(0);
	}

	/**
	 * Character 27 is Escape.
	 */
	void onChar(char ch) {
		if(ch == 27)
			onCancel();
	}

	void onInit() {
		setStatusString(msgs[0]);
		setOnKeyboardDlg(onKeybVertex);
	}

	void onCancel() {
		exit(1);
	}

	void drawCursor(int x, int y) {
		drawLine(x - 4000, y, x + 4000, y);
		drawLine(x, y - 4000, x, y + 4000);

		drawLine(x + 3, y - 3, x + 3, y + 3);
		drawLine(x + 3, y + 3, x - 3, y + 3);
		drawLine(x - 3, y + 3, x - 3, y - 3);
		drawLine(x - 3, y - 3, x + 3, y - 3);

		// Once the centre is set, a rubber-band line joins its screen position to the cursor.
		if(mode == 1) {
			Tform viewTransf = bCAD.getViewTform(ctxt);
			Tform winTransf = bCAD.getScreenTform(ctxt);

			double[] point = new double[3];

			viewTransf.tform_Vector(point, centre, false);
			winTransf.tform_Vector(point, point, false);

			drawLine((int)point[0], (int)point[1], x, y);
		}
	}
}
