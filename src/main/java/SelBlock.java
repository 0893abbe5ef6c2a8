/**
 * Picks two snapped points, fPoint and sPoint, that bound a block, then exits with code 0 for the
 * parent to read; a right-click or Escape exits with 1. Mode 0 waits for the first point, mode 1
 * for the second, and mode 2 marks completion. In mode 1 drawCursor outlines a rectangle from the
 * first point to the cursor. The corners are computed only in the editing view and reprojected in
 * other views.
 */
class SelBlock extends Editor {
	double[] fPoint = new double[3];
	double[] sPoint = new double[3];

	int mode = 0;

	double corner0[] = new double[3];
	double corner1[] = new double[3];
	double corner2[] = new double[3];
	double corner3[] = new double[3];

	void onLButtonDw(int flags, double[] point) {
		if(mode == 0) {
			applyObjectSnap(point);

			fPoint[0] = point[0];
			fPoint[1] = point[1];
			fPoint[2] = point[2];

			setStatusString(bCAD.stringTable.getString(Strings.IDS_ANOTHER_CORNER));

			mode = 1;
		} else if(mode == 1) {
			applyObjectSnap(point);

			sPoint[0] = point[0];
			sPoint[1] = point[1];
			sPoint[2] = point[2];

			// Moving to mode 2 stops drawCursor from drawing the rectangle once both points are
			// taken.
			setStatusString(bCAD.stringTable.getString(Strings.IDS_BASE_POINT));

			mode = 2;

			onOk();
		}
	}

	SelBlock(long ctxt) {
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

	void onInit() {
		setStatusString(bCAD.stringTable.getString(Strings.IDS_FIRST_CORNER));
		setOnKeyboardDlg(onKeybVertex);
	}

	void onExit(int code) {
		exit(code);
	}

	void onCancel() {
		onExit(1);
	}

	void drawCursor(int x, int y) {
		drawLine(x - 4000, y, x + 4000, y);
		drawLine(x, y - 4000, x, y + 4000);

		drawLine(x + 3, y - 3, x + 3, y + 3);
		drawLine(x + 3, y + 3, x - 3, y + 3);
		drawLine(x - 3, y + 3, x - 3, y - 3);
		drawLine(x - 3, y - 3, x + 3, y - 3);

		if(mode == 1) {
			Tform viewTransf = bCAD.getViewTform(ctxt);
			Tform winTransf = bCAD.getScreenTform(ctxt);

			// Only the editing view recomputes the corners, so other views show the rectangle as
			// it was last set there.
			if(isEditorView()) {
				double[] point = new double[3];

				viewTransf.tform_Vector(corner0, fPoint, false);

				corner2[0] = x; corner2[1] = y; corner2[2] = 0.0;

				winTransf.tform_Vector(corner2, corner2, true);

				// corner1 takes x from the cursor corner and y from the first point, and corner3
				// does the reverse, giving an axis-aligned rectangle in the coordinates corner0
				// and corner2 share. For example, (10, 20) and (50, 60) give corners (10, 20),
				// (50, 20), (50, 60) and (10, 60).
				corner1[0] = corner2[0]; corner1[1] = corner0[1]; corner1[2] = corner2[2];
				corner3[0] = corner0[0]; corner3[1] = corner2[1]; corner3[2] = corner0[2];

				viewTransf.tform_Vector(corner0, corner0, true);
				viewTransf.tform_Vector(corner1, corner1, true);
				viewTransf.tform_Vector(corner2, corner2, true);
				viewTransf.tform_Vector(corner3, corner3, true);

				viewTransf.tform_Vector(point, fPoint, false);
				winTransf.tform_Vector(point, point, false);

				// Here the outline is drawn directly in screen space, from the first point's
				// screen position to the cursor.
				drawLine((int)point[0], (int)point[1], x, (int)point[1]);
				drawLine(x, (int)point[1], x, y);
				drawLine(x, y, (int)point[0], y);
				drawLine((int)point[0], y, (int)point[0], (int)point[1]);
			} else {
				double[] corner0w = new double[3];
				double[] corner1w = new double[3];
				double[] corner2w = new double[3];
				double[] corner3w = new double[3];

				// Each stored corner passes through the view and then the screen transform, so the
				// rectangle appears in this view's projection.
				viewTransf.tform_Vector(corner0w, corner0, false);
				viewTransf.tform_Vector(corner1w, corner1, false);
				viewTransf.tform_Vector(corner2w, corner2, false);
				viewTransf.tform_Vector(corner3w, corner3, false);

				winTransf.tform_Vector(corner0w, corner0w, false);
				winTransf.tform_Vector(corner1w, corner1w, false);
				winTransf.tform_Vector(corner2w, corner2w, false);
				winTransf.tform_Vector(corner3w, corner3w, false);

				drawLine((int)corner0w[0], (int)corner0w[1], (int)corner1w[0], (int)corner1w[1]);
				drawLine((int)corner1w[0], (int)corner1w[1], (int)corner2w[0], (int)corner2w[1]);
				drawLine((int)corner2w[0], (int)corner2w[1], (int)corner3w[0], (int)corner3w[1]);
				drawLine((int)corner3w[0], (int)corner3w[1], (int)corner0w[0], (int)corner0w[1]);
			}
		}
	}
}
