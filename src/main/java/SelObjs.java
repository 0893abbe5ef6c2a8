/**
 * Obtains the objects to edit. onInit takes the existing selection and exits at once; if there is
 * none, it prompts the user. Each left click then picks objects at the clicked point, exiting with
 * code 0 once any are found. A right-click or Escape exits with 1.
 */
class SelObjs extends Editor {
	int[] objects = null;
	double[] basePoint = new double[3];

	void onLButtonDw(int flags, double[] point) {
		// A click that finds nothing leaves the editor running for another try.
		selectObjects(point);

		if(objects != null)
			onOk();
	}

	SelObjs(long ctxt) {
		super(ctxt);
	}

	void onRButtonDw(int flags, double[] base_point) {
		onCancel();
	}

	void onOk() {
		onExit(0);
	}

	void onChar(char ch) {
		if(ch == 27)
			onCancel();
	}

	/**
	 * Both corners start equal and pass through identical transforms, so getObjectsInArea receives
	 * the same point twice.
	 */
	void selectObjects(double[] point) {
		double[] corner0 = new double[3];
		double[] corner1 = new double[3];

		corner0[0] = corner1[0] = point[0];
		corner0[1] = corner1[1] = point[1];
		corner0[2] = corner1[2] = point[2];

		Tform viewTransf = bCAD.getViewTform(ctxt);

		viewTransf.tform_Vector(corner0, corner0, false);
		viewTransf.tform_Vector(corner1, corner1, false);

		viewTransf.tform_Vector(corner0, corner0, true);
		viewTransf.tform_Vector(corner1, corner1, true);

		objects = bCAD.getObjectsInArea(ctxt, corner0, corner1, true, 0);
	}

	void onInit() {
		if((objects = bCAD.getSelectedObjects(ctxt)) == null) {
			setStatusString(bCAD.stringTable.getString(Strings.IDS_SELECT_OBJECT));
		} else
			onOk();
	}

	void onExit(int code) {
		exit(code);
	}

	void onCancel() {
		onExit(1);
	}

	void drawCursor(int x, int y) {
		drawLine(x + 3, y - 3, x + 3, y + 3);
		drawLine(x + 3, y + 3, x - 3, y + 3);
		drawLine(x - 3, y + 3, x - 3, y - 3);
		drawLine(x - 3, y - 3, x + 3, y - 3);
	}
}
